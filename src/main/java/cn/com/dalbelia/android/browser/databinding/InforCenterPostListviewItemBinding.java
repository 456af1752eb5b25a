/*
 * Binds the infor_center_post_listview_item layout, a LinearLayout root with nine required
 * children, to typed fields. inflate builds the tree and passes the root to bind, which finds each
 * child by ID and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first absent ID, so a binding never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class InforCenterPostListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout forumLayout;

  @NonNull
  public final ImageView ivImageCover;

  @NonNull
  public final ImageView postTag;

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

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private so that bind, which checks every child first, is the only way to create a binding.
   */
  private InforCenterPostListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout forumLayout, @NonNull ImageView ivImageCover,
      @NonNull ImageView postTag, @NonNull TextView textViewEditPost,
      @NonNull TextView textViewRecord, @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle, @NonNull TextView textviewForum,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.forumLayout = forumLayout;
    this.ivImageCover = ivImageCover;
    this.postTag = postTag;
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
  public static InforCenterPostListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterPostListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false makes inflate return the inflated root; the
    // three-argument form with false is the one that lets a caller supply the container without
    // adding the view to it.
    View root = inflater.inflate(R.layout.infor_center_post_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterPostListviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null, so id ends up holding
      // the one to report.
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

      id = R.id.post_tag;
      ImageView postTag = ViewBindings.findChildViewById(rootView, id);
      if (postTag == null) {
        break missingId;
      }

      // textView_editPost becomes textViewEditPost: underscores go and the following letter is
      // upper-cased.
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

      // textview_forum differs from textView_title only in case, which carries into the fields
      // textviewForum and textViewTitle; the two spellings are separate IDs.
      id = R.id.textview_forum;
      TextView textviewForum = ViewBindings.findChildViewById(rootView, id);
      if (textviewForum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; several are TextView, so a
      // swap would compile and bind the wrong views.
      return new InforCenterPostListviewItemBinding((LinearLayout) rootView, forumLayout,
          ivImageCover, postTag, textViewEditPost, textViewRecord, textViewTime, textViewTitle,
          textviewForum, titleLayout);
    }
    // id is the last value written before the break, e.g. title_layout when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
