/* A small working replacement of the B4A runtime's CanvasWrapper and its BitmapWrapper. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Measuring needs only the paint: this app draws nothing on the bitmap. */
	public void Initialize2(Bitmap Bitmap) {
	}

	/** The width in pixels of the text at the given size in sp. */
	public float MeasureStringWidth(CharSequence Text, Typeface Typeface, float TextSize) {
		paint.setTypeface(Typeface);
		paint.setTextSize(TextSize * Common.Density);
		return paint.measureText(Text, 0, Text.length());
	}

	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void InitializeMutable(int Width, int Height) {
			bitmap = Bitmap.createBitmap(Width, Height, Bitmap.Config.ARGB_8888);
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
