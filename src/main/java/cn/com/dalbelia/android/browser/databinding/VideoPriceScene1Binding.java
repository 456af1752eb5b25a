/*
 * Wraps the views of the video_price_scene1 layout so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up the button, the title text and the serial LinearLayout by id, then stores
 * them beside the ConstraintLayout root. Because every path ends in bind, an absent child always
 * surfaces there as a NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class VideoPriceScene1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView relateBtn;

  @NonNull
  public final TextView relateSerialTitle;

  @NonNull
  public final LinearLayout serialLayout;

  private VideoPriceScene1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView relateBtn, @NonNull TextView relateSerialTitle,
      @NonNull LinearLayout serialLayout) {
    this.rootView = rootView;
    this.relateBtn = relateBtn;
    this.relateSerialTitle = relateSerialTitle;
    this.serialLayout = serialLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPriceScene1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPriceScene1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params during
    // inflation. The addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_price_scene1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPriceScene1Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null. If several views are absent, the first one in lookup order is
    // reported.
    int id;
    missingId: {
      id = R.id.relate_btn;
      TextView relateBtn = ViewBindings.findChildViewById(rootView, id);
      if (relateBtn == null) {
        break missingId;
      }

      id = R.id.relate_serial_title;
      TextView relateSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (relateSerialTitle == null) {
        break missingId;
      }

      id = R.id.serial_layout;
      LinearLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new VideoPriceScene1Binding((ConstraintLayout) rootView, relateBtn,
          relateSerialTitle, serialLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
