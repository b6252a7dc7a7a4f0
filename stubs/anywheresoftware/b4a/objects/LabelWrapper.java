/* A small working replacement of the B4A runtime's LabelWrapper: a TextView, text sizes in sp. */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/**
	 * EventName is ignored, so this label raises no EventName_Click event as a B4A label does.
	 */
	public void Initialize(BA ba, String EventName) {
		setObject(new TextView(ba.activity));
	}

	public void setGravity(int Gravity) {
		getObject().setGravity(Gravity);
	}

	public void setTypeface(Typeface Typeface) {
		getObject().setTypeface(Typeface);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setTextColor(int Color) {
		getObject().setTextColor(Color);
	}

	public void setTextSize(float TextSize) {
		getObject().setTextSize(TextSize);
	}

	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setText(CharSequence Text) {
		getObject().setText(Text);
	}

	public CharSequence getText() {
		return getObject().getText();
	}
}
