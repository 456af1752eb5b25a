/*
 * Binds the lib_fragment_publish_travel layout, a ResizeLayout root holding a BbsRecyclerView, to
 * typed fields. inflate hands the root to bind, which finds the BbsRecyclerView by id and stores
 * the root both as rootView and as travelResizeLayout.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.traveledit.BbsRecyclerView;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibFragmentPublishTravelBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  /**
   * Found by id under the root; bind throws if it is missing.
   */
  @NonNull
  public final BbsRecyclerView travelEditView;

  /**
   * The same view object as rootView, kept under its layout name.
   */
  @NonNull
  public final ResizeLayout travelResizeLayout;

  /**
   * Private, so only bind creates instances, and always with rootView and travelResizeLayout set
   * to the same root.
   */
  private LibFragmentPublishTravelBinding(@NonNull ResizeLayout rootView,
      @NonNull BbsRecyclerView travelEditView, @NonNull ResizeLayout travelResizeLayout) {
    this.rootView = rootView;
    this.travelEditView = travelEditView;
    this.travelResizeLayout = travelResizeLayout;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentPublishTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentPublishTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout params at this point. It is added to afterwards and must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_fragment_publish_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentPublishTravelBinding bind(@NonNull View rootView) {
    int id = R.id.travel_edit_view;
    BbsRecyclerView travelEditView = ViewBindings.findChildViewById(rootView, id);
    // If travel_edit_view is absent, this throws at once and names that resource.
    if (travelEditView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself is used as travelResizeLayout, with no id lookup. The cast throws
    // ClassCastException if the root is not a ResizeLayout.
    ResizeLayout travelResizeLayout = (ResizeLayout) rootView;

    return new LibFragmentPublishTravelBinding((ResizeLayout) rootView, travelEditView,
        travelResizeLayout);
  }
}
