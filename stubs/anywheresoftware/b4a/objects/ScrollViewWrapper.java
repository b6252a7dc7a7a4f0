/* A small working replacement of the B4A runtime's ScrollViewWrapper: a ScrollView holding one panel
   of the given height. */
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int InnerHeight) {
		setObject(new ScrollView(ba.activity));
		panel.Initialize(ba, "");
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, InnerHeight));
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
