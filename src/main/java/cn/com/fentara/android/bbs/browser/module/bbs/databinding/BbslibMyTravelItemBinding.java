/*
 * Binds the bbslib_my_travel_item layout: a LinearLayout root with nine required descendants,
 * namely two RelativeLayouts, one ImageView, five TextViews and one more LinearLayout. inflate
 * creates the tree and passes it to bind. bind looks up each descendant in turn inside a labeled
 * block and either builds the holder or throws with the first missing id's resource name. The
 * private constructor is reachable only from bind, so every public field of an instance is a found
 * view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbslibMyTravelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout forumLayout;

  @NonNull
  public final ImageView ivImageCover;

  @NonNull
  public final TextView textViewEditPost;

  @NonNull
  public final TextView textViewRecord;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewForum;

  /**
   * A descendant of the root, not the root itself, because findChildViewById never matches the
   * view it is called on.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Called only from bind, after all nine lookups have succeeded.
   */
  private BbslibMyTravelItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout forumLayout,
      @NonNull ImageView ivImageCover, @NonNull TextView textViewEditPost,
      @NonNull TextView textViewRecord, @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle, @NonNull TextView textviewForum,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.forumLayout = forumLayout;
    this.ivImageCover = ivImageCover;
    this.textViewEditPost = textViewEditPost;
    this.textViewRecord = textViewRecord;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.textviewForum = textviewForum;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbslibMyTravelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbslibMyTravelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the item root. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.bbslib_my_travel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbslibMyTravelItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any failed lookup skips the return and lands on the error report, carrying the
    // id set just before that lookup.
    missingId: {
      // Lookups run in a fixed order. For example, if bottom_layout and forum_layout exist but
      // iv_image_cover does not, id ends as R.id.iv_image_cover and the six later lookups are
      // skipped.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.forum_layout;
      RelativeLayout forumLayout = ViewBindings.findChildViewById(rootView, id);
      if (forumLayout == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.textView_editPost;
      TextView textViewEditPost = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditPost == null) {
        break missingId;
      }

      id = R.id.textView_record;
      TextView textViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecord == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textview_forum;
      TextView textviewForum = ViewBindings.findChildViewById(rootView, id);
      if (textviewForum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException rather than as a missing-view message.
      return new BbslibMyTravelItemBinding((LinearLayout) rootView, bottomLayout, forumLayout,
          ivImageCover, textViewEditPost, textViewRecord, textViewTime, textViewTitle,
          textviewForum, titleLayout);
    }
    // The int id becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
