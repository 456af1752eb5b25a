/*
 * Wraps the popup_window_copy layout: a ConstraintLayout root with a TextView copyTv and a
 * TrigonView triangleView. inflate creates the tree and bind looks up copyTv and then
 * triangleView, building the binding only when both exist. The first absent one triggers a
 * NullPointerException built from its resource name.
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
import cn.com.fentara.android.browser.ad.widget.TrigonView;

public final class PopupWindowCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyTv;

  /**
   * The lookup result is assigned straight to this type, so the view with this id in the layout
   * must be a TrigonView.
   */
  @NonNull
  public final TrigonView triangleView;

  private PopupWindowCopyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyTv,
      @NonNull TrigonView triangleView) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, LayoutInflater has no parent to
    // build layout parameters from, so the root's layout_* attributes are dropped.
    View root = inflater.inflate(R.layout.popup_window_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TrigonView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      return new PopupWindowCopyBinding((ConstraintLayout) rootView, copyTv, triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
