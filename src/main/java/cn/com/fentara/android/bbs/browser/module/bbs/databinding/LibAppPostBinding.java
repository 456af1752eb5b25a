/*
 * Wraps the lib_app_post layout by inflating it or taking an already inflated root, then finding
 * eleven child views by id and holding them in final public fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. The
 * constructor is private, so bind is the only place a binding is created. bind checks each
 * required child in a fixed order and stops at the first one missing. The included send-progress
 * view is wrapped in its own nested binding rather than kept as a plain View.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

public final class LibAppPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibBbsPostSendProgressBinding bbsSendProgress;

  @NonNull
  public final ImageView mengcengEditPost;

  @NonNull
  public final RelativeLayout otherNoData;

  @NonNull
  public final PagerIndicator postIndicator;

  @NonNull
  public final TextView postIndicatorPostCream;

  @NonNull
  public final TextView postIndicatorPostMain;

  @NonNull
  public final TextView postIndicatorPostReply;

  @NonNull
  public final TextView postIndicatorPostTravel;

  @NonNull
  public final View postLine;

  @NonNull
  public final ViewPager postViewpager;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before this runs.
   */
  private LibAppPostBinding(@NonNull RelativeLayout rootView,
      @NonNull LibBbsPostSendProgressBinding bbsSendProgress, @NonNull ImageView mengcengEditPost,
      @NonNull RelativeLayout otherNoData, @NonNull PagerIndicator postIndicator,
      @NonNull TextView postIndicatorPostCream, @NonNull TextView postIndicatorPostMain,
      @NonNull TextView postIndicatorPostReply, @NonNull TextView postIndicatorPostTravel,
      @NonNull View postLine, @NonNull ViewPager postViewpager,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.bbsSendProgress = bbsSendProgress;
    this.mengcengEditPost = mengcengEditPost;
    this.otherNoData = otherNoData;
    this.postIndicator = postIndicator;
    this.postIndicatorPostCream = postIndicatorPostCream;
    this.postIndicatorPostMain = postIndicatorPostMain;
    this.postIndicatorPostReply = postIndicatorPostReply;
    this.postIndicatorPostTravel = postIndicatorPostTravel;
    this.postLine = postLine;
    this.postViewpager = postViewpager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false and applied by hand below. The parent still supplies
    // layout params during inflation, and bind receives the new root rather than the parent that
    // an attaching inflate call would return.
    View root = inflater.inflate(R.layout.lib_app_post, parent, false);
    // Passing true with a null parent fails here with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was not found. The checks run top to bottom: if both bbs_send_progress and post_viewpager
    // are absent, the message names bbs_send_progress.
    missingId: {
      id = R.id.bbs_send_progress;
      View bbsSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (bbsSendProgress == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view.
      LibBbsPostSendProgressBinding bbsSendProgress_ = LibBbsPostSendProgressBinding.bind(bbsSendProgress);

      id = R.id.mengceng_edit_post;
      ImageView mengcengEditPost = ViewBindings.findChildViewById(rootView, id);
      if (mengcengEditPost == null) {
        break missingId;
      }

      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      id = R.id.post_indicator;
      PagerIndicator postIndicator = ViewBindings.findChildViewById(rootView, id);
      if (postIndicator == null) {
        break missingId;
      }

      id = R.id.post_indicator_post_cream;
      TextView postIndicatorPostCream = ViewBindings.findChildViewById(rootView, id);
      if (postIndicatorPostCream == null) {
        break missingId;
      }

      id = R.id.post_indicator_post_main;
      TextView postIndicatorPostMain = ViewBindings.findChildViewById(rootView, id);
      if (postIndicatorPostMain == null) {
        break missingId;
      }

      id = R.id.post_indicator_post_reply;
      TextView postIndicatorPostReply = ViewBindings.findChildViewById(rootView, id);
      if (postIndicatorPostReply == null) {
        break missingId;
      }

      id = R.id.post_indicator_post_travel;
      TextView postIndicatorPostTravel = ViewBindings.findChildViewById(rootView, id);
      if (postIndicatorPostTravel == null) {
        break missingId;
      }

      id = R.id.post_line;
      View postLine = ViewBindings.findChildViewById(rootView, id);
      if (postLine == null) {
        break missingId;
      }

      id = R.id.post_viewpager;
      ViewPager postViewpager = ViewBindings.findChildViewById(rootView, id);
      if (postViewpager == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This point is reached only once all eleven lookups succeed. A layout whose top view is not
      // a RelativeLayout throws ClassCastException here.
      return new LibAppPostBinding((RelativeLayout) rootView, bbsSendProgress_, mengcengEditPost,
          otherNoData, postIndicator, postIndicatorPostCream, postIndicatorPostMain,
          postIndicatorPostReply, postIndicatorPostTravel, postLine, postViewpager, relativeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing post_line view yields a message ending in
    // id/post_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a dedicated exception type, for a layout that lacks
    // a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
