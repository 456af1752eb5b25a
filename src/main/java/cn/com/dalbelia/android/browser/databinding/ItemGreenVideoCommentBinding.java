/*
 * Turns a view tree from the item_green_video_comment layout, whose root is a ShadowLayout, into
 * one object holding thirteen typed child references: three RelativeLayout containers, a
 * FrameLayout, three ImageViews and six TextViews. Both inflate overloads build the tree and pass
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind finds
 * each child by id in a fixed order and calls the private constructor only after every lookup has
 * succeeded. As a result, each field of an instance is non-null and refers into the tree returned
 * by getRoot.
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

public final class ItemGreenVideoCommentBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, which returns it typed as
     * ShadowLayout rather than as a plain View.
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
    public final TextView tvMessage;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvReplyAuthor;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvTime;

    private ItemGreenVideoCommentBinding(@NonNull ShadowLayout rootView,
        @NonNull RelativeLayout authorNameLayout, @NonNull RelativeLayout commentReplyLayout,
        @NonNull FrameLayout iconLayout, @NonNull ImageView ivFaceIcon, @NonNull ImageView ivReply,
        @NonNull ImageView ivVIPIcon, @NonNull RelativeLayout timeLayout,
        @NonNull TextView tvAuthorName, @NonNull TextView tvMessage, @NonNull TextView tvReply,
        @NonNull TextView tvReplyAuthor, @NonNull TextView tvReplyContent, @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.authorNameLayout = authorNameLayout;
      this.commentReplyLayout = commentReplyLayout;
      this.iconLayout = iconLayout;
      this.ivFaceIcon = ivFaceIcon;
      this.ivReply = ivReply;
      this.ivVIPIcon = ivVIPIcon;
      this.timeLayout = timeLayout;
      this.tvAuthorName = tvAuthorName;
      this.tvMessage = tvMessage;
      this.tvReply = tvReply;
      this.tvReplyAuthor = tvReplyAuthor;
      this.tvReplyContent = tvReplyContent;
      this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
      return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so the layout
     * params declared on the root are not applied. A container that adds the view later gives it
     * its own default params.
     */
    @NonNull
    public static ItemGreenVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater even when attachToParent is false, so that the root's
     * layout params are built from it. When attachToParent is true the root is then added through
     * addView, before bind runs.
     */
    @NonNull
    public static ItemGreenVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_green_video_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView
     * rather than the root itself.
     */
    @NonNull
    public static ItemGreenVideoCommentBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Thirteen lookups run in field order, and the first null stops the search. So with both
      // ivReply and tvTime absent, only ivReply is reported and tvTime is never looked up.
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

        id = R.id.tvReplyContent;
        TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
        if (tvReplyContent == null) {
          break missingId;
        }

        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
          break missingId;
        }

        // The cast to ShadowLayout throws ClassCastException if rootView is some other view type,
        // since the checks above never test the root's type.
        return new ItemGreenVideoCommentBinding((ShadowLayout) rootView, authorNameLayout,
            commentReplyLayout, iconLayout, ivFaceIcon, ivReply, ivVIPIcon, timeLayout,
            tvAuthorName, tvMessage, tvReply, tvReplyAuthor, tvReplyContent, tvTime);
      }
      // getResourceName turns the int id into a name of the form package:id/ivReply, which makes
      // the exception message readable. An id unknown to the resources would make this call throw
      // Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
