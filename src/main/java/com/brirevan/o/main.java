/*
 * Runs a single-screen Android activity on the B4A runtime. It reads a tab-separated draw history
 * from the app's assets, looks for pairs of numbers in consecutive lines of each ten-line block,
 * and lists the hits in a scrolling column of labels. The lifecycle overrides pass Android
 * callbacks to the shared processBA, which raises script subs such as activity_create,
 * activity_keypress and activity_pause by name. Creation is deferred: onCreate posts
 * WaitForLayout, and only once the root layout has a size does afterFirstLayout build activityBA,
 * run the globals and raise activity_create. That sub starts ResumableSub_Activity_Create, a state
 * machine that yields once so a waiting label can be drawn, then does all parsing, filtering and
 * view building on the UI thread.
 */
package com.brirevan.o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE before setting the content view.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * only one instance of main stays alive; weak so it never keeps a dead activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * The instance currently in front, or null between a real pause and the next resume; the
     * static subs reach every view through it.
     */
    public static main mostCurrent;
    /**
     * Created once per process in _process_globals and given a 3000 ms interval in
     * activity_create; its tick resets the back-press counter.
     */
    public static Timer _tempo;
	    /**
	     * Set once the root layout has been measured; it stops WaitForLayout from reposting itself
	     * or running afterFirstLayout twice.
	     */
	    static boolean afterFirstLayout;
	    /**
	     * True only until the first activity_create of the process has been raised; passed to that
	     * sub as its first-time flag.
	     */
	    static boolean isFirst = true;
	    private static boolean processGlobalsRun = false;
	    /**
	     * Keys 0 to 2 are filled on the first decodeString call and reused; key 3 is rebuilt from
	     * the seed on every call.
	     */
	    private static byte[][] decodeKeys;
	    BALayout layout;
	    /**
	     * Process-wide runtime context created by the first onCreate; it outlives recreated
	     * activity instances and dispatches all named events.
	     */
	    public static BA processBA;
	    /**
	     * Per-instance context, null until afterFirstLayout runs; onResume uses that null to tell
	     * that creation is still waiting for layout.
	     */
	    BA activityBA;
        ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before the options menu exists; onCreateOptionsMenu
     * turns each into a real MenuItem.
     */
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	/**
	 * Background colour shared by the main panel, the scroll view and each row's inner panel;
	 * assigned in _globals.
	 */
	public static int _backcolor;
	public static int _textcolor;
	public static int _rowcolor;
	public PanelWrapper _mainpanel = null;
	public ScrollViewWrapper _scrollview = null;
	/**
	 * Result strings built by activity_create, first in search order, then reduced by the
	 * duplicate pass and shown one per row.
	 */
	public List _resultlist = null;
	/**
	 * Back presses counted inside the timer window; two presses in a row finish the activity.
	 */
	public static int _keypresscount;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse it and instead finish a different instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brirevan.o", "com.brirevan.o.main");
			processBA.loadHtSubs(this.getClass());
            // Density is pixels per dip, so 2.0 means one dip draws as two pixels; BALayout uses
            // it to scale dip values.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout or ResumeMessage clears the flag, so
        // no resume logic runs against a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView, which is why this step comes before
        	// the layout is attached.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the weak link to the previous instance's activityBA so nothing reaches the old
        // context until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so its WaitForLayout runs instead of returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here, 5 ms later, only when the starter helper
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins its LayoutParams to the
	 * measured width and height so the root keeps that size, then runs afterFirstLayout on the
	 * current instance once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// An activity paused before its first layout has no current instance, so polling stops
			// rather than building views for it.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brirevan.o", "com.brirevan.o.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brirevan.o.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, then the activity globals create the panel, scroll
        // view, list and colours that activity_create needs, so this order must stay.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may let another instance become current; resume is raised only while
		// this instance still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; a null list means no items were added and onCreateOptionsMenu returns
		// false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when the script defines
            // activity_actionbarhomeclick; reflection keeps this working on APIs without
            // ActionBar, where the exception is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely and the registered items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the action
				        // bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
			    }
            }
			// The event name is lower-cased with the runtime's locale, so an item named Save
			// raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button's id is android.R.id.home; every other item falls through to the
        // platform handler.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the script defines the sub, avoiding a lookup on each
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click through the UI-safe path, with the item's title as sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists lookups; null until the first key event of that kind asks the
     * runtime once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            
            // On API 18 and later the back key is consumed at once and its keypress event is
            // raised later from a posted runnable instead of inside onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so the sub's return value decides whether
                // the platform also sees the key.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key; false on the back key
         * finishes the activity, and false on any other key lets the platform handle it.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key-down: a null or true result consumes the key-up, false passes
			// it to the platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has no wrapper yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process paused and clears mostCurrent, so isAnyActivityVisible
        // turns false and stale ResumeMessages are ignored.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after the
        	// platform's resume work completes.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was posted for is still current; the weak
     * reference keeps a queued message from holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA dispatches the result to whichever callback started the request; the hook
		// receives only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which recreates the views and list and resets the
		// colours and the counter.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, 
    String[] permissions, int[] grantResults) {
    // One activity_permissionresult event per permission, pairing its name with true when its
    // grant result is 0, PackageManager.PERMISSION_GRANTED.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static boolean isAnyActivityVisible() {
    // True from resume until a real pause, since only onPause clears mostCurrent.
    return mostCurrent != null;
}

