/*
 * Binds the share-panel layout, a RelativeLayout root with a cancel image and a RecyclerView. The
 * no-parent inflate delegates to the three-argument one, which inflates detached, adds the root to
 * parent only on request, and calls bind. bind returns both views or throws NullPointerException
 * with the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareCancel;

  @NonNull
  public final RecyclerView viewShareRecycler;

  private LayoutViewShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShareCancel,
      @NonNull RecyclerView viewShareRecycler) {
    this.rootView = rootView;
    this.ivShareCancel = ivShareCancel;
    this.viewShareRecycler = viewShareRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; it is attached only if asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_share_cancel;
      ImageView ivShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCancel == null) {
        break missingId;
      }

      id = R.id.view_share_recycler;
      RecyclerView viewShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewShareRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // after both lookups pass.
      return new LayoutViewShareBinding((RelativeLayout) rootView, ivShareCancel, viewShareRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
