/*
 * Gives typed access to the lib_bbs_not_network layout: one ImageView inside a RelativeLayout
 * root, which is also exposed as reNotNetword. bind finds the image by id and throws a
 * NullPointerException naming it when absent. It takes the root field straight from the passed
 * view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsNotNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotNetwork;

  @NonNull
  public final RelativeLayout reNotNetword;

  private LibBbsNotNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotNetwork, @NonNull RelativeLayout reNotNetword) {
    this.rootView = rootView;
    this.ivNotNetwork = ivNotNetwork;
    this.reNotNetword = reNotNetword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsNotNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsNotNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_not_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsNotNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_not_network;
      ImageView ivNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNotNetwork == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById skips rootView itself.
      // reNotNetword and getRoot are the same object, and the cast throws ClassCastException for a
      // non-RelativeLayout root.
      RelativeLayout reNotNetword = (RelativeLayout) rootView;

      return new LibBbsNotNetworkBinding((RelativeLayout) rootView, ivNotNetwork, reNotNetword);
    }
    // iv_not_network is the only lookup, so it is always the id named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
