/*
 * Binds the video year select item layout: a ConstraintLayout root holding two TextViews looked up
 * as tv_year1 and tv_year2. inflate builds the view tree and hands it to bind. bind returns a
 * binding only when both TextViews exist and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutVideoYearSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView tvYear2;

  private LayoutVideoYearSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvYear1, @NonNull TextView tvYear2) {
    this.rootView = rootView;
    this.tvYear1 = tvYear1;
    this.tvYear2 = tvYear2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoYearSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoYearSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_video_year_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoYearSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_year1 is checked first, so when both TextViews are missing the message names tv_year1 and
    // the second lookup never runs.
    missingId: {
      id = R.id.tv_year1;
      TextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      id = R.id.tv_year2;
      TextView tvYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutVideoYearSelectItemBinding((ConstraintLayout) rootView, tvYear1, tvYear2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
