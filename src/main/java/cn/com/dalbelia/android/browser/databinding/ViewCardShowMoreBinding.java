/*
 * Binds the view_card_show_more layout, whose LinearLayout root is exposed both as the root and as
 * more, and which holds one text child, tvMore. inflate builds the root, optionally attaches it to
 * parent, and hands it to bind. bind requires only tvMore to be found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCardShowMoreBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final LinearLayout more;

	public final AppCompatTextView tvMore;

	private ViewCardShowMoreBinding(LinearLayout rootView, LinearLayout more,
			AppCompatTextView tvMore) {
		this.rootView = rootView;
		this.more = more;
		this.tvMore = tvMore;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static ViewCardShowMoreBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ViewCardShowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_card_show_more, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ViewCardShowMoreBinding bind(View rootView) {
		// The root layout itself is also exposed as "more".
		LinearLayout more = (LinearLayout) rootView;

		int id;
		missingId:
		{
			id = R.id.tv_more;
			AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
			if (tvMore == null) {
				break missingId;
			}

			// rootView and more are the same object, so any change made through either field
			// affects one view.
			return new ViewCardShowMoreBinding((LinearLayout) rootView, more, tvMore);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
