/*
 * Builds the main activity through Robolectric's create, start and resume setup and lets one
 * second of delayed main-looper work run. It then prints whether the activity is finishing, plus
 * the text of each TextView inside a ScrollView of the window, or "no rows" if there is none.
 */
package com.brirevan.o;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts main as the launcher does and prints what the screen then holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("activity: " + (activity.isFinishing() ? "finishing" : "open"));
		StringBuilder rows = new StringBuilder();
		appendRows(activity.getWindow().getDecorView(), false, rows);
		System.out.print(rows.length() == 0 ? "no rows\n" : rows);
	}

	/**
	 * Depth-first walk: inScrollView turns true below the first ScrollView and stays true for that
	 * subtree, so passing true from the start, as MainTest does, collects every TextView in the
	 * window.
	 */
	static void appendRows(View view, boolean inScrollView, StringBuilder rows) {
		if (inScrollView && view instanceof TextView)
			rows.append("row: ").append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				appendRows(((ViewGroup) view).getChildAt(i), inScrollView || view instanceof ScrollView, rows);
	}
}
