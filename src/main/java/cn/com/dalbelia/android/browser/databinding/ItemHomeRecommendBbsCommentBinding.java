/*
 * Wraps one inflated list-item layout whose root is a ShadowLayout and holds typed references to
 * its sixteen named child views, so callers avoid repeated id lookups. Callers either use inflate,
 * which inflates R.layout.item_home_recommend_bbs_comment and hands the root to bind, or call bind
 * directly on a tree they already have. bind resolves every child by id and reaches the private
 * constructor only when all sixteen are found, so each public field is non-null once a binding
 * exists. The fields are final and set once, and the object keeps no other state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemHomeRecommendBbsCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ShadowLayout so
   * callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RelativeLayout authorNameLayout;

  @NonNull
  public final RelativeLayout commentReplyLayout;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView ivFaceIcon;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivVIPIcon;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBanZhu;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyAuthor;

  @NonNull
  public final TextView tvTime;

  private ItemHomeRecommendBbsCommentBinding(@NonNull ShadowLayout rootView,
      @NonNull RelativeLayout authorNameLayout, @NonNull RelativeLayout commentReplyLayout,
      @NonNull FrameLayout iconLayout, @NonNull ImageView ivFaceIcon, @NonNull ImageView ivReply,
      @NonNull ImageView ivVIPIcon, @NonNull RelativeLayout timeLayout,
      @NonNull TextView tvAuthorName, @NonNull TextView tvBanZhu, @NonNull TextView tvCarSerial,
      @NonNull TextView tvCity, @NonNull TextView tvFloor, @NonNull TextView tvMessage,
      @NonNull TextView tvReply, @NonNull TextView tvReplyAuthor, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.authorNameLayout = authorNameLayout;
    this.commentReplyLayout = commentReplyLayout;
    this.iconLayout = iconLayout;
    this.ivFaceIcon = ivFaceIcon;
    this.ivReply = ivReply;
    this.ivVIPIcon = ivVIPIcon;
    this.timeLayout = timeLayout;
    this.tvAuthorName = tvAuthorName;
    this.tvBanZhu = tvBanZhu;
    this.tvCarSerial = tvCarSerial;
    this.tvCity = tvCity;
    this.tvFloor = tvFloor;
    this.tvMessage = tvMessage;
    this.tvReply = tvReply;
    this.tvReplyAuthor = tvReplyAuthor;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ShadowLayout and returns the exact root
   * that bind received.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemHomeRecommendBbsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBbsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent,
    // if given, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_recommend_bbs_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so if both authorNameLayout and
   * tvTime are missing, only authorNameLayout is reported.
   */
  @NonNull
  public static ItemHomeRecommendBbsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.authorNameLayout;
      RelativeLayout authorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorNameLayout == null) {
        break missingId;
      }

      id = R.id.commentReplyLayout;
      RelativeLayout commentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivFaceIcon;
      ImageView ivFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceIcon == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.ivVIPIcon;
      ImageView ivVIPIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVIPIcon == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvBanZhu;
      TextView tvBanZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBanZhu == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyAuthor;
      TextView tvReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a ShadowLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ItemHomeRecommendBbsCommentBinding((ShadowLayout) rootView, authorNameLayout,
          commentReplyLayout, iconLayout, ivFaceIcon, ivReply, ivVIPIcon, timeLayout, tvAuthorName,
          tvBanZhu, tvCarSerial, tvCity, tvFloor, tvMessage, tvReply, tvReplyAuthor, tvTime);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing id
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
