/*
 * Binds the item_community_browse_single_pic layout, a CommunityBrowseSinglePicView root with no
 * bound children, so getRoot returns the binding's only view. Both inflate overloads go into bind,
 * and bind can also wrap a view inflated elsewhere. It null-checks and casts without any id
 * lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityBrowseSinglePicView;

public final class ItemCommunityBrowseSinglePicBinding implements ViewBinding {
  @NonNull
  private final CommunityBrowseSinglePicView rootView;

  private ItemCommunityBrowseSinglePicBinding(@NonNull CommunityBrowseSinglePicView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityBrowseSinglePicView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBrowseSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBrowseSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the root. addView then needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_browse_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBrowseSinglePicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any other root class.
    return new ItemCommunityBrowseSinglePicBinding((CommunityBrowseSinglePicView) rootView);
  }
}
