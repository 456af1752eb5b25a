/*
 * Binds new_car_adapter_copy, a RelativeLayout root with three ImageViews and one TextView, all
 * required. inflate builds the tree and passes it to bind. bind resolves each ID in field order
 * and throws a NullPointerException with the name of the first missing ID. Its ad field is an
 * ImageView where NewCarAdapterBinding has a TextView, so the two bindings expose different types.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class NewCarAdapterCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so a view of an unrelated type under iv_ad makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdTip;

  @NonNull
  public final ImageView ivHotImage;

  @NonNull
  public final TextView tvHotName;

  private NewCarAdapterCopyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivAdTip, @NonNull ImageView ivHotImage, @NonNull TextView tvHotName) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivAdTip = ivAdTip;
    this.ivHotImage = ivHotImage;
    this.tvHotName = tvHotName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCarAdapterCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarAdapterCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attach is false; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_car_adapter_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCarAdapterCopyBinding bind(@NonNull View rootView) {
    // Records which lookup is running so the error names the missing view.
    int id;
    missingId: {
      // First lookup; if iv_ad is missing, none of the other three views are searched.
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_tip;
      ImageView ivAdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTip == null) {
        break missingId;
      }

      id = R.id.iv_hot_image;
      ImageView ivHotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotImage == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NewCarAdapterCopyBinding((RelativeLayout) rootView, ivAd, ivAdTip, ivHotImage,
          tvHotName);
    }
    // Reached only via a break from one of the four null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
