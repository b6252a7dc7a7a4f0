/*
 * Drives the main activity under Robolectric through start-up, the two-press back exit, lifecycle
 * calls and three static helpers. start builds and resumes the activity, then runs 100 ms of
 * queued main-looper work; back sends a back key down and runs only tasks already due. Tests read
 * the activity's fields directly, and one resumes a fresh create sub at a chosen state to check
 * which results it keeps.
 */
package com.brirevan.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.LabelWrapper;

import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	private static final String EXIT_TOAST = "Premere di nuovo per uscire";

	private static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static ActivityController<main> start() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Lets tasks that setup posted with delays of up to 100 ms run before a test reads the
		// screen or the lists.
		idle(Duration.ofMillis(100));
		return controller;
	}

	private static void back(main activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Duration.ZERO runs only tasks already due and leaves the clock where it is, so anything
		// the key press schedules for later stays pending.
		idle(Duration.ZERO);
	}

	@Test
	public void startReplacesTheWaitingLabelWithOneRowPerResult() {
		main activity = start().get();
		assertFalse(activity.isFinishing());
		StringBuilder texts = new StringBuilder();
		// Passing true counts every TextView in the window, so the waiting text must be gone
		// everywhere, not only inside the scroll view.
		Launch.appendRows(activity.getWindow().getDecorView(), true, texts);
		assertFalse(texts.toString().contains("Ricerca in corso..."));
		assertNotNull(activity._scrollview.getObject().getParent());
		// The inner panel holds exactly one child per result, so an empty result list must leave
		// it empty too.
		assertEquals(activity._resultlist.getSize(), activity._scrollview.getPanel().getObject().getChildCount());
	}

	@Test
	public void startKeepsTheLastResultOfEachDateAndOfTheList() throws Exception {
		main activity = start().get();
		// A new sub, separate from the one the activity ran, is given its own waiting label in the
		// main panel and a hand-filled list. Resumed at state 53, the three rows (two dated
		// 08/12/2026, one 10/12/2026) must shrink to the later 08/12 row followed by the 10/12
		// row.
		main.ResumableSub_Activity_Create create = new main.ResumableSub_Activity_Create(activity, true);
		create._lblattesa = new LabelWrapper();
		create._lblattesa.Initialize(activity.activityBA, "");
		activity._mainpanel.AddView(create._lblattesa.getObject(), 0, 0, 1, 1);
		activity._resultlist.Clear();
		activity._resultlist.Add("08/12/2026 | 7 - 14 | -\n\n69 - 96 - 83 - 76");
		activity._resultlist.Add("08/12/2026 | 20 - 40 | -\n\n30 - 3 - 70 - 50");
		activity._resultlist.Add("10/12/2026 | 11 - 22 | -\n\n57 - 75 - 79 - 68");
		create.state = 53;
		// No looper idling follows, so the filtering must be done when resume returns.
		create.resume(main.processBA, null);
		assertEquals(2, activity._resultlist.getSize());
		assertEquals("08/12/2026 | 20 - 40 | -\n\n30 - 3 - 70 - 50", activity._resultlist.Get(0));
		assertEquals("10/12/2026 | 11 - 22 | -\n\n57 - 75 - 79 - 68", activity._resultlist.Get(1));
	}

	/** An application whose assets hold no archive. */
	public static class NoArchiveApplication extends Application {
		private final AssetManager assets = new AssetManager();

		@Override
		public AssetManager getAssets() {
			return assets;
		}
	}

	@Test
	@Config(application = NoArchiveApplication.class)
	public void startWithoutTheArchiveClosesTheActivity() {
		// AssetManager.open throws FileNotFoundException for an asset it lacks, which File.Exists
		// turns into false; start must then leave the activity finishing.
		assertTrue(start().get().isFinishing());
	}

	@Test
	public void backTwiceLeaves() {
		main activity = start().get();
		back(activity);
		assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void afterTheTimerTicksBackToastsAgain() {
		main activity = start().get();
		back(activity);
		// Three seconds later the second press acts as a first one again: it shows a second toast
		// and the activity stays open.
		idle(Duration.ofSeconds(3));
		back(activity);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pauseResumeMenuKeyUpNewIntentAndDestroyRunWithoutError() {
		ActivityController<main> controller = start();
		main activity = controller.get();
		controller.pause().resume();
		idle(Duration.ZERO);
		assertSame(activity, main.mostCurrent);
		assertFalse(activity.isFinishing());
		assertNotNull(activity._scrollview.getObject().getParent());
		// MenuBuilder is Android's internal Menu implementation, built here only to pass a real
		// Menu to the two callbacks.
		MenuBuilder menu = new MenuBuilder(activity);
		assertFalse(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onPrepareOptionsMenu(menu));
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// Delivers a new intent while resumed, then runs the rest of the lifecycle down to
		// destroy; no step may throw.
		controller.newIntent(new Intent(activity, main.class)).pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void mirrorCode() throws Exception {
		assertEquals("50", main._mirrorcode(5));
		assertEquals("39", main._mirrorcode(33));
		assertEquals("1", main._mirrorcode(10));
		assertEquals("11", main._mirrorcode(19));
		assertEquals("21", main._mirrorcode(12));
	}

	@Test
	public void normalizeAngle() throws Exception {
		assertEquals(10, main._normalizeangle(100));
		assertEquals(90, main._normalizeangle(0));
		assertEquals(80, main._normalizeangle(-10));
		assertEquals(90, main._normalizeangle(-180));
	}

	@Test
	public void padString() throws Exception {
		// Worked cases: "7" is padded with "0" on the left to length 2 when the flag is false, and
		// on the right to length 3 when true. "123" is longer than 2 and comes back unchanged.
		assertEquals("07", main._padstring("7", 2, "0", false));
		assertEquals("700", main._padstring("7", 3, "0", true));
		assertEquals("123", main._padstring("123", 2, "0", false));
	}
}
