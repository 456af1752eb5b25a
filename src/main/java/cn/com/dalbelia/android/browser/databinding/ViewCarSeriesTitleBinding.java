/*
 * Binds the view_car_series_title layout, a ConstraintLayout root with twenty-five named
 * descendants, into typed public fields. These cover brand, price range, rank, notice, tag and
 * title views. The one-argument inflate forwards with no parent. The three-argument form inflates,
 * optionally attaches the root, and calls bind. bind looks up every ID in a fixed sequence and
 * either passes all of them to the private constructor or throws, naming the first one it could
 * not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCarSeriesTitleBinding implements ViewBinding {

	public final ImageView brandIcon;
	public final LinearLayout brandLayout;
	public final TextView brandTitle;
	public final CardView cardView;
	/**
	 * groupMoneyRange and groupRank are ConstraintLayout Group helpers. Setting a Group's
	 * visibility changes the visibility of every view it references, so a whole section can be
	 * shown or hidden through one field.
	 */
	public final Group groupMoneyRange;
	public final Group groupRank;
	public final ImageView icRank;
	public final TextView kindName;
	public final TextView moneyRange0;
	public final TextView moneyRange1;
	public final TextView moneyRange2;
	/**
	 * noticeBarrier is a ConstraintLayout Barrier, which positions itself at an edge of the views
	 * it references. It draws nothing, but bind still requires it, so the layout must keep a view
	 * under this ID.
	 */
	public final Barrier noticeBarrier;
	public final ImageView noticeBg;
	public final LinearLayout noticeClick;
	/**
	 * Views nested inside containers such as noticeLayout or titleLayout are still found by bind,
	 * because each child's whole subtree is searched.
	 */
	public final ConstraintLayout noticeLayout;
	public final TextView noticeTime;
	public final TextView noticeTitle;
	public final TextView noticeTitle2;
	public final ImageView oilMoney;
	public final RecyclerView rankList;
	public final TextView tagTime0;
	public final TextView tagTime1;
	public final TextView tagTime2;
	public final TextView title;
	public final LinearLayout titleLayout;

	/**
	 * This is the ConstraintLayout inflated from the layout. bind casts to it only after all
	 * lookups succeed.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Takes twenty-five views after the root, and many share the TextView or ImageView type. A
	 * misplaced argument therefore still compiles and only shows up at runtime as the wrong view
	 * in a field.
	 */
	private ViewCarSeriesTitleBinding(ConstraintLayout rootView, ImageView brandIcon,
			LinearLayout brandLayout, TextView brandTitle, CardView cardView, Group groupMoneyRange,
			Group groupRank, ImageView icRank, TextView kindName, TextView moneyRange0,
			TextView moneyRange1, TextView moneyRange2, Barrier noticeBarrier, ImageView noticeBg,
			LinearLayout noticeClick, ConstraintLayout noticeLayout, TextView noticeTime,
			TextView noticeTitle, TextView noticeTitle2, ImageView oilMoney, RecyclerView rankList,
			TextView tagTime0, TextView tagTime1, TextView tagTime2, TextView title,
			LinearLayout titleLayout) {
		this.rootView = rootView;
		this.brandIcon = brandIcon;
		this.brandLayout = brandLayout;
		this.brandTitle = brandTitle;
		this.cardView = cardView;
		this.groupMoneyRange = groupMoneyRange;
		this.groupRank = groupRank;
		this.icRank = icRank;
		this.kindName = kindName;
		this.moneyRange0 = moneyRange0;
		this.moneyRange1 = moneyRange1;
		this.moneyRange2 = moneyRange2;
		this.noticeBarrier = noticeBarrier;
		this.noticeBg = noticeBg;
		this.noticeClick = noticeClick;
		this.noticeLayout = noticeLayout;
		this.noticeTime = noticeTime;
		this.noticeTitle = noticeTitle;
		this.noticeTitle2 = noticeTitle2;
		this.oilMoney = oilMoney;
		this.rankList = rankList;
		this.tagTime0 = tagTime0;
		this.tagTime1 = tagTime1;
		this.tagTime2 = tagTime2;
		this.title = title;
		this.titleLayout = titleLayout;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ViewCarSeriesTitleBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent, if given, only supplies layout parameters during inflation. The root is attached
	 * afterwards only when attachToParent is true, and a null parent in that case makes addView
	 * throw.
	 */
	public static ViewCarSeriesTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_car_series_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * All twenty-five lookups are required, and they follow the field order. Every ID must
	 * therefore exist in any variant of this layout; hiding a view has to be done through
	 * visibility rather than by removing it. Example: a layout without tagTime1 passes the first
	 * twenty-one checks and stops at tagTime1, then throws naming it, so tagTime2, title and
	 * titleLayout are never looked up.
	 */
	public static ViewCarSeriesTitleBinding bind(View rootView) {
		// Stops at the first missing child view and reports its ID.
		int id;
		missingId:
		{
			id = R.id.brandIcon;
			ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
			if (brandIcon == null) {
				break missingId;
			}

			id = R.id.brandLayout;
			LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
			if (brandLayout == null) {
				break missingId;
			}

			id = R.id.brandTitle;
			TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
			if (brandTitle == null) {
				break missingId;
			}

			id = R.id.cardView;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.groupMoneyRange;
			Group groupMoneyRange = ViewBindings.findChildViewById(rootView, id);
			if (groupMoneyRange == null) {
				break missingId;
			}

			id = R.id.groupRank;
			Group groupRank = ViewBindings.findChildViewById(rootView, id);
			if (groupRank == null) {
				break missingId;
			}

			id = R.id.icRank;
			ImageView icRank = ViewBindings.findChildViewById(rootView, id);
			if (icRank == null) {
				break missingId;
			}

			id = R.id.kindName;
			TextView kindName = ViewBindings.findChildViewById(rootView, id);
			if (kindName == null) {
				break missingId;
			}

			id = R.id.moneyRange0;
			TextView moneyRange0 = ViewBindings.findChildViewById(rootView, id);
			if (moneyRange0 == null) {
				break missingId;
			}

			id = R.id.moneyRange1;
			TextView moneyRange1 = ViewBindings.findChildViewById(rootView, id);
			if (moneyRange1 == null) {
				break missingId;
			}

			id = R.id.moneyRange2;
			TextView moneyRange2 = ViewBindings.findChildViewById(rootView, id);
			if (moneyRange2 == null) {
				break missingId;
			}

			id = R.id.noticeBarrier;
			Barrier noticeBarrier = ViewBindings.findChildViewById(rootView, id);
			if (noticeBarrier == null) {
				break missingId;
			}

			id = R.id.noticeBg;
			ImageView noticeBg = ViewBindings.findChildViewById(rootView, id);
			if (noticeBg == null) {
				break missingId;
			}

			id = R.id.noticeClick;
			LinearLayout noticeClick = ViewBindings.findChildViewById(rootView, id);
			if (noticeClick == null) {
				break missingId;
			}

			id = R.id.noticeLayout;
			ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
			if (noticeLayout == null) {
				break missingId;
			}

			id = R.id.noticeTime;
			TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
			if (noticeTime == null) {
				break missingId;
			}

			id = R.id.noticeTitle;
			TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
			if (noticeTitle == null) {
				break missingId;
			}

			id = R.id.noticeTitle2;
			TextView noticeTitle2 = ViewBindings.findChildViewById(rootView, id);
			if (noticeTitle2 == null) {
				break missingId;
			}

			id = R.id.oilMoney;
			ImageView oilMoney = ViewBindings.findChildViewById(rootView, id);
			if (oilMoney == null) {
				break missingId;
			}

			id = R.id.rankList;
			RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
			if (rankList == null) {
				break missingId;
			}

			id = R.id.tagTime0;
			TextView tagTime0 = ViewBindings.findChildViewById(rootView, id);
			if (tagTime0 == null) {
				break missingId;
			}

			id = R.id.tagTime1;
			TextView tagTime1 = ViewBindings.findChildViewById(rootView, id);
			if (tagTime1 == null) {
				break missingId;
			}

			id = R.id.tagTime2;
			TextView tagTime2 = ViewBindings.findChildViewById(rootView, id);
			if (tagTime2 == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.titleLayout;
			LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
			if (titleLayout == null) {
				break missingId;
			}

			// The arguments follow the constructor's parameter order, which matches the field
			// declaration order.
			return new ViewCarSeriesTitleBinding((ConstraintLayout) rootView, brandIcon, brandLayout,
					brandTitle, cardView, groupMoneyRange, groupRank, icRank, kindName, moneyRange0,
					moneyRange1, moneyRange2, noticeBarrier, noticeBg, noticeClick, noticeLayout,
					noticeTime, noticeTitle, noticeTitle2, oilMoney, rankList, tagTime0,
					tagTime1, tagTime2, title, titleLayout);
		}
		// At this point id is the lookup that returned null. getResourceName turns it into a
		// package:id/name string for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
