/*
 * Wraps the lib_praise_cool_item layout so callers reach its avatar, nickname, divider line,
 * praise icon and VIP icon through typed fields. Either inflate overload builds the view tree and
 * hands it to bind, which finds all five children and throws on the first one absent. bind can
 * also be called alone on a tree that already exists.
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
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

public final class LibPraiseCoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage avatarIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final View praiseItemLine;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final ImageView vipIv;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null.
   */
  private LibPraiseCoolItemBinding(@NonNull LinearLayout rootView, @NonNull CircularImage avatarIv,
      @NonNull TextView nicknameTv, @NonNull View praiseItemLine, @NonNull ImageView praiseIv,
      @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.praiseItemLine = praiseItemLine;
    this.praiseIv = praiseIv;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPraiseCoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPraiseCoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; attaching is done by hand below. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lib_praise_cool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPraiseCoolItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when a failed check breaks out of this block, it still
    // holds the missing ID; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.avatar_iv;
      CircularImage avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.praise_item_line;
      View praiseItemLine = ViewBindings.findChildViewById(rootView, id);
      if (praiseItemLine == null) {
        break missingId;
      }

      id = R.id.praise_iv;
      ImageView praiseIv = ViewBindings.findChildViewById(rootView, id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here even if every child was found.
      return new LibPraiseCoolItemBinding((LinearLayout) rootView, avatarIv, nicknameTv,
          praiseItemLine, praiseIv, vipIv);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/avatar_iv, so
    // the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
