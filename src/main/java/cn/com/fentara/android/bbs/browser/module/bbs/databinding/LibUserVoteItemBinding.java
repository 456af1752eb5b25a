/*
 * Binds the list row layout lib_user_vote_item, whose root is a LinearLayout holding five required
 * views: a CircularImage, two TextViews, a plain View and an ImageView. Both inflate overloads end
 * in bind, which finds the five views in a fixed order and passes them to the private constructor
 * only when all are present. A missing ID makes bind throw with that ID's resource name instead of
 * returning a binding.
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

/**
 * Gives access to the widgets in {@link cn.com.fentara.android.bbs.browser.module.bbs.R.layout#lib_user_vote_item}.
 */
public final class LibUserVoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so assigning its result to CircularImage inserts a cast. The
   * view with avatar_iv in the layout must be a CircularImage, or bind throws ClassCastException.
   */
  @NonNull
  public final CircularImage avatarIv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View praiseItemLine;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final TextView voteNumTv;

  private LibUserVoteItemBinding(@NonNull LinearLayout rootView, @NonNull CircularImage avatarIv,
      @NonNull TextView nicknameTv, @NonNull View praiseItemLine, @NonNull ImageView vipIv,
      @NonNull TextView voteNumTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.praiseItemLine = praiseItemLine;
    this.vipIv = vipIv;
    this.voteNumTv = voteNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUserVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LibUserVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row's own LinearLayout while still taking layout params from parent
    // when one is given.
    View root = inflater.inflate(R.layout.lib_user_vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order avatar_iv, nickname_tv, praise_item_line, vip_iv, vote_num_tv. For
   * example, if vip_iv is missing, three lookups succeed, the fourth breaks out with id set to
   * R.id.vip_iv, and the message names that ID.
   */
  @NonNull
  public static LibUserVoteItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vote_num_tv;
      TextView voteNumTv = ViewBindings.findChildViewById(rootView, id);
      if (voteNumTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to LinearLayout only here.
      return new LibUserVoteItemBinding((LinearLayout) rootView, avatarIv, nicknameTv,
          praiseItemLine, vipIv, voteNumTv);
    }
    // Resolves the int ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
