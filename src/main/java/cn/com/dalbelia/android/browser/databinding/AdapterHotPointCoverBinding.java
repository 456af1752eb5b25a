/*
 * Binds the adapter_hot_point_cover layout, whose ConstraintLayout root holds a single required
 * ImageView; inflate builds the tree and delegates to bind, which finds that view by id or throws.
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

public final class AdapterHotPointCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  private AdapterHotPointCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotPointCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the three-argument overload attaches it or takes layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotPointCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hot_point_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotPointCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break always means coverIv was not found, and the message names
      // it.
      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new AdapterHotPointCoverBinding((ConstraintLayout) rootView, coverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
