/* A small working replacement of the B4A runtime's ServiceHelper: this app has no starter service. */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** No starter service to wait for: the activity goes on to wait for its layout. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			return true;
		}
	}
}
