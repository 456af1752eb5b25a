/*
 * Binds a layout whose root is a LinearLayout holding an AD4DealerLayout, a title TextView and an
 * AdCancel view. The inflate overloads create the layout and delegate to bind, which looks up the
 * three children in a fixed order. bind stops at the first child it cannot find and reports that
 * child's resource name. Only a successful bind constructs the class, so the fields are set once
 * and never reassigned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;

public final class AdScrollViewOneColumnStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AD4DealerLayout recommendAdLayout1;

  @NonNull
  public final TextView title;

  @NonNull
  public final AdCancel tvAd;

  private AdScrollViewOneColumnStyleBinding(@NonNull LinearLayout rootView,
      @NonNull AD4DealerLayout recommendAdLayout1, @NonNull TextView title,
      @NonNull AdCancel tvAd) {
    this.rootView = rootView;
    this.recommendAdLayout1 = recommendAdLayout1;
    this.title = title;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdScrollViewOneColumnStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdScrollViewOneColumnStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params only. Adding to the parent happens on the
    // next line, and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_scroll_view_one_column_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdScrollViewOneColumnStyleBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    // Checks run in the order recommend_ad_layout1, title, tvAd. If both title and tvAd are
    // absent, the message names only title.
    missingId: {
      id = R.id.recommend_ad_layout1;
      // The generic lookup is assigned to an AD4DealerLayout local, so a view with this id of
      // another class fails here with ClassCastException.
      AD4DealerLayout recommendAdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAdLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAd;
      AdCancel tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even after all three children have been
      // found.
      return new AdScrollViewOneColumnStyleBinding((LinearLayout) rootView, recommendAdLayout1,
          title, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