public static void _activity_create(boolean _firsttime) throws Exception{
// Starts the create sub at state 0 with no parent; it runs until its Sleep and is resumed later by
// the runtime.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * Every local of the create sub is a field because resume returns at each Sleep and re-enters with
 * only this object's state; state names the next block to run and -1 ends the sub.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.brirevan.o.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * Each limit/step pair belongs to one For loop; its test lives in an odd-numbered case from 85 to
 * 103 and its increment in the even case after it.
 */
int limit49;
int step49;
int limit111;
int step111;
int limit124;
int step124;
int limit147;
int step147;
int limit158;
int step158;
int limit161;
int step161;
int limit181;
int step181;
int limit193;
int step193;
int limit213;
int step213;
int limit235;
int step235;
com.brirevan.o.main parent;
boolean _firsttime;
/**
 * Width and height of the waiting label, reused later as row width and label height.
 */
int _wlbl = 0;
int _hlbl = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblattesa = null;
anywheresoftware.b4a.objects.collections.List _lsttmpfile = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.objects.collections.List _outlist = null;
anywheresoftware.b4a.objects.collections.List _lstestrfile = null;
String _tmp = "";
int _i = 0;
int _j = 0;
String _chars = "";
String _df = "";
long _databack = 0L;
String _anow = "";
String _mnow = "";
String _gnow = "";
String _aback = "";
String _mback = "";
String _gback = "";
/**
 * Date field of a block's first line split on "/".
 */
String[] _vd = null;
String _dataestr = "";
/**
 * Fields of each of the ten lines in the current block, split on ";".
 */
String[] _vba = null;
String[] _vca = null;
String[] _vfi = null;
String[] _vge = null;
String[] _vmi = null;
String[] _vna = null;
String[] _vpa = null;
String[] _vrm = null;
String[] _vto = null;
String[] _vve = null;
/**
 * The five numbers, fields 2 to 6, of each of the ten lines in the current block.
 */
int[] _eba = null;
int[] _eca = null;
int[] _efi = null;
int[] _ege = null;
int[] _emi = null;
int[] _ena = null;
int[] _epa = null;
int[] _erm = null;
int[] _eto = null;
int[] _eve = null;
/**
 * Ten names indexed by line position within a block, joined in pairs to label each hit.
 */
String[] _nomeruota = null;
anywheresoftware.b4a.objects.collections.List _lstdist = null;
String[] _wtmp = null;
String[] _wtmp1 = null;
/**
 * The current block rebuilt as ten "n;n;n;n;n" strings, so line j's numbers can be split again
 * when pairing.
 */
anywheresoftware.b4a.objects.collections.List _lstestr = null;
String _ruotetr = "";
/**
 * The derived value from a matching pair and its mirrored form; a hit is kept only when neither
 * appears in the block.
 */
int _ambp = 0;
int _ambs = 0;
String _gout = "";
int _x1 = 0;
int _x2 = 0;
int _k = 0;
int _u = 0;
/**
 * Each matched number subtracted from 90, shown after the derived values in a result row.
 */
int _na = 0;
int _nb = 0;
String _tmp1 = "";
String _tmp2 = "";
/**
 * Results in reverse order, with entries that share their leading ten characters with a neighbour
 * marked by a leading "#".
 */
anywheresoftware.b4a.objects.collections.List _lstdup = null;
/**
 * Row height, separator thickness in pixels and total scroll height.
 */
int _hpan = 0;
int _sline = 0;
int _htotscroll = 0;
/**
 * Smallest fitted text size seen over all rows; the second row pass uses it for every label.
 */
int _htxtmin1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
anywheresoftware.b4a.objects.PanelWrapper _pannello = null;
anywheresoftware.b4a.objects.LabelWrapper _lblriga = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the switch runs one block and sets the next state; break re-enters the loop and
    // return leaves resume.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The 3000 ms interval is the window in which a second back press exits.
_tempo.Initialize(processBA,"tempo",(long) (3000));
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.setColor(_backcolor);
// The main panel covers the whole activity, 100% of width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_wlbl = 0;
_hlbl = 0;
_wlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_hlbl = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
_lblattesa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblattesa.Initialize(mostCurrent.activityBA,"");
_lblattesa.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblattesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblattesa.setTextColor(_textcolor);
_lblattesa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Centres the label: on a 1080x1920 panel, wlbl is 1080, hlbl is 192, left is 0 and top is 960 -
// 96 = 864.
mostCurrent._mainpanel.AddView((android.view.View)(_lblattesa.getObject()),(int) (mostCurrent._mainpanel.getWidth()/(double)2-_wlbl/(double)2),(int) (mostCurrent._mainpanel.getHeight()/(double)2-_hlbl/(double)2),_wlbl,_hlbl);
// _fittextsize also leaves this text on the label, so the waiting message needs no separate
// setText.
_lblattesa.setTextSize((float) (_fittextsize(_lblattesa,"Ricerca in corso...")));
// Sleep(0) returns from resume and lets queued UI work draw the waiting label before the runtime
// re-enters at state 84.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 84;
return;
case 84:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Without the history file in assets the sub goes to state 3 and the activity finishes.
if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(File.getDirAssets(),"storico.txt"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._activity.Finish();
// Leaving resume here ends the sub; nothing re-enters it once the activity finishes.
if (true) return ;
if (true) break;

case 4:
this.state = 5;
_lsttmpfile = new anywheresoftware.b4a.objects.collections.List();
_lsttmpfile.Initialize();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize(File.OpenInput(File.getDirAssets(),"storico.txt").getObject());
_outlist = new anywheresoftware.b4a.objects.collections.List();
_outlist.Initialize();
// ReadList returns the whole file as a list with one item per line.
_lsttmpfile = File.ReadList(File.getDirAssets(),"storico.txt");
_tr.Close();
_lstestrfile = new anywheresoftware.b4a.objects.collections.List();
_lstestrfile.Initialize();
_tmp = "";
_i = 0;
_j = 0;
_chars = ";";
_df = DateTime.getDateFormat();
// The format is switched to day/month/year for the DateParse calls below and restored at state 18.
DateTime.setDateFormat("dd/MM/yyyy");
_databack = 0L;
// The cutoff is now minus three months and one day; only lines on or after it are kept.
_databack = DateTime.Add(DateTime.getNow(),(int) (0),(int) (-3),(int) (-1));
_anow = "";
_mnow = "";
_gnow = "";
_aback = "";
_mback = "";
_gback = "";
_aback = BA.NumberToString(DateTime.GetYear(_databack));
_mback = BA.NumberToString(DateTime.GetMonth(_databack));
_gback = BA.NumberToString(DateTime.GetDayOfMonth(_databack));
if (true) break;

case 5:
this.state = 18;
this.step49 = 1;
// The loop runs i from 0 to size - 1; an empty file gives limit -1, so the test at state 85 jumps
// straight to state 18.
this.limit49 = (int) (_lsttmpfile.getSize()-1);
_i = (int) (0) ;
this.state = 85;
if (true) break;

case 7:
this.state = 8;
_tmp = BA.ObjectToString(_lsttmpfile.Get(_i));
if (true) break;

case 8:
this.state = 17;
// Chooses between skipping the line, state 10, and parsing its date, state 12.
if (_tmp.contains("")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 17;
if (true) break;

case 12:
this.state = 13;
// A line must begin with a four-digit year, one separator, a two-digit month, another separator
// and a two-digit day; a line shorter than ten characters throws here.
_anow = _tmp.substring((int) (0),(int) (4));
_mnow = _tmp.substring((int) (5),(int) (7));
_gnow = _tmp.substring((int) (8),(int) (10));
if (true) break;

case 13:
this.state = 16;
// Both sides are built as dd/MM/yyyy; padding turns a cutoff month of 3 into "03" so it parses in
// the same shape as the line's date.
if (DateTime.DateParse(main._padstring(_gnow,2,"0",false)+"/"+main._padstring(_mnow,2,"0",false)+"/"+_anow)>=DateTime.DateParse(main._padstring(_gback,2,"0",false)+"/"+main._padstring(_mback,2,"0",false)+"/"+_aback)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Tabs become ";" so every later split uses a single separator.
_lstestrfile.Add((Object)(_tmp.replace("\t",_chars)));
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 86;
if (true) break;

case 18:
this.state = 19;
DateTime.setDateFormat(_df);
// Zero-length arrays only hold the place until Regex.Split replaces them.
_vd = new String[(int) (0)];
java.util.Arrays.fill(_vd,"");
_dataestr = "";
_vba = new String[(int) (0)];
java.util.Arrays.fill(_vba,"");
_vca = new String[(int) (0)];
java.util.Arrays.fill(_vca,"");
_vfi = new String[(int) (0)];
java.util.Arrays.fill(_vfi,"");
_vge = new String[(int) (0)];
java.util.Arrays.fill(_vge,"");
_vmi = new String[(int) (0)];
java.util.Arrays.fill(_vmi,"");
_vna = new String[(int) (0)];
java.util.Arrays.fill(_vna,"");
_vpa = new String[(int) (0)];
java.util.Arrays.fill(_vpa,"");
_vrm = new String[(int) (0)];
java.util.Arrays.fill(_vrm,"");
_vto = new String[(int) (0)];
java.util.Arrays.fill(_vto,"");
_vve = new String[(int) (0)];
java.util.Arrays.fill(_vve,"");
// Five numbers per line, one array per line of a block.
_eba = new int[(int) (5)];
;
_eca = new int[(int) (5)];
;
_efi = new int[(int) (5)];
;
_ege = new int[(int) (5)];
;
_emi = new int[(int) (5)];
;
_ena = new int[(int) (5)];
;
_epa = new int[(int) (5)];
;
_erm = new int[(int) (5)];
;
_eto = new int[(int) (5)];
;
_eve = new int[(int) (5)];
;
_nomeruota = new String[(int) (10)];
java.util.Arrays.fill(_nomeruota,"");
_nomeruota[(int) (0)] = "";
_nomeruota[(int) (1)] = "";
_nomeruota[(int) (2)] = "";
_nomeruota[(int) (3)] = "";
_nomeruota[(int) (4)] = "";
_nomeruota[(int) (5)] = "";
_nomeruota[(int) (6)] = "";
_nomeruota[(int) (7)] = "";
_nomeruota[(int) (8)] = "";
_nomeruota[(int) (9)] = "";
_lstdist = new anywheresoftware.b4a.objects.collections.List();
_lstdist.Initialize();
_wtmp = new String[(int) (0)];
java.util.Arrays.fill(_wtmp,"");
_wtmp1 = new String[(int) (0)];
java.util.Arrays.fill(_wtmp1,"");
_lstestr = new anywheresoftware.b4a.objects.collections.List();
_lstestr.Initialize();
_ruotetr = "";
// Empties the result list so only this run's hits are shown.
mostCurrent._resultlist.Initialize();
_ambp = 0;
_ambs = 0;
_gout = "";
_x1 = 0;
_x2 = 0;
_k = 0;
_u = 0;
_na = 0;
_nb = 0;
if (true) break;

case 19:
this.state = 53;
// Step 10: i is the first line of each block, 0, 10, 20 and so on, and lines i to i+9 are read, so
// the filtered list is taken in whole blocks of ten.
this.step111 = 10;
this.limit111 = (int) (_lstestrfile.getSize()-1);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 21:
this.state = 22;
_vba = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get(_i)));
_vca = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+1))));
_vfi = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+2))));
_vge = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+3))));
_vmi = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+4))));
_vna = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+5))));
_vpa = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+6))));
_vrm = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+7))));
_vto = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+8))));
_vve = Regex.Split(_chars,BA.ObjectToString(_lstestrfile.Get((int) (_i+9))));
_vd = Regex.Split("/",_vba[(int) (0)]);
// The date's parts are reversed, so "a/b/c" becomes "c/b/a" as the leading text of each result.
_dataestr = _vd[(int) (2)]+"/"+_vd[(int) (1)]+"/"+_vd[(int) (0)];
if (true) break;

