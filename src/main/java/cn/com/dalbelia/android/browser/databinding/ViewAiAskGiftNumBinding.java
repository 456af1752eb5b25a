/*
 * Binds the view_ai_ask_gift_num layout, which has two ImageViews and two TextViews under a
 * ConstraintLayout root. Callers use inflate to create the views, or bind to wrap an existing
 * root; both routes go through bind's sequential id lookups. A missing view stops the lookups and
 * raises a NullPointerException that names its resource id. A successful bind yields a binding
 * whose fields are all non-null and final.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiAskGiftNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftInfo;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvNum;

  private ViewAiAskGiftNumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftInfo, @NonNull TextView tvGiftInfo, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftInfo = ivGiftInfo;
    this.tvGiftInfo = tvGiftInfo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiAskGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiAskGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only when requested, so the parent's layout
    // params apply in either case. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_ai_ask_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiAskGiftNumBinding bind(@NonNull View rootView) {
    // Lookups proceed iv_gift, iv_gift_info, tv_gift_info, tv_num. If, for example, only
    // tv_gift_info is absent, the first two succeed, the third breaks out, and the message names
    // tv_gift_info.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_info;
      ImageView ivGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_gift_info;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewAiAskGiftNumBinding((ConstraintLayout) rootView, ivGift, ivGiftInfo,
          tvGiftInfo, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
