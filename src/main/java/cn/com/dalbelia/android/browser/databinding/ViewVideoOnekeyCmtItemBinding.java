/*
 * Binds a layout with one required text view: it inflates the layout or takes an inflated tree,
 * finds tv_cmt below the root and keeps it, or throws a NullPointerException naming tv_cmt when it
 * is absent.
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

public final class ViewVideoOnekeyCmtItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCmt;

  private ViewVideoOnekeyCmtItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCmt) {
    this.rootView = rootView;
    this.tvCmt = tvCmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoOnekeyCmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoOnekeyCmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens through addView so that bind
    // always receives the inflated root, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_onekey_cmt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoOnekeyCmtItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cmt;
      TextView tvCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvCmt == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though tv_cmt was found.
      return new ViewVideoOnekeyCmtItemBinding((ConstraintLayout) rootView, tvCmt);
    }
    // With a single lookup, id here can only be R.id.tv_cmt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
