/*
 * Binds the view_integration_cmt layout, a ConstraintLayout root with two image views, arrow and
 * close, and a tip text view. inflate always builds a new root and adds it to the parent only on
 * request. bind checks the three children in order and throws with the resource name of the first
 * missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'view_integration_cmt'.
 */
public final class ViewIntegrationCmtBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that narrower type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tip;

  private ViewIntegrationCmtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView close, @NonNull TextView tip) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.close = close;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegrationCmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the new root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegrationCmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root rather than the parent, and
    // that root is what gets bound.
    View root = inflater.inflate(R.layout.view_integration_cmt, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegrationCmtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewIntegrationCmtBinding((ConstraintLayout) rootView, arrow, close, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
