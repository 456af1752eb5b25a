/*
 * Binds the views of the view_community_today_topic layout to typed fields, so callers can reach
 * them without their own findViewById calls. inflate adds the layout's views into the given parent
 * and then passes that same parent to bind, so the parent becomes the binding's root. bind looks
 * up twelve child views by id in a fixed order. It builds the binding only when all of them are
 * found; otherwise it throws an exception naming the first id that was absent. Instances only hold
 * the view references they were given.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ViewCommunityTodayTopicBinding implements ViewBinding {
  /**
   * The view that bind was called with. After inflate, this is the caller's parent container, not
   * a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView smallBg;

  @NonNull
  public final ConstraintLayout todayContentCl;

  @NonNull
  public final ImageView todayTopicArrowIv;

  @NonNull
  public final TextView todayTopicComment2Tv;

  @NonNull
  public final FrameLayout todayTopicCommentFl;

  @NonNull
  public final TextView todayTopicCommentTv;

  @NonNull
  public final ShadowLayout todayTopicDiscussSl;

  @NonNull
  public final TextView todayTopicDiscussTv;

  @NonNull
  public final ImageView todayTopicIv;

  @NonNull
  public final TextView todayTopicNumTv;

  @NonNull
  public final TextView todayTopicTitleTv;

  @NonNull
  public final View topClickView;

  /**
   * Private so that only bind creates instances. bind calls it only after every lookup returned a
   * view, which is why each field can be marked NonNull.
   */
  private ViewCommunityTodayTopicBinding(@NonNull View rootView, @NonNull ImageView smallBg,
      @NonNull ConstraintLayout todayContentCl, @NonNull ImageView todayTopicArrowIv,
      @NonNull TextView todayTopicComment2Tv, @NonNull FrameLayout todayTopicCommentFl,
      @NonNull TextView todayTopicCommentTv, @NonNull ShadowLayout todayTopicDiscussSl,
      @NonNull TextView todayTopicDiscussTv, @NonNull ImageView todayTopicIv,
      @NonNull TextView todayTopicNumTv, @NonNull TextView todayTopicTitleTv,
      @NonNull View topClickView) {
    this.rootView = rootView;
    this.smallBg = smallBg;
    this.todayContentCl = todayContentCl;
    this.todayTopicArrowIv = todayTopicArrowIv;
    this.todayTopicComment2Tv = todayTopicComment2Tv;
    this.todayTopicCommentFl = todayTopicCommentFl;
    this.todayTopicCommentTv = todayTopicCommentTv;
    this.todayTopicDiscussSl = todayTopicDiscussSl;
    this.todayTopicDiscussTv = todayTopicDiscussTv;
    this.todayTopicIv = todayTopicIv;
    this.todayTopicNumTv = todayTopicNumTv;
    this.todayTopicTitleTv = todayTopicTitleTv;
    this.topClickView = topClickView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent, so bind runs on
   * parent itself. Calling this again on the same parent adds another copy of the views with
   * duplicate ids.
   */
  @NonNull
  public static ViewCommunityTodayTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // the argument named, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_community_today_topic, parent);
    return ViewCommunityTodayTopicBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityTodayTopicBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, so after a break it names the view that was
    // missing. The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one is reported. Each result is cast to the declared type: a view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-id path.
      id = R.id.small_bg;
      ImageView smallBg = ViewBindings.findChildViewById(rootView, id);
      if (smallBg == null) {
        break missingId;
      }

      id = R.id.today_content_cl;
      ConstraintLayout todayContentCl = ViewBindings.findChildViewById(rootView, id);
      if (todayContentCl == null) {
        break missingId;
      }

      id = R.id.today_topic_arrow_iv;
      ImageView todayTopicArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicArrowIv == null) {
        break missingId;
      }

      id = R.id.today_topic_comment_2_tv;
      TextView todayTopicComment2Tv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicComment2Tv == null) {
        break missingId;
      }

      id = R.id.today_topic_comment_fl;
      FrameLayout todayTopicCommentFl = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicCommentFl == null) {
        break missingId;
      }

      id = R.id.today_topic_comment_tv;
      TextView todayTopicCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicCommentTv == null) {
        break missingId;
      }

      id = R.id.today_topic_discuss_sl;
      ShadowLayout todayTopicDiscussSl = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicDiscussSl == null) {
        break missingId;
      }

      id = R.id.today_topic_discuss_tv;
      TextView todayTopicDiscussTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicDiscussTv == null) {
        break missingId;
      }

      id = R.id.today_topic_iv;
      ImageView todayTopicIv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicIv == null) {
        break missingId;
      }

      id = R.id.today_topic_num_tv;
      TextView todayTopicNumTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicNumTv == null) {
        break missingId;
      }

      id = R.id.today_topic_title_tv;
      TextView todayTopicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTopicTitleTv == null) {
        break missingId;
      }

      id = R.id.topClickView;
      View topClickView = ViewBindings.findChildViewById(rootView, id);
      if (topClickView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so no argument here is null.
      return new ViewCommunityTodayTopicBinding(rootView, smallBg, todayContentCl, todayTopicArrowIv,
          todayTopicComment2Tv, todayTopicCommentFl, todayTopicCommentTv, todayTopicDiscussSl,
          todayTopicDiscussTv, todayTopicIv, todayTopicNumTv, todayTopicTitleTv, topClickView);
    }
    // Example: if small_bg is found but today_content_cl is not, id still holds
    // R.id.today_content_cl. getResourceName turns it into the full name of the form
    // package:id/today_content_cl for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
