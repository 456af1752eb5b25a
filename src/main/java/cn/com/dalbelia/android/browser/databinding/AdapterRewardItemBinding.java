/*
 * Inflates or wraps the adapter_reward_item layout, whose root is itself a RewardItemView. The
 * binding therefore holds only that root and does no child lookups. Both inflate overloads end in
 * bind, which null-checks and casts the view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.sign.widget.RewardItemView;

public final class AdapterRewardItemBinding implements ViewBinding {
  @NonNull
  private final RewardItemView rootView;

  private AdapterRewardItemBinding(@NonNull RewardItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RewardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. addView below attaches, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a RewardItemView or this cast fails.
    return new AdapterRewardItemBinding((RewardItemView) rootView);
  }
}
