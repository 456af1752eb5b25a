/*
 * Turns the task_popup_view layout into an object exposing six child views under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up cl, ivClose, tvCheck, tvExchange, tvGlod and tvMessage in that order. The first absent
 * ID ends the search with a NullPointerException carrying that ID's resource name; only when all
 * six are found does it return a binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class TaskPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvGlod;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once it
   * exists.
   */
  private TaskPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvExchange, @NonNull AppCompatTextView tvGlod,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivClose = ivClose;
    this.tvCheck = tvCheck;
    this.tvExchange = tvExchange;
    this.tvGlod = tvGlod;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. The addView
    // below attaches it when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.task_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPopupViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order matters for the error: if cl and tvMessage are both absent, only cl is reported.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvGlod;
      AppCompatTextView tvGlod = ViewBindings.findChildViewById(rootView, id);
      if (tvGlod == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups, so a wrong root type
      // surfaces here as ClassCastException.
      return new TaskPopupViewBinding((ConstraintLayout) rootView, cl, ivClose, tvCheck, tvExchange,
          tvGlod, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
