/*
 * Binds the recommend-serial item layout: a LinearLayout root with an avatar ImageView, a tag
 * ImageView and a name TextView. inflate creates the view tree and delegates to bind. bind
 * resolves the three children in the order avatar, tag, name, and builds the binding only when all
 * of them are present.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsRecommendSerialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSerialAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvSerialName;

  private LibBbsRecommendSerialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSerialAvatar, @NonNull ImageView ivTag,
      @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.ivSerialAvatar = ivSerialAvatar;
    this.ivTag = ivTag;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsRecommendSerialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsRecommendSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater take layout parameters from the
    // parent while still returning the item root. The addView call below then attaches it when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_recommend_serial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsRecommendSerialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id set to the id that failed and breaks out of the block. For
    // example, with the tag image absent, id is iv_tag, the avatar found earlier is discarded and
    // the name lookup never runs.
    missingId: {
      id = R.id.iv_serial_avatar;
      ImageView ivSerialAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSerialAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      return new LibBbsRecommendSerialItemBinding((LinearLayout) rootView, ivSerialAvatar, ivTag,
          tvSerialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
