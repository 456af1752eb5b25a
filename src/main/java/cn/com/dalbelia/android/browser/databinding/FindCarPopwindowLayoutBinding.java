/*
 * Wraps an inflated find_car_popwindow_layout tree whose root is a LinearLayout, exposing its
 * FixedGridView, Button and TextView as final fields. inflate creates the tree detached, attaches
 * it only when asked and hands it to bind. bind checks popGridView, submit and titleTv in that
 * order and throws a NullPointerException naming the first missing ID instead of returning a
 * partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class FindCarPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView popGridView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleTv;

  private FindCarPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FixedGridView popGridView, @NonNull Button submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.popGridView = popGridView;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.find_car_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarPopwindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if only titleTv is absent, the first two
    // checks pass, id equals R.id.titleTv at the break, and the message names that ID.
    missingId: {
      id = R.id.popGridView;
      FixedGridView popGridView = ViewBindings.findChildViewById(rootView, id);
      if (popGridView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed, so a root of
      // another type that has all the IDs still fails here with ClassCastException.
      return new FindCarPopwindowLayoutBinding((LinearLayout) rootView, popGridView, submit,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
