/*
 * Binds the view_car_series_ai_entry layout, whose ConstraintLayout root holds two logo images, a
 * ticker list and a card, into typed fields. inflate builds the tree, using parent only for layout
 * parameters, and optionally attaches it before calling bind. bind checks four children in a fixed
 * order and either constructs the binding or throws, naming the first missing child.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.TextTickerRecyclerView;

public final class ViewCarSeriesAiEntryBinding implements ViewBinding {

	public final CardView cardView;
	public final ImageView aiEntryLogo;
	public final ImageView aiEntryLogoBg;
	public final TextTickerRecyclerView aiEntryTicker;

	private final ConstraintLayout rootView;

	/**
	 * The parameter order here differs from the field declaration order, with cardView placed
	 * last, and bind passes values in this parameter order. Two ImageView parameters sit side by
	 * side, so swapping them would still compile and would only show up as the wrong view in a
	 * field.
	 */
	private ViewCarSeriesAiEntryBinding(ConstraintLayout rootView, ImageView aiEntryLogo,
			ImageView aiEntryLogoBg, TextTickerRecyclerView aiEntryTicker,
			CardView cardView) {
		this.rootView = rootView;
		this.aiEntryLogo = aiEntryLogo;
		this.aiEntryLogoBg = aiEntryLogoBg;
		this.aiEntryTicker = aiEntryTicker;
		this.cardView = cardView;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ViewCarSeriesAiEntryBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true and parent is null, addView throws a NullPointerException after
	 * inflation has already happened.
	 */
	public static ViewCarSeriesAiEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_car_series_ai_entry, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ViewCarSeriesAiEntryBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.aiEntryLogo;
			ImageView aiEntryLogo = ViewBindings.findChildViewById(rootView, id);
			if (aiEntryLogo == null) {
				break missingId;
			}

			id = R.id.aiEntryLogoBg;
			ImageView aiEntryLogoBg = ViewBindings.findChildViewById(rootView, id);
			if (aiEntryLogoBg == null) {
				break missingId;
			}

			id = R.id.aiEntryTicker;
			TextTickerRecyclerView aiEntryTicker = ViewBindings.findChildViewById(rootView, id);
			if (aiEntryTicker == null) {
				break missingId;
			}

			id = R.id.cardView;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			return new ViewCarSeriesAiEntryBinding((ConstraintLayout) rootView, aiEntryLogo,
					aiEntryLogoBg, aiEntryTicker, cardView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
