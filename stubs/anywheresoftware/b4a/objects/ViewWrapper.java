/* A small working replacement of the B4A runtime's ViewWrapper: it holds one view. Width and height
   answer from the layout params that AddView gave the view, as main.java sizes views before layout. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	protected void setObject(T view) {
		this.view = view;
	}

	public T getObject() {
		return view;
	}

	public void setColor(int Color) {
		view.setBackgroundColor(Color);
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public int getHeight() {
		return view.getLayoutParams().height;
	}

	public void setHeight(int Height) {
		view.getLayoutParams().height = Height;
		view.requestLayout();
	}

	public void setTag(Object Tag) {
		view.setTag(Tag);
	}

	public void RemoveView() {
		((ViewGroup) view.getParent()).removeView(view);
	}
}
