/* A small working replacement of the B4A runtime's Colors constants. */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Transparent = android.graphics.Color.TRANSPARENT;

	public static int ARGB(int Alpha, int R, int G, int B) {
		return android.graphics.Color.argb(Alpha, R, G, B);
	}
}
