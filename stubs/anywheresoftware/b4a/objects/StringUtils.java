/* A small working replacement of the B4A runtime's StringUtils. */
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that the text takes in the label, wrapped at the label's width. */
	public int MeasureMultilineTextHeight(TextView TextView, CharSequence Text) {
		int width = TextView.getLayoutParams().width - TextView.getPaddingLeft() - TextView.getPaddingRight();
		return StaticLayout.Builder.obtain(Text, 0, Text.length(), TextView.getPaint(), width)
				.setIncludePad(TextView.getIncludeFontPadding()).build().getHeight();
	}
}
