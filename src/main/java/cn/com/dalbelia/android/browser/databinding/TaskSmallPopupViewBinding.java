/*
 * Turns the task_small_popup_view layout into an object with typed fields for four children of a
 * ConstraintLayout root. bind looks up cl, ivClose, tvCheck and tvGlod in that order. It throws a
 * NullPointerException naming the first absent ID, or returns a binding holding all four. The
 * inflate overloads only build the tree and optionally attach it first.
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

public final class TaskSmallPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvGlod;

  /**
   * Private, so only bind creates instances, and each field it receives has passed a null check.
   */
  private TaskSmallPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvGlod) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivClose = ivClose;
    this.tvCheck = tvCheck;
    this.tvGlod = tvGlod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSmallPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSmallPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params matching that parent while
    // returning the inflated root itself for bind.
    View root = inflater.inflate(R.layout.task_small_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSmallPopupViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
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

      // If only tvGlod is absent, the three earlier lookups succeed and id is left as R.id.tvGlod
      // for the message below.
      id = R.id.tvGlod;
      AppCompatTextView tvGlod = ViewBindings.findChildViewById(rootView, id);
      if (tvGlod == null) {
        break missingId;
      }

      // The cast happens only after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TaskSmallPopupViewBinding((ConstraintLayout) rootView, cl, ivClose, tvCheck,
          tvGlod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
