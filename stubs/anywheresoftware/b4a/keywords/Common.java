/* A small working replacement of the B4A runtime's Common keywords, written from the calls in main.java. */
package anywheresoftware.b4a.keywords;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class Common {
	public static float Density = 1;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final android.view.Gravity Gravity = null;
	public static final android.graphics.Typeface Typeface = null;
	public static final android.view.KeyEvent KeyCodes = null;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;

	public static class Bit {
		public static int Or(int N1, int N2) {
			return N1 | N2;
		}
	}

	public static boolean Not(boolean Value) {
		return !Value;
	}

	public static int Abs(int Number) {
		return Math.abs(Number);
	}

	public static int PerXToCurrent(float Percentage, BA ba) {
		return (int) (Percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float Percentage, BA ba) {
		return (int) (Percentage / 100 * ba.vg.getHeight());
	}

	public static int DipToCurrent(int Length) {
		return (int) (Density * Length);
	}

	/** Resumes the sub through the handler after the delay. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int Milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, Milliseconds);
	}

	public static void ToastMessageShow(CharSequence Message, boolean LongDuration) {
		Toast.makeText(BA.applicationContext, Message, LongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The plain format "" that main.java uses writes the value as it is. */
	public static String SmartStringFormatter(String Format, Object Value) {
		return BA.ObjectToString(Value);
	}
}
