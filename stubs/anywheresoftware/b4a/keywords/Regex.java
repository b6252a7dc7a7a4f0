/* A small working replacement of the B4A runtime's Regex keywords. */
package anywheresoftware.b4a.keywords;

public class Regex {
	public static String[] Split(String Pattern, String Text) {
		return Text.split(Pattern);
	}
}
