/*
 * Maps the activity_live_publish_detail layout onto typed fields: twelve child views made up of
 * TextViews, an AppCompatTextView, an ImageView, a PCImageView, a LinearLayout and a
 * CustomException view, under a FrameLayout root. inflate creates the tree and forwards it to
 * bind, which searches for all twelve children by id before constructing the binding. No field is
 * optional, so a tree missing any of these ids cannot be bound; bind throws instead of returning a
 * partial object.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

public final class ActivityLivePublishDetailBinding implements ViewBinding {
  /**
   * Stored apart from the twelve children because it is the view the binding was built from, and
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomException exception;

  @NonNull
  public final TextView idPageTitle;

  @NonNull
  public final AppCompatTextView idPlaybackBtn;

  @NonNull
  public final PCImageView ivAvatar;

  @NonNull
  public final ImageView ivFinishBackArrow;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ActivityLivePublishDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException exception, @NonNull TextView idPageTitle,
      @NonNull AppCompatTextView idPlaybackBtn, @NonNull PCImageView ivAvatar,
      @NonNull ImageView ivFinishBackArrow, @NonNull LinearLayout llTime,
      @NonNull TextView tvAdmires, @NonNull TextView tvComment, @NonNull TextView tvFollow,
      @NonNull TextView tvMembers, @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.exception = exception;
    this.idPageTitle = idPageTitle;
    this.idPlaybackBtn = idPlaybackBtn;
    this.ivAvatar = ivAvatar;
    this.ivFinishBackArrow = ivFinishBackArrow;
    this.llTime = llTime;
    this.tvAdmires = tvAdmires;
    this.tvComment = tvComment;
    this.tvFollow = tvFollow;
    this.tvMembers = tvMembers;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root's layout params can be resolved; attaching happens
    // after inflation on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePublishDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, the
    // error below reports exactly that view; for example a tree lacking tv_follow fails there
    // after eight successful lookups, and tv_members, tv_nick and tv_time are never searched.
    missingId: {
      id = R.id.exception;
      // findChildViewById searches the descendants of rootView and returns null on no match; the
      // result is assigned to the declared widget type, so a matching id on a view of another
      // class fails with ClassCastException.
      CustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.id_page_title;
      TextView idPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPageTitle == null) {
        break missingId;
      }

      id = R.id.id_playback_btn;
      AppCompatTextView idPlaybackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idPlaybackBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_finish_back_arrow;
      ImageView ivFinishBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_admires;
      TextView tvAdmires = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is only reached once all twelve lookups succeed.
      return new ActivityLivePublishDetailBinding((FrameLayout) rootView, exception, idPageTitle,
          idPlaybackBtn, ivAvatar, ivFinishBackArrow, llTime, tvAdmires, tvComment, tvFollow,
          tvMembers, tvNick, tvTime);
    }
    // Reached only through a break, never by falling out of the block, since the block ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
