/* A small working replacement of the B4A runtime's List. */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private ArrayList<Object> items;

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int Index) {
		return items.get(Index);
	}

	public int getSize() {
		return items.size();
	}

	public void Clear() {
		items.clear();
	}
}
