/*
 * Binds the view_car_series_param layout, a ConstraintLayout root with a card, a more image and a
 * param RecyclerView, into typed fields. The one-argument inflate forwards with no parent and no
 * attaching. The three-argument form inflates, optionally adds the root to parent, and hands it to
 * bind, which collects the three children in order or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCarSeriesParamBinding implements ViewBinding {

	public final CardView cardView;
	public final ImageView more;
	public final RecyclerView paramList;

	private final ConstraintLayout rootView;

	private ViewCarSeriesParamBinding(ConstraintLayout rootView, CardView cardView, ImageView more,
			RecyclerView paramList) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.more = more;
		this.paramList = paramList;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent, the returned root is detached and gets no layout parameters derived from a
	 * container.
	 */
	public static ViewCarSeriesParamBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ViewCarSeriesParamBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_car_series_param, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Order example: if more is absent, cardView is found first, then id becomes R.id.more and the
	 * null check breaks out of the block. The message then reports more's resource name, even if
	 * paramList is missing as well.
	 */
	public static ViewCarSeriesParamBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.cardView;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.more;
			ImageView more = ViewBindings.findChildViewById(rootView, id);
			if (more == null) {
				break missingId;
			}

			id = R.id.paramList;
			RecyclerView paramList = ViewBindings.findChildViewById(rootView, id);
			if (paramList == null) {
				break missingId;
			}

			return new ViewCarSeriesParamBinding((ConstraintLayout) rootView, cardView, more, paramList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
