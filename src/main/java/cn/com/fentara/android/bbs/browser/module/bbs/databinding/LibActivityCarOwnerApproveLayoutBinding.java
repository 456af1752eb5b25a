/*
 * Binds the lib_activity_car_owner_approve_layout layout. inflate builds the view tree and hands
 * its root to bind, which finds the web view and the title banner and keeps both with the
 * RelativeLayout root in final fields. The banner is wrapped in a LibAppTopBannerBinding, so its
 * children are reached through titleRoot. If either view is missing, bind throws instead of
 * returning a partial binding.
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
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

public final class LibActivityCarOwnerApproveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseWebView carOwnerApproveWebview;

  @NonNull
  public final LibAppTopBannerBinding titleRoot;

  private LibActivityCarOwnerApproveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseWebView carOwnerApproveWebview, @NonNull LibAppTopBannerBinding titleRoot) {
    this.rootView = rootView;
    this.carOwnerApproveWebview = carOwnerApproveWebview;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityCarOwnerApproveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityCarOwnerApproveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent, and that
    // root is what bind must receive. A given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.lib_activity_car_owner_approve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityCarOwnerApproveLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so it names the missing one on failure.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and success returns from
    // inside it. The throw is therefore reached only when a view is missing, with id naming that
    // view.
    missingId: {
      id = R.id.car_owner_approve_webview;
      BaseWebView carOwnerApproveWebview = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerApproveWebview == null) {
        break missingId;
      }

      id = R.id.title_root;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      LibAppTopBannerBinding binding_titleRoot = LibAppTopBannerBinding.bind(titleRoot);

      return new LibActivityCarOwnerApproveLayoutBinding((RelativeLayout) rootView,
          carOwnerApproveWebview, binding_titleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
