/*
 * Binds the two header images of a newbie task layout whose root is a ConstraintLayout. Either
 * inflate overload produces that root view and passes it to bind. bind finds both images by ID and
 * wraps them, together with the root, in a new binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewNewbieTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newbieHeaderBgIv;

  @NonNull
  public final ImageView newbieHeaderIv;

  private ViewNewbieTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newbieHeaderBgIv, @NonNull ImageView newbieHeaderIv) {
    this.rootView = rootView;
    this.newbieHeaderBgIv = newbieHeaderBgIv;
    this.newbieHeaderIv = newbieHeaderIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout parameters are generated for the root and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, which bind needs, rather
    // than parent. Attaching is left to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_newbie_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewbieTaskBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.newbieHeaderBgIv;
      ImageView newbieHeaderBgIv = ViewBindings.findChildViewById(rootView, id);
      if (newbieHeaderBgIv == null) {
        break missingId;
      }

      id = R.id.newbieHeaderIv;
      ImageView newbieHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (newbieHeaderIv == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a different root type throws
      // ClassCastException after both images were already found.
      return new ViewNewbieTaskBinding((ConstraintLayout) rootView, newbieHeaderBgIv, newbieHeaderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
