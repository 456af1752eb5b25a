/*
 * Wraps an inflated item_community_single_pic layout whose root is a CommunitySinglePicView.
 * Inflation always goes through bind, and the binding exposes only that root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;

public final class ItemCommunitySinglePicBinding implements ViewBinding {
  @NonNull
  private final CommunitySinglePicView rootView;

  private ItemCommunitySinglePicBinding(@NonNull CommunitySinglePicView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunitySinglePicView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitySinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_single_pic, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySinglePicBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, so the failure names the argument instead of surfacing inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommunitySinglePicBinding((CommunitySinglePicView) rootView);
  }
}
