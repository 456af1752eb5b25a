/*
 * Binds a layout with a LinearLayout root and five required children: a CircularImage, two
 * TextViews, a plain View and an ImageView. Inflation always runs through bind, which resolves
 * each child by id and fails on the first absent one with an exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

/**
 * A view binding class for layout {@code user_vote_item.xml}
 */
public final class UserVoteItemBinding implements ViewBinding {
  /**
   * Root view instance which is returned on calling {@code UserVoteItemBinding.getRoot()}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field instance of {@code avatar_iv} view.
   */
  @NonNull
  public final CircularImage avatarIv;

  /**
   * Field instance of {@code nickname_tv} view.
   */
  @NonNull
  public final TextView nicknameTv;

  /**
   * Field instance of {@code praise_item_line} view.
   */
  @NonNull
  public final View praiseItemLine;

  /**
   * Field instance of {@code vip_iv} view.
   */
  @NonNull
  public final ImageView vipIv;

  /**
   * Field instance of {@code vote_num_tv} view.
   */
  @NonNull
  public final TextView voteNumTv;

  /**
   * Takes views that are already resolved and non-null; bind is its only caller.
   */
  private UserVoteItemBinding(@NonNull LinearLayout rootView, @NonNull CircularImage avatarIv,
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
  public static UserVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies LayoutParams; the addView below
    // attaches it. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.user_vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVoteItemBinding bind(@NonNull View rootView) {

    // Each step records its id before its lookup rather than only on a miss, so id always holds
    // the id of the lookup that failed when the block is left by break, giving the same message as
    // recording it on failure.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById is generic, so a view with this id that is not a CircularImage fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      CircularImage avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.praise_item_line;
      View praiseItemLine = ViewBindings.findChildViewById(rootView, R.id.praise_item_line);
      if (praiseItemLine == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, R.id.vip_iv);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vote_num_tv;
      TextView voteNumTv = ViewBindings.findChildViewById(rootView, R.id.vote_num_tv);
      if (voteNumTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new UserVoteItemBinding((LinearLayout) rootView, avatarIv, nicknameTv, praiseItemLine,
          vipIv, voteNumTv);
    }
    // Example: a tree lacking vip_iv arrives here with id equal to R.id.vip_iv, having found the
    // first three views, and getResourceName yields a name ending in id/vip_iv, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
