/*
 * Binds the lib_bbs_club_dynamic_activity layout, whose root is a LinearLayout, to five required
 * views: a RelativeLayout, two TextViews, a PullToRefreshListView and another LinearLayout. Both
 * inflate overloads build the tree and pass it to bind. bind looks up the ids in declaration order
 * and builds the binding only after all five are found. The first missing id ends the lookups with
 * a NullPointerException carrying its resource name, so no instance is ever returned with a null
 * field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibBbsClubDynamicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bbsClubDynamicHead;

  @NonNull
  public final TextView bbsClubDynamicHeadLeftText;

  @NonNull
  public final TextView bbsClubDynamicHeadTitle;

  @NonNull
  public final PullToRefreshListView bbsClubDynamicListview;

  @NonNull
  public final LinearLayout bbsClubDynamicNodataLayout;

  private LibBbsClubDynamicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsClubDynamicHead, @NonNull TextView bbsClubDynamicHeadLeftText,
      @NonNull TextView bbsClubDynamicHeadTitle,
      @NonNull PullToRefreshListView bbsClubDynamicListview,
      @NonNull LinearLayout bbsClubDynamicNodataLayout) {
    this.rootView = rootView;
    this.bbsClubDynamicHead = bbsClubDynamicHead;
    this.bbsClubDynamicHeadLeftText = bbsClubDynamicHeadLeftText;
    this.bbsClubDynamicHeadTitle = bbsClubDynamicHeadTitle;
    this.bbsClubDynamicListview = bbsClubDynamicListview;
    this.bbsClubDynamicNodataLayout = bbsClubDynamicNodataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsClubDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsClubDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the layout's own root is returned; a given parent still
    // supplies layout parameters, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_club_dynamic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsClubDynamicActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bbs_club_dynamic_head;
      // findChildViewById searches only descendants of the root and returns null for an absent id,
      // which sends control to the throw.
      RelativeLayout bbsClubDynamicHead = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicHead == null) {
        break missingId;
      }

      id = R.id.bbs_club_dynamic_head_left_text;
      TextView bbsClubDynamicHeadLeftText = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicHeadLeftText == null) {
        break missingId;
      }

      id = R.id.bbs_club_dynamic_head_title;
      TextView bbsClubDynamicHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicHeadTitle == null) {
        break missingId;
      }

      id = R.id.bbs_club_dynamic_listview;
      // The found view is cast to PullToRefreshListView on assignment, so a view of another type
      // at this id throws ClassCastException rather than giving null.
      PullToRefreshListView bbsClubDynamicListview = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicListview == null) {
        break missingId;
      }

      id = R.id.bbs_club_dynamic_nodata_layout;
      LinearLayout bbsClubDynamicNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicNodataLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even when all
      // five ids were found.
      return new LibBbsClubDynamicActivityBinding((LinearLayout) rootView, bbsClubDynamicHead,
          bbsClubDynamicHeadLeftText, bbsClubDynamicHeadTitle, bbsClubDynamicListview,
          bbsClubDynamicNodataLayout);
    }
    // Example: if bbs_club_dynamic_head_title is missing, id holds
    // R.id.bbs_club_dynamic_head_title, the message ends with its id/bbs_club_dynamic_head_title
    // resource name, and the list view and nodata layout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