case 22:
this.state = 25;
this.step124 = 1;
this.limit124 = (int) (6);
// j runs over fields 2 to 6 and stores each number at j - 2.
_j = (int) (2) ;
this.state = 89;
if (true) break;

case 24:
this.state = 90;
// Parsing through Double accepts values such as "7.0" before truncating to int.
_eba[(int) (_j-2)] = (int) (Double.parseDouble(_vba[_j]));
_eca[(int) (_j-2)] = (int) (Double.parseDouble(_vca[_j]));
_efi[(int) (_j-2)] = (int) (Double.parseDouble(_vfi[_j]));
_ege[(int) (_j-2)] = (int) (Double.parseDouble(_vge[_j]));
_emi[(int) (_j-2)] = (int) (Double.parseDouble(_vmi[_j]));
_ena[(int) (_j-2)] = (int) (Double.parseDouble(_vna[_j]));
_epa[(int) (_j-2)] = (int) (Double.parseDouble(_vpa[_j]));
_erm[(int) (_j-2)] = (int) (Double.parseDouble(_vrm[_j]));
_eto[(int) (_j-2)] = (int) (Double.parseDouble(_vto[_j]));
_eve[(int) (_j-2)] = (int) (Double.parseDouble(_vve[_j]));
if (true) break;

case 25:
this.state = 26;
_lstestr.Clear();
_lstestr.Add((Object)(BA.NumberToString(_eba[(int) (0)])+";"+BA.NumberToString(_eba[(int) (1)])+";"+BA.NumberToString(_eba[(int) (2)])+";"+BA.NumberToString(_eba[(int) (3)])+";"+BA.NumberToString(_eba[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_eca[(int) (0)])+";"+BA.NumberToString(_eca[(int) (1)])+";"+BA.NumberToString(_eca[(int) (2)])+";"+BA.NumberToString(_eca[(int) (3)])+";"+BA.NumberToString(_eca[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_efi[(int) (0)])+";"+BA.NumberToString(_efi[(int) (1)])+";"+BA.NumberToString(_efi[(int) (2)])+";"+BA.NumberToString(_efi[(int) (3)])+";"+BA.NumberToString(_efi[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_ege[(int) (0)])+";"+BA.NumberToString(_ege[(int) (1)])+";"+BA.NumberToString(_ege[(int) (2)])+";"+BA.NumberToString(_ege[(int) (3)])+";"+BA.NumberToString(_ege[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_emi[(int) (0)])+";"+BA.NumberToString(_emi[(int) (1)])+";"+BA.NumberToString(_emi[(int) (2)])+";"+BA.NumberToString(_emi[(int) (3)])+";"+BA.NumberToString(_emi[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_ena[(int) (0)])+";"+BA.NumberToString(_ena[(int) (1)])+";"+BA.NumberToString(_ena[(int) (2)])+";"+BA.NumberToString(_ena[(int) (3)])+";"+BA.NumberToString(_ena[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_epa[(int) (0)])+";"+BA.NumberToString(_epa[(int) (1)])+";"+BA.NumberToString(_epa[(int) (2)])+";"+BA.NumberToString(_epa[(int) (3)])+";"+BA.NumberToString(_epa[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_erm[(int) (0)])+";"+BA.NumberToString(_erm[(int) (1)])+";"+BA.NumberToString(_erm[(int) (2)])+";"+BA.NumberToString(_erm[(int) (3)])+";"+BA.NumberToString(_erm[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_eto[(int) (0)])+";"+BA.NumberToString(_eto[(int) (1)])+";"+BA.NumberToString(_eto[(int) (2)])+";"+BA.NumberToString(_eto[(int) (3)])+";"+BA.NumberToString(_eto[(int) (4)])));
_lstestr.Add((Object)(BA.NumberToString(_eve[(int) (0)])+";"+BA.NumberToString(_eve[(int) (1)])+";"+BA.NumberToString(_eve[(int) (2)])+";"+BA.NumberToString(_eve[(int) (3)])+";"+BA.NumberToString(_eve[(int) (4)])));
if (true) break;

case 26:
this.state = 52;
this.step147 = 1;
this.limit147 = (int) (_lstestr.getSize()-1);
_j = (int) (0) ;
this.state = 91;
if (true) break;

case 28:
this.state = 29;
_wtmp = Regex.Split(";",BA.ObjectToString(_lstestr.Get(_j)));
if (true) break;

case 29:
this.state = 32;
if (_j<_lstestr.getSize()-1) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_wtmp1 = Regex.Split(";",BA.ObjectToString(_lstestr.Get((int) (_j+1))));
_ruotetr = _nomeruota[_j]+"-"+_nomeruota[(int) (_j+1)];
if (true) break;

case 32:
this.state = 35;
if (_j==_lstestr.getSize()-1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_wtmp1 = Regex.Split(";",BA.ObjectToString(_lstestr.Get((int) (0))));
_ruotetr = _nomeruota[_j]+"-"+_nomeruota[(int) (0)];
if (true) break;

case 35:
this.state = 36;
_gout = "";
if (true) break;

case 36:
this.state = 51;
this.step158 = 1;
this.limit158 = (int) (4);
// Only numbers at the same position, u from 0 to 4, in the two paired lines are compared.
_u = (int) (0) ;
this.state = 93;
if (true) break;

case 38:
this.state = 39;
_x1 = (int) (Double.parseDouble(_wtmp[_u]));
_x2 = (int) (Double.parseDouble(_wtmp1[_u]));
if (true) break;

case 39:
this.state = 50;
this.step161 = 1;
this.limit161 = (int) (44);
// A pair matches when one number is k and the other 2k for k from 1 to 44, for example 10 and 20
// at k = 10.
_k = (int) (1) ;
this.state = 95;
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 49;
if ((_x1==_k && _x2==_k*2) || (_x1==_k*2 && _x2==_k)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// For 10 and 20: na = 80, nb = 70, their sum 150 normalizes to 60, and mirroring 60 gives "06",
// trimmed to 6, so ambp = 60 and ambs = 6.
_na = (int) (90-_x1);
_nb = (int) (90-_x2);
_ambp = _normalizeangle((int) (_na+_nb));
_ambs = (int) (Double.parseDouble(main._mirrorcode(_ambp)));
if (true) break;

// Leaving state at 48 skips the append; only a successful test below moves to state 47.
case 45:
this.state = 48;
// the pair is kept only if neither value was drawn on any wheel
if (_eba[0]!=_ambp && _eba[1]!=_ambp && _eba[2]!=_ambp && _eba[3]!=_ambp && _eba[4]!=_ambp
 && _eca[0]!=_ambp && _eca[1]!=_ambp && _eca[2]!=_ambp && _eca[3]!=_ambp && _eca[4]!=_ambp
 && _efi[0]!=_ambp && _efi[1]!=_ambp && _efi[2]!=_ambp && _efi[3]!=_ambp && _efi[4]!=_ambp
 && _ege[0]!=_ambp && _ege[1]!=_ambp && _ege[2]!=_ambp && _ege[3]!=_ambp && _ege[4]!=_ambp
 && _emi[0]!=_ambp && _emi[1]!=_ambp && _emi[2]!=_ambp && _emi[3]!=_ambp && _emi[4]!=_ambp
 && _ena[0]!=_ambp && _ena[1]!=_ambp && _ena[2]!=_ambp && _ena[3]!=_ambp && _ena[4]!=_ambp
 && _epa[0]!=_ambp && _epa[1]!=_ambp && _epa[2]!=_ambp && _epa[3]!=_ambp && _epa[4]!=_ambp
 && _erm[0]!=_ambp && _erm[1]!=_ambp && _erm[2]!=_ambp && _erm[3]!=_ambp && _erm[4]!=_ambp
 && _eto[0]!=_ambp && _eto[1]!=_ambp && _eto[2]!=_ambp && _eto[3]!=_ambp && _eto[4]!=_ambp
 && _eve[0]!=_ambp && _eve[1]!=_ambp && _eve[2]!=_ambp && _eve[3]!=_ambp && _eve[4]!=_ambp
 && _eba[0]!=_ambs && _eba[1]!=_ambs && _eba[2]!=_ambs && _eba[3]!=_ambs && _eba[4]!=_ambs
 && _eca[0]!=_ambs && _eca[1]!=_ambs && _eca[2]!=_ambs && _eca[3]!=_ambs && _eca[4]!=_ambs
 && _efi[0]!=_ambs && _efi[1]!=_ambs && _efi[2]!=_ambs && _efi[3]!=_ambs && _efi[4]!=_ambs
 && _ege[0]!=_ambs && _ege[1]!=_ambs && _ege[2]!=_ambs && _ege[3]!=_ambs && _ege[4]!=_ambs
 && _emi[0]!=_ambs && _emi[1]!=_ambs && _emi[2]!=_ambs && _emi[3]!=_ambs && _emi[4]!=_ambs
 && _ena[0]!=_ambs && _ena[1]!=_ambs && _ena[2]!=_ambs && _ena[3]!=_ambs && _ena[4]!=_ambs
 && _epa[0]!=_ambs && _epa[1]!=_ambs && _epa[2]!=_ambs && _epa[3]!=_ambs && _epa[4]!=_ambs
 && _erm[0]!=_ambs && _erm[1]!=_ambs && _erm[2]!=_ambs && _erm[3]!=_ambs && _erm[4]!=_ambs
 && _eto[0]!=_ambs && _eto[1]!=_ambs && _eto[2]!=_ambs && _eto[3]!=_ambs && _eto[4]!=_ambs
 && _eve[0]!=_ambs && _eve[1]!=_ambs && _eve[2]!=_ambs && _eve[3]!=_ambs && _eve[4]!=_ambs) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
// The row reads "date | 10 - 20 | names" and, after a blank line, "60 - 6 - 80 - 70"; the two
// numbers are the file's own text, so leading zeros are kept.
_gout = _dataestr+" | "+_wtmp[_u]+" - "+_wtmp1[_u]+" | "+_ruotetr+"\n\n";
_gout = _gout+BA.NumberToString(_ambp)+" - "+BA.NumberToString(_ambs)+" - "+BA.NumberToString(_na)+" - "+BA.NumberToString(_nb);
mostCurrent._resultlist.Add((Object)(_gout));
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 96;
if (true) break;

case 50:
this.state = 94;
if (true) break;

case 51:
this.state = 92;
if (true) break;

case 52:
this.state = 88;
if (true) break;

case 53:
this.state = 54;
_tmp1 = "";
_tmp2 = "";
_lstdup = new anywheresoftware.b4a.objects.collections.List();
_lstdup.Initialize();
// The last result seeds the reversed list; the loop then walks from size - 2 down to 0, comparing
// each entry with the one after it.
if (mostCurrent._resultlist.getSize()>0) { 
_lstdup.Add(mostCurrent._resultlist.Get((int) (mostCurrent._resultlist.getSize()-1)));
}if (true) break;

case 54:
this.state = 63;
this.step181 = -1;
this.limit181 = (int) (0);
// With one result i starts at -1 and the loop test fails at once, leaving only the seeded entry.
_i = (int) (mostCurrent._resultlist.getSize()-2) ;
this.state = 97;
if (true) break;

case 56:
this.state = 57;
_tmp1 = BA.ObjectToString(mostCurrent._resultlist.Get(_i));
_tmp2 = BA.ObjectToString(mostCurrent._resultlist.Get((int) (_i+1)));
if (true) break;

case 57:
this.state = 62;
// The first ten characters are the start of the reversed date, so neighbours from the same date
// compare equal.
if (_tmp1.substring((int) (0),(int) (10)).equals(_tmp2.substring((int) (0),(int) (10)))) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 62;
// Both neighbours are added with a "#" prefix; the next pass drops every entry that contains "#".
_lstdup.Add((Object)("#"+BA.ObjectToString(mostCurrent._resultlist.Get(_i))));
_lstdup.Add((Object)("#"+BA.ObjectToString(mostCurrent._resultlist.Get((int) (_i+1)))));
if (true) break;

case 61:
this.state = 62;
_lstdup.Add(mostCurrent._resultlist.Get(_i));
if (true) break;

case 62:
this.state = 98;
if (true) break;

case 63:
this.state = 64;
// The list is refilled by reading the reversed list backwards, which restores oldest-first order
// while skipping marked entries.
mostCurrent._resultlist.Clear();
_tmp = "";
if (true) break;

case 64:
this.state = 71;
this.step193 = -1;
this.limit193 = (int) (0);
_i = (int) (_lstdup.getSize()-1) ;
this.state = 99;
if (true) break;

case 66:
this.state = 67;
_tmp = BA.ObjectToString(_lstdup.Get(_i));
if (true) break;

case 67:
this.state = 70;
if (anywheresoftware.b4a.keywords.Common.Not(_tmp.contains("#"))) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
mostCurrent._resultlist.Add(_lstdup.Get(_i));
if (true) break;

case 70:
this.state = 100;
if (true) break;

case 71:
this.state = 72;
// The waiting label is removed before the results are laid out over the same panel.
_lblattesa.RemoveView();
_wlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
// Each row is one eighth of the screen height: at 1920 pixels hpan is 240, and with density 3
// sline is 3, so five rows give 5 * 240 - 3 = 1197.
_hlbl = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)8);
_hpan = _hlbl;
_sline = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_htotscroll = 0;
_htotscroll = (int) (mostCurrent._resultlist.getSize()*_hpan-_sline);
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,_htotscroll);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The inner panel's height must match the total, or the rows below the visible area could not be
// scrolled to.
mostCurrent._scrollview.getPanel().setHeight(_htotscroll);
mostCurrent._scrollview.setColor(_backcolor);
// Starts at 100 so the first fitted size below it replaces it.
_htxtmin1 = (int) (100);
if (true) break;

case 72:
this.state = 79;
this.step213 = 1;
this.limit213 = (int) (mostCurrent._resultlist.getSize()-1);
_i = (int) (0) ;
this.state = 101;
if (true) break;

case 74:
this.state = 75;
_pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(_rowcolor);
// This first pass builds every row only to measure the text size that fits; the rows are removed
// at state 79.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(_pnlback.getObject()),(int) (0),(int) (_i*_hpan),_wlbl,_hpan);
_pannello = new anywheresoftware.b4a.objects.PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(_backcolor);
// The inner panel is sline pixels shorter than its row, so a strip of the row colour shows as a
// separator line at the bottom.
_pnlback.AddView((android.view.View)(_pannello.getObject()),(int) (0),(int) (0),_wlbl,(int) (_hpan-_sline));
_lblriga = new anywheresoftware.b4a.objects.LabelWrapper();
_lblriga.Initialize(mostCurrent.activityBA,"");
_lblriga.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblriga.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblriga.setTextColor(_textcolor);
_lblriga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pannello.AddView((android.view.View)(_lblriga.getObject()),(int) (0),(int) (0),_wlbl,_hlbl);
// The label is added before fitting because _fittextsize needs its final width and height.
_lblriga.setTextSize((float) (_fittextsize(_lblriga,BA.ObjectToString(mostCurrent._resultlist.Get(_i)))));
if (true) break;

case 75:
this.state = 78;
if (_lblriga.getTextSize()<_htxtmin1) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_htxtmin1 = (int) (_lblriga.getTextSize());
if (true) break;

case 78:
this.state = 102;
if (true) break;

case 79:
this.state = 80;
// The measuring rows are removed so the second pass can rebuild them at one shared text size.
mostCurrent._scrollview.getPanel().RemoveAllViews();
if (true) break;

case 80:
this.state = 83;
this.step235 = 1;
this.limit235 = (int) (mostCurrent._resultlist.getSize()-1);
_i = (int) (0) ;
this.state = 103;
if (true) break;

case 82:
this.state = 104;
_pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(_rowcolor);
mostCurrent._scrollview.getPanel().AddView((android.view.View)(_pnlback.getObject()),(int) (0),(int) (_i*_hpan),_wlbl,_hpan);
_pannello = new anywheresoftware.b4a.objects.PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(_backcolor);
_pnlback.AddView((android.view.View)(_pannello.getObject()),(int) (0),(int) (0),_wlbl,(int) (_hpan-_sline));
_lblriga = new anywheresoftware.b4a.objects.LabelWrapper();
_lblriga.Initialize(mostCurrent.activityBA,"");
_lblriga.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblriga.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblriga.setTextColor(_textcolor);
_lblriga.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Every row uses the smallest size any row needed, so all rows read alike.
_lblriga.setTextSize((float) (_htxtmin1));
_lblriga.setText(BA.ObjectToCharSequence(mostCurrent._resultlist.Get(_i)));
// The tag holds the row's index in the result list.
_lblriga.setTag((Object)(_i));
_pannello.AddView((android.view.View)(_lblriga.getObject()),(int) (0),(int) (0),_wlbl,_hlbl);
if (true) break;

case 83:
this.state = -1;
if (true) break;

case 85:
this.state = 18;
// With a positive step the loop continues while i <= limit; once past it, state stays 18 and the
// code after the loop runs.
if (step49>0 && _i <= limit49 || step49<0 && _i >= limit49) this.state = 7;
if (true) break;

case 86:
this.state = 85;
// Advances the loop counter, then the test at state 85 decides whether the body runs again.
_i = ((int)(0 + _i + step49));
if (true) break;

case 87:
this.state = 53;
if (step111>0 && _i <= limit111 || step111<0 && _i >= limit111) this.state = 21;
if (true) break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step111));
if (true) break;

case 89:
this.state = 25;
if (step124>0 && _j <= limit124 || step124<0 && _j >= limit124) this.state = 24;
if (true) break;

case 90:
this.state = 89;
_j = ((int)(0 + _j + step124));
if (true) break;

case 91:
this.state = 52;
if (step147>0 && _j <= limit147 || step147<0 && _j >= limit147) this.state = 28;
if (true) break;

case 92:
this.state = 91;
_j = ((int)(0 + _j + step147));
if (true) break;

case 93:
this.state = 51;
if (step158>0 && _u <= limit158 || step158<0 && _u >= limit158) this.state = 38;
if (true) break;

case 94:
this.state = 93;
_u = ((int)(0 + _u + step158));
if (true) break;

case 95:
this.state = 50;
if (step161>0 && _k <= limit161 || step161<0 && _k >= limit161) this.state = 41;
if (true) break;

case 96:
this.state = 95;
_k = ((int)(0 + _k + step161));
if (true) break;

case 97:
this.state = 63;
if (step181>0 && _i <= limit181 || step181<0 && _i >= limit181) this.state = 56;
if (true) break;

case 98:
this.state = 97;
_i = ((int)(0 + _i + step181));
if (true) break;

case 99:
this.state = 71;
if (step193>0 && _i <= limit193 || step193<0 && _i >= limit193) this.state = 66;
if (true) break;

case 100:
this.state = 99;
_i = ((int)(0 + _i + step193));
if (true) break;

case 101:
this.state = 79;
if (step213>0 && _i <= limit213 || step213<0 && _i >= limit213) this.state = 74;
if (true) break;

case 102:
this.state = 101;
_i = ((int)(0 + _i + step213));
if (true) break;

case 103:
this.state = 83;
if (step235>0 && _i <= limit235 || step235<0 && _i >= limit235) this.state = 82;
if (true) break;

case 104:
this.state = 103;
_i = ((int)(0 + _i + step235));
if (true) break;
}
}
}
}
/**
 * Handles the back key as press-twice-to-exit; every other key returns false and falls to the
 * platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_keypresscount = (int) (_keypresscount+1);
// The second press inside the window stops the timer and finishes; returning false also makes
// runDirectly call finish for the back key.
if (_keypresscount==2) { 
_keypresscount = (int) (0);
_tempo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
// The first press starts the 3-second timer and shows a toast; returning true consumes the key so
// the activity stays open.
_tempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Premere di nuovo per uscire"),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
public static String  _activity_resume() throws Exception{
return "";
}
public static int  _anglediff(int _n1,int _n2) throws Exception{
int _d = 0;
_d = anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2);
if (_d>45) { 
_d = (int) (90-_d);};
if (true) return _d;
return 0;
}
public static int  _resolveangle(int _n1,int _n2) throws Exception{
int _diff = 0;
double _moffset = 0;
int _offset = 0;
int _result1 = 0;
int _result2 = 0;
_diff = _anglediff(_n1,_n2);
_moffset = _diff/(double)2;
_offset = (int) (_moffset);
_result1 = 0;
_result2 = 0;
if (_n1<_n2) { 
if (_n2>45) { 
_result1 = _normalizeangle((int) (_n1-_offset));
_result2 = _normalizeangle((int) (_n2+_offset));
 };
if (_n1>45) { 
_result1 = _normalizeangle((int) (_n2-_offset));
_result2 = _normalizeangle((int) (_n1+_offset));
 };
 };
if (_n1>_n2) { 
if (_n2>45) { 
_result1 = _normalizeangle((int) (_n1-_offset));
_result2 = _normalizeangle((int) (_n2+_offset));
 };
if (_n1>45) { 
_result1 = _normalizeangle((int) (_n2-_offset));
_result2 = _normalizeangle((int) (_n1+_offset));
 };
 };
if (_result1!=_result2) { 
if (true) return (int) (45);};
if (true) return _result1;
return 0;
}
/**
 * Folds any int into the range 1 to 90, with 90 standing in for zero.
 */
public static int  _normalizeangle(int _n) throws Exception{
int _rint = 0;
_rint = _n;
if (_n>90) { 
_rint = (int) (_n%90);
if (_rint<0) { 
_rint = (int) (_n-90);};
 };
if (_n==0) { 
_rint = (int) (90);};
// Negative values wrap from the top: -30 gives 90 - 30 = 60, and -90 gives 0, which becomes 90.
if (_n<0) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_n)%90>0) { 
_rint = (int) (90-anywheresoftware.b4a.keywords.Common.Abs(_n)%90);}
else {
_rint = (int) (anywheresoftware.b4a.keywords.Common.Abs(_n)-90);};
 };
