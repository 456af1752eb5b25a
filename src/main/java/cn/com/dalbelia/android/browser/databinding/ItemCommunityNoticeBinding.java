/*
 * Wraps the item_community_notice layout, whose root is a CommunityNoticeView with no named
 * children, so the binding holds only the root. Each inflate path calls bind, which checks for
 * null and casts.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.find.widget.CommunityNoticeView;

public final class ItemCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final CommunityNoticeView rootView;

  private ItemCommunityNoticeBinding(@NonNull CommunityNoticeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the notice root, not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CommunityNoticeView.
    return new ItemCommunityNoticeBinding((CommunityNoticeView) rootView);
  }
}
