/*
 * Holds typed references to the four required views of the activity_audience_bottom layout, whose
 * top-level view is a RelativeLayout. The inflate overloads create the view tree and pass it to
 * bind. bind checks each child id in order and builds the binding only when all four exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityAudienceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMessageInput;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivRelateIcon;

  @NonNull
  public final ImageView ivShare;

  /**
   * Called only from bind once all four lookups have succeeded, so no field is ever null.
   */
  private ActivityAudienceBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMessageInput, @NonNull ImageView ivDanmu, @NonNull ImageView ivRelateIcon,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.btnMessageInput = btnMessageInput;
    this.ivDanmu = ivDanmu;
    this.ivRelateIcon = ivRelateIcon;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudienceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top-level view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudienceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added just below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audience_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudienceBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // After a break, id holds the id that failed. For example, if btn_message_input and iv_danmu
    // are found but iv_relate_icon is not, iv_share is never looked up and the message names
    // iv_relate_icon.
    missingId: {
      id = R.id.btn_message_input;
      Button btnMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.iv_danmu;
      ImageView ivDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmu == null) {
        break missingId;
      }

      id = R.id.iv_relate_icon;
      ImageView ivRelateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelateIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups, so a top-level view of another
      // type throws ClassCastException only when every child exists.
      return new ActivityAudienceBottomBinding((RelativeLayout) rootView, btnMessageInput, ivDanmu,
          ivRelateIcon, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