if (_rint==0) { 
_rint = (int) (90);};
if (true) return _rint;
return 0;
}
/**
 * Runs on each activity creation, before activity_create, recreating the view wrappers and list so
 * none carry over from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._resultlist = new anywheresoftware.b4a.objects.collections.List();
_backcolor = Colors.ARGB((int) (255),(int) (218),(int) (224),(int) (184));
_textcolor = Colors.ARGB((int) (255),(int) (51),(int) (51),(int) (51));
// The row colour matches the text colour, so each row's separator strip is drawn in the text
// colour.
_rowcolor = Colors.ARGB((int) (255),(int) (51),(int) (51),(int) (51));
_keypresscount = (int) (0);
return "";
}
/**
 * Repeats padseq on the chosen side until s reaches the given length: padding "3" to 2 on the left
 * with "0" gives "03"; a string already that long comes back unchanged.
 */
public static String  _padstring(String _s,int _paddedstringlen,String _padseq,boolean _padatright) throws Exception{
int _len = 0;
int _padlen = 0;
int _i = 0;
_len = _s.length();
if (_len>=_paddedstringlen) { 
if (true) return _s;};
_padlen = (int) (_paddedstringlen-_len);
{
final int step7 = 1;
final int limit7 = _padlen;
_i = (int) (1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
if (_padatright) { 
// padseq is added once per missing character, so a pad sequence longer than one character yields a
// longer result.
_s = Common.SmartStringFormatter("",(Object)(_s))+Common.SmartStringFormatter("",(Object)(_padseq));
 }else {
_s = Common.SmartStringFormatter("",(Object)(_padseq))+Common.SmartStringFormatter("",(Object)(_s));
 };
 }
};
if (true) return _s;
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag ensures _process_globals runs once per process; a checked exception is wrapped in a
    // RuntimeException.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String decodeString(final byte[] data, final int seed) throws Exception {
    // XORs the bytes in place with the package name, version name, version code and the seed
    int seedValue = seed / 2 + 839250;
    // The package name, version name and version code are read once per process and cached.
    if (main.decodeKeys == null) {
        main.decodeKeys = new byte[4][];
        main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
        main.decodeKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                .getBytes("UTF8");
        if (main.decodeKeys[1].length == 0) {
            main.decodeKeys[1] = "".getBytes("UTF8");
        }
        // Only the low byte of the version code is kept.
        main.decodeKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                .getPackageInfo(BA.packageName, 0).versionCode};
    }
    // The seed value is split into four big-endian bytes.
    main.decodeKeys[3] = new byte[]{(byte) (seedValue >>> 24), (byte) (seedValue >>> 16), (byte) (seedValue >>> 8), (byte) seedValue};
    // Each key is applied cyclically over the data through pos % length, and the caller's array is
    // changed in place; the bytes are then read back as UTF-8.
    for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
        try {
            for (int pos = 0; pos < data.length; pos++) {
                data[pos] ^= main.decodeKeys[keyIndex][pos % main.decodeKeys[keyIndex].length];
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    return new String(data, "UTF8");
}
public static String  _process_globals() throws Exception{
// The timer object is created once per process, so its enabled state survives activity recreation.
_tempo = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Finds a text size at which t fits the label both in height and in the width of its longest line,
 * returns 90% of it rounded down, and leaves t as the label's text.
 */
public static int  _fittextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _t) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
String[] _lines = null;
int _i = 0;
int _maxw = 0;
int _maxi = 0;
int _acth = 0;
float _ts = 0f;
int _mx = 0;
Reflection _lr = null;
_c = new CanvasWrapper();
_su = new StringUtils();
_bmp = new CanvasWrapper.BitmapWrapper();
// The 1-dip bitmap exists only to back a canvas whose MeasureStringWidth is used below.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_lr = new Reflection();
_lr.Target = (Object)(_lbl.getObject());
// Padding and font padding are removed so measured heights are those of the text alone.
_lr.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_lr.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(false)},new String[]{"java.lang.boolean"});
_lines = new String[(int) (0)];
Arrays.fill(_lines,"");
if (_t.contains("\n")) { 
_lines = Regex.Split("\n",_t);
_maxi = 0;
_maxw = (int) (0);
{
final int step28 = 1;
final int limit28 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
// The longest line is chosen by character count; with >= a later line wins a tie.
if (_lines[_i].length()>=_maxw) { 
_maxw = _lines[_i].length();
_maxi = _i;
 };
 }
};
 }else {
_lines = Regex.Split("\n",_t);
_maxi = 0;
 };
