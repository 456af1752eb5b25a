/*
 * Binds the post_send_center_tip_layout, whose root is a RelativeLayout, to the single TextView it
 * must contain. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind throws a NullPointerException naming the id when that TextView is
 * absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class PostSendCenterTipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView postSendTipDetail;

  private PostSendCenterTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView postSendTipDetail) {
    this.rootView = rootView;
    this.postSendTipDetail = postSendTipDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSendCenterTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returns detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSendCenterTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_send_center_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostSendCenterTipLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the exception after the block can name it through
    // getResourceName.
    int id;
    missingId: {
      id = R.id.post_send_tip_detail;
      TextView postSendTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (postSendTipDetail == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException even though the TextView was found.
      return new PostSendCenterTipLayoutBinding((RelativeLayout) rootView, postSendTipDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
