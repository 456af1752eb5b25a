/*
 * Adapts a string list to the wheel adapter contract. It shortens long items for display and
 * reports either a fixed maximum length or one measured across all items.
 */
package cn.com.fentara.android.common.widget.wheel;

import java.util.List;

public class AbStringWheelAdapter implements AbWheelAdapter {

	public static final int DEFAULT_LENGTH = -1;
	
	/**
	 * DEFAULT_LENGTH (-1) means no fixed length was given, so getMaximumLength scans the items.
	 */
	private int length = DEFAULT_LENGTH;

	private List<String> items = null;

	public AbStringWheelAdapter(List<String> items, int length) {
		this.items = items;
		this.length = length;
	}

	public AbStringWheelAdapter(List<String> items) {
		this(items, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < items.size()) {
			// Items longer than 10 characters show their first 7 plus "...", so a 12-character
			// item is displayed as 10 characters. Out-of-range indexes return null.
			if (items.get(index).length() > 10) {
				return items.get(index).substring(0, 7) + "...";
			} else {
				return items.get(index);
			}
		} else {
			return null;
		}
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public int getMaximumLength() {
		if (length != DEFAULT_LENGTH) {
			return length;
		}
		int maxLength = 0;
		for (int i = 0; i < items.size(); i++) {
			// Measures each full, unshortened item with AbStrUtil and keeps the largest. An empty
			// list gives 0.
			int fontLength = AbStrUtil.strLength(items.get(i));
			maxLength = (maxLength < fontLength) ? fontLength : maxLength;
		}
		return maxLength;
	}

}
