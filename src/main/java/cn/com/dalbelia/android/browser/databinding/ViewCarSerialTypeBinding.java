/*
 * Binds the single typeTv child of the view_car_serial_type layout. inflate attaches the layout's
 * views straight into a required parent and then binds that parent. As a result, getRoot returns
 * the caller's own container rather than a newly created view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCarSerialTypeBinding implements ViewBinding {

	public final CustomDrawableSizeTextView typeTv;

	private final View rootView;

	private ViewCarSerialTypeBinding(View rootView, CustomDrawableSizeTextView typeTv) {
		this.rootView = rootView;
		this.typeTv = typeTv;
	}

	public View getRoot() {
		return rootView;
	}

	/**
	 * A null parent throws before inflating, because the views would have nowhere to be attached.
	 */
	public static ViewCarSerialTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.view_car_serial_type, parent);
		return bind(parent
		);
	}

	public static ViewCarSerialTypeBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.typeTv;
			CustomDrawableSizeTextView typeTv = ViewBindings.findChildViewById(rootView, id);
			if (typeTv == null) {
				break missingId;
			}

			return new ViewCarSerialTypeBinding(rootView, typeTv);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
