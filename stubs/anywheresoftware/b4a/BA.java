/* A small working replacement of the B4A runtime's BA, written from the calls in main.java:
   it keeps the activity's subs by name and raises them as events on Android's main thread. */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static String packageName;
	public static Context applicationContext;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean activityPaused;

	public BA(Context context, BALayout vg, BA processBA, String pack, String className) {
		applicationContext = context.getApplicationContext();
		packageName = pack;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (activityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Method m = htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/**
	 * The result is dropped here, whereas in B4A it is passed on to the object that started the
	 * activity for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// this app starts no activity for a result: no sub waits for one
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false; // this app has no debugger shell
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
