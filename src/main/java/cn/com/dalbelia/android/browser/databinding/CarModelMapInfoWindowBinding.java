/*
 * Gives typed access to the car_model_map_info_window layout: a LinearLayout root with a title, a
 * snippet and a copy TextView. inflate inflates the layout and passes its root to bind. bind finds
 * each child by id and builds the object only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class CarModelMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carModelMapInfoContentSnippet;

  @NonNull
  public final TextView carModelMapInfoContentTitle;

  /**
   * Typed as TextView, even though its id names a button, so callers get only TextView methods
   * unless they cast.
   */
  @NonNull
  public final TextView copyBtn;

  /**
   * Private; bind supplies these views only after a null check on each.
   */
  private CarModelMapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carModelMapInfoContentSnippet,
      @NonNull TextView carModelMapInfoContentTitle, @NonNull TextView copyBtn) {
    this.rootView = rootView;
    this.carModelMapInfoContentSnippet = carModelMapInfoContentSnippet;
    this.carModelMapInfoContentTitle = carModelMapInfoContentTitle;
    this.copyBtn = copyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can still supply layout params; attaching is then done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_model_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelMapInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The snippet is looked up before the title, and this order decides which id is reported
      // when several are missing.
      id = R.id.car_model_map_info_content_snippet;
      TextView carModelMapInfoContentSnippet = ViewBindings.findChildViewById(rootView, id);
      if (carModelMapInfoContentSnippet == null) {
        break missingId;
      }

      id = R.id.car_model_map_info_content_title;
      TextView carModelMapInfoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (carModelMapInfoContentTitle == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new CarModelMapInfoWindowBinding((LinearLayout) rootView,
          carModelMapInfoContentSnippet, carModelMapInfoContentTitle, copyBtn);
    }
    // For example, with copy_btn absent, id still equals R.id.copy_btn, so the message ends in a
    // package:id/copy_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