_lbl.setTextSize((float) (72));
// Spaces on each side leave a margin in the width test below.
_lbl.setText(BA.ObjectToCharSequence(" "+_lines[_maxi]+" "));
_ts = _lbl.getTextSize();
_acth = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_t));
// A halving search: the step starts at the label's current size and halves each pass, shrinking
// the size when the text is too tall and growing it otherwise, until the step is 1 or less and the
// height fits.
while (_ts>1 || _acth>_lbl.getHeight()) {
_ts = (float) (_ts/(double)2);
_acth = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_t));
if (_acth>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_ts));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_ts));
 };
 }
;
_mx = (int) (_lbl.getTextSize());
{
final int step70 = 1;
final int limit70 = (int) (80);
_i = (int) (2) ;
// Scans sizes 2 to 80 and stops at the first whose width exceeds the label; if none does, i ends
// at 81.
for (;_i <= limit70 ;_i = _i + step70 ) {
_lbl.setTextSize((float) (_i));
if (_c.MeasureStringWidth((CharSequence)(_lbl.getText()),(android.graphics.Typeface)(_lbl.getTypeface()),(float) (_i))>_lbl.getWidth()) { 
if (true) break;
 };
 }
};
// The smaller of the height result and the width result is used: with mx 30 and width overflow at
// 25 the return is 22, and with mx 20 and overflow at 25 it is 18.
if (_i>_mx) { 
if (_mx<=_i) { 
_i = _mx;
 }else {
_i = (int) (0);
 };
 };
