/*
 * Holds typed references to the views of layout lib_car_owner_approve_select_post_activity: a
 * PullToRefreshListView under id approve_post_list and the title bar under title_root, wrapped in
 * its own LibAppTopBannerSimpleBinding. inflate inflates the layout, attaches it to the parent if
 * asked, and calls bind, which checks both ids in order before it builds the instance. The first
 * id not found ends in a NullPointerException that names it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibCarOwnerApproveSelectPostActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a PullToRefreshListView; a view with this id but another class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView approvePostList;

  /**
   * A nested binding, not a View, so the title bar's children are reached through it.
   */
  @NonNull
  public final LibAppTopBannerSimpleBinding titleRoot;

  private LibCarOwnerApproveSelectPostActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView approvePostList,
      @NonNull LibAppTopBannerSimpleBinding titleRoot) {
    this.rootView = rootView;
    this.approvePostList = approvePostList;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true, the root is added by hand below,
    // and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_car_owner_approve_select_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarOwnerApproveSelectPostActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.approve_post_list;
      // If this lookup fails, the break leaves id as R.id.approve_post_list, so the error names
      // approve_post_list and title_root is never looked up.
      PullToRefreshListView approvePostList = ViewBindings.findChildViewById(rootView, id);
      if (approvePostList == null) {
        break missingId;
      }

      id = R.id.title_root;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // The title bar is wrapped only after both views were found; only the return below comes
      // after it.
      LibAppTopBannerSimpleBinding binding_titleRoot = LibAppTopBannerSimpleBinding.bind(titleRoot);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LibCarOwnerApproveSelectPostActivityBinding((RelativeLayout) rootView,
          approvePostList, binding_titleRoot);
    }
    // Only reached through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
