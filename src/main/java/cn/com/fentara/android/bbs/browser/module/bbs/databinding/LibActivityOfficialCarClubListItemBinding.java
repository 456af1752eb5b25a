/*
 * Binds the lib_activity_official_car_club_list_item layout, keeping its LinearLayout root and
 * three required views: a LinearLayout and two TextViews. Either inflate a new copy, which passes
 * its root to bind, or call bind on a root that was already inflated. bind checks the ids in field
 * order and throws a NullPointerException naming the first one absent, so each field of a returned
 * instance is set.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 官方车会-车会列表-item
 */
public final class LibActivityOfficialCarClubListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutTitle;

  @NonNull
  public final TextView tvAllCarClubTitle;

  @NonNull
  public final TextView tvApplyCarClub;

  private LibActivityOfficialCarClubListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutTitle, @NonNull TextView tvAllCarClubTitle,
      @NonNull TextView tvApplyCarClub) {
    this.rootView = rootView;
    this.llayoutTitle = llayoutTitle;
    this.tvAllCarClubTitle = tvAllCarClubTitle;
    this.tvApplyCarClub = tvApplyCarClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityOfficialCarClubListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityOfficialCarClubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the item's own root is returned; it is added to parent next
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lib_activity_official_car_club_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityOfficialCarClubListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found; if tv_allCarClubTitle is missing, tv_applyCarClub is never looked up.
    missingId: {
      id = R.id.llayout_title;
      LinearLayout llayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_allCarClubTitle;
      TextView tvAllCarClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCarClubTitle == null) {
        break missingId;
      }

      id = R.id.tv_applyCarClub;
      TextView tvApplyCarClub = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCarClub == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LibActivityOfficialCarClubListItemBinding((LinearLayout) rootView, llayoutTitle,
          tvAllCarClubTitle, tvApplyCarClub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
