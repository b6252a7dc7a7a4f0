/* A small working replacement of the B4A runtime's Timer: raises <name>_tick every interval while enabled. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private final Runnable tick = new Runnable() {
		public void run() {
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent2(Timer.this, false, eventName, false);
		}
	};

	public void Initialize(BA ba, String EventName, long Interval) {
		this.ba = ba;
		this.eventName = EventName + "_tick";
		this.interval = Interval;
	}

	public void setEnabled(boolean Enabled) {
		BA.handler.removeCallbacks(tick);
		if (Enabled)
			BA.handler.postDelayed(tick, interval);
	}
}
