/*
 * Binds the view_car_serial_pull_to_content layout, a LinearLayout root with an icon and a text
 * child, into typed fields. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the two children or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCarSerialPullToContentBinding implements ViewBinding {

	public final ImageView icon;
	public final TextView text;

	private final LinearLayout rootView;

	private ViewCarSerialPullToContentBinding(LinearLayout rootView, ImageView icon, TextView text) {
		this.rootView = rootView;
		this.icon = icon;
		this.text = text;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static ViewCarSerialPullToContentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * With attachToRoot false, the inflater uses parent only to build layout parameters and does
	 * not attach the view. The root is added afterwards only when attachToParent is true, and that
	 * case needs a non-null parent or addView throws.
	 */
	public static ViewCarSerialPullToContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_car_serial_pull_to_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ViewCarSerialPullToContentBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.text;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// The cast comes after both lookups. A root of another type that still has both
			// children therefore fails here with a ClassCastException, not with the missing-view
			// error.
			return new ViewCarSerialPullToContentBinding((LinearLayout) rootView, icon, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
