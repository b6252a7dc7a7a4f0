/* A small working replacement of the B4A runtime's PanelWrapper: a BALayout that places its views. */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String EventName) {
		setObject(new BALayout(ba.activity));
	}

	public void AddView(View View, int Left, int Top, int Width, int Height) {
		getObject().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