_lbl.setText(BA.ObjectToCharSequence(_t));
if (true) return (int) ((_i*0.90));
return 0;
}
public static String  _tempo_tick() throws Exception{
// After 3 seconds without a second back press the counter resets and the timer stops, so the next
// press starts over.
_keypresscount = (int) (0);
_tempo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Mirrors a number by swapping its two digits: 12 gives "21", 60 gives "06" trimmed to "6", a
 * single digit such as 7 gives "70", equal digits such as 33 give "39", and results from 91 to 98
 * become the matching double, so 19 gives "11".
 */
public static String  _mirrorcode(int _n) throws Exception{
String _tmp = "";
String _t1 = "";
String _t2 = "";
String _res = "";
_tmp = BA.NumberToString(_n);
if (_tmp.length()==1) { 
if (true) return _tmp+"0";};
_t1 = _tmp.substring((int) (0),(int) (1));
_t2 = _tmp.substring((int) (1),(int) (2));
if (_t1.equals(_t2)) { 
_res = _t1+"9";
 }else {
_res = _t2+_t1;
 };
if (_res.substring((int) (0),(int) (1)).equals("0")) { 
_res = _res.substring((int) (1),(int) (2));};
if (_res.equals("91")) { 
_res = "11";};
if (_res.equals("92")) { 
_res = "22";};
if (_res.equals("93")) { 
_res = "33";};
if (_res.equals("94")) { 
_res = "44";};
if (_res.equals("95")) { 
_res = "55";};
if (_res.equals("96")) { 
_res = "66";};
if (_res.equals("97")) { 
_res = "77";};
if (_res.equals("98")) { 
_res = "88";};
if (true) return _res;
return "";
}
}
