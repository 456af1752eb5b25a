/*
 * Binds the lib_activity_my_car_club_item layout, a LinearLayout row with two TextViews. inflate
 * builds the row and forwards its root to bind. bind requires both text views to be present and
 * returns them with the root in one object.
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

public final class LibActivityMyCarClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyCarClub;

  @NonNull
  public final TextView tvApplyStatus;

  private LibActivityMyCarClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyCarClub, @NonNull TextView tvApplyStatus) {
    this.rootView = rootView;
    this.tvApplyCarClub = tvApplyCarClub;
    this.tvApplyStatus = tvApplyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityMyCarClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityMyCarClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself rather than parent. Attaching is
    // done below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.lib_activity_my_car_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityMyCarClubItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so it names the missing one on failure.
    int id;
    // tv_applyCarClub is checked before tv_applyStatus, so if both are missing the exception names
    // tv_applyCarClub.
    missingId: {
      id = R.id.tv_applyCarClub;
      TextView tvApplyCarClub = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCarClub == null) {
        break missingId;
      }

      id = R.id.tv_applyStatus;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      return new LibActivityMyCarClubItemBinding((LinearLayout) rootView, tvApplyCarClub,
          tvApplyStatus);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
