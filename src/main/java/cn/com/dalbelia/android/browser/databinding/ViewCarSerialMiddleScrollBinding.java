/*
 * Binds the views of the view_car_serial_middle_scroll layout into typed public fields, so callers
 * avoid repeated lookups. The layout is always inflated into an existing parent. inflate adds the
 * layout's views to that parent and hands the parent to bind. bind looks up nine child IDs and
 * either builds a binding holding all of them or throws. The fields are set once in the private
 * constructor and never reassigned, so a binding stays tied to the views found when bind ran.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCarSerialMiddleScrollBinding implements ViewBinding {

	public final CustomDrawableSizeTextView middleArrowTv;
	public final ImageView middleBigIv1;
	public final ImageView middleBigIv2;
	public final ConstraintLayout middleCl1;
	public final ConstraintLayout middleCl2;
	public final ImageView middleIv1;
	public final ImageView middleIv2;
	public final TextView middleTv1;
	public final TextView middleTv2;

	/**
	 * This root is the parent passed to inflate, or whatever view was passed to bind; this class
	 * never creates it.
	 */
	private final View rootView;

	private ViewCarSerialMiddleScrollBinding(View rootView, CustomDrawableSizeTextView middleArrowTv,
			ImageView middleBigIv1, ImageView middleBigIv2, ConstraintLayout middleCl1, ConstraintLayout middleCl2,
			ImageView middleIv1, ImageView middleIv2, TextView middleTv1, TextView middleTv2) {
		this.rootView = rootView;
		this.middleArrowTv = middleArrowTv;
		this.middleBigIv1 = middleBigIv1;
		this.middleBigIv2 = middleBigIv2;
		this.middleCl1 = middleCl1;
		this.middleCl2 = middleCl2;
		this.middleIv1 = middleIv1;
		this.middleIv2 = middleIv2;
		this.middleTv1 = middleTv1;
		this.middleTv2 = middleTv2;
	}

	public View getRoot() {
		return rootView;
	}

	/**
	 * A non-null parent is required because the layout's views are attached directly into it and
	 * the parent becomes the binding's root. A null parent fails at once with the message
	 * "parent", before anything is inflated.
	 */
	public static ViewCarSerialMiddleScrollBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.view_car_serial_middle_scroll, parent);
		return bind(parent
		);
	}

	/**
	 * Each lookup searches below rootView, not rootView itself, and the checks run in field order.
	 * Example: if only middleCl2 is absent, the first four lookups succeed, id is left at
	 * R.id.middleCl2, and the thrown message names that resource.
	 */
	public static ViewCarSerialMiddleScrollBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.middleArrowTv;
			CustomDrawableSizeTextView middleArrowTv = ViewBindings.findChildViewById(rootView, id);
			if (middleArrowTv == null) {
				break missingId;
			}

			id = R.id.middleBigIv1;
			ImageView middleBigIv1 = ViewBindings.findChildViewById(rootView, id);
			if (middleBigIv1 == null) {
				break missingId;
			}

			id = R.id.middleBigIv2;
			ImageView middleBigIv2 = ViewBindings.findChildViewById(rootView, id);
			if (middleBigIv2 == null) {
				break missingId;
			}

			id = R.id.middleCl1;
			ConstraintLayout middleCl1 = ViewBindings.findChildViewById(rootView, id);
			if (middleCl1 == null) {
				break missingId;
			}

			id = R.id.middleCl2;
			ConstraintLayout middleCl2 = ViewBindings.findChildViewById(rootView, id);
			if (middleCl2 == null) {
				break missingId;
			}

			id = R.id.middleIv1;
			ImageView middleIv1 = ViewBindings.findChildViewById(rootView, id);
			if (middleIv1 == null) {
				break missingId;
			}

			id = R.id.middleIv2;
			ImageView middleIv2 = ViewBindings.findChildViewById(rootView, id);
			if (middleIv2 == null) {
				break missingId;
			}

			id = R.id.middleTv1;
			TextView middleTv1 = ViewBindings.findChildViewById(rootView, id);
			if (middleTv1 == null) {
				break missingId;
			}

			id = R.id.middleTv2;
			TextView middleTv2 = ViewBindings.findChildViewById(rootView, id);
			if (middleTv2 == null) {
				break missingId;
			}

			return new ViewCarSerialMiddleScrollBinding(rootView, middleArrowTv, middleBigIv1, middleBigIv2, middleCl1,
					middleCl2, middleIv1, middleIv2, middleTv1, middleTv2);
		}
		// This line is reached only by a break, because the successful path returns inside the
		// block. At this point id still holds the lookup that failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
