/*
 * Binds a single-TextView item layout with a FrameLayout root, exposing postTipItemTxt and the
 * root through getRoot. Every path, via either inflate overload or a direct bind call, ends in
 * bind, which throws if post_tip_item_txt cannot be found below the root.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPostSendEndTipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView postTipItemTxt;

  private LibPostSendEndTipItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView postTipItemTxt) {
    this.rootView = rootView;
    this.postTipItemTxt = postTipItemTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostSendEndTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendEndTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent, if given, only
    // supplies layout params, and attaching requires it non-null.
    View root = inflater.inflate(R.layout.lib_post_send_end_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendEndTipItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id that can reach the exception is post_tip_item_txt.
    missingId: {
      id = R.id.post_tip_item_txt;
      TextView postTipItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (postTipItemTxt == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is another type.
      return new LibPostSendEndTipItemBinding((FrameLayout) rootView, postTipItemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
