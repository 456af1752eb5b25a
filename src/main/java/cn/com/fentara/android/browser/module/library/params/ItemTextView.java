/*
 * Hides an embedded video address in a cell's text: raw text of the form address + "videoInfoUrl"
 * + label shows only the label, while hasVideo and getVideoUrl read the address back from the
 * stored raw text.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ItemTextView extends TextView {
	private CharSequence text;
	private static final String KEY = "videoInfoUrl";

	public ItemTextView(Context context) {
		super(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		this.text = text;
		if (hasVideo()) {
			String mText = this.text.toString();
			// E.g. "abcvideoInfoUrl2.0L" displays "2.0L", and getVideoUrl returns "abc".
			super.setText(mText.subSequence(mText.indexOf(KEY) + KEY.length(), mText.length()), type);
		} else {
			super.setText(text, type);
		}
		// Invalidating the parent makes ItemLayout redraw, so its play icon follows the new text.
		if (getParent() != null) {
			((View) getParent()).invalidate();
		}
	}

	public boolean hasVideo() {
		return text != null && text.toString().contains(KEY);
	}

	public String getVideoUrl() {
		if (hasVideo()) {
			String mText = text.toString();
			return mText.substring(0, mText.indexOf(KEY));
		}
		return null;
	}
}
