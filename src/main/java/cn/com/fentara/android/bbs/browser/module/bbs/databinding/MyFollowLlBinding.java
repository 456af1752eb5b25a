/*
 * Binds the my_follow_ll layout, whose root is a LinearLayout, to eight child views: a
 * ViewPagerIndicatorBbs, six TextViews and a ViewPager. The inflate overloads inflate without
 * attaching, add the root to the parent when asked, and then call bind. bind searches the ids one
 * by one in a fixed order and stops at the first absence with a NullPointerException carrying that
 * resource name. A returned instance therefore holds a found view in every field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;

public final class MyFollowLlBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot as a LinearLayout. bind's cast guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerIndicatorBbs hotsaleIndicator;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvForum;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSpecialist;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager viewpager;

  private MyFollowLlBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerIndicatorBbs hotsaleIndicator, @NonNull TextView tvArticle,
      @NonNull TextView tvForum, @NonNull TextView tvPost, @NonNull TextView tvSerial,
      @NonNull TextView tvSpecialist, @NonNull TextView tvVideo, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.hotsaleIndicator = hotsaleIndicator;
    this.tvArticle = tvArticle;
    this.tvForum = tvForum;
    this.tvPost = tvPost;
    this.tvSerial = tvSerial;
    this.tvSpecialist = tvSpecialist;
    this.tvVideo = tvVideo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and the addView below does the
    // attaching. If attachToParent is true while parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_follow_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowLlBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // Lookup order matters for the error: the indicator is checked first and the viewpager last.
      // If both tv_post and viewpager are missing, the exception names tv_post, because the block
      // exits at the first null.
      id = R.id.hotsale_indicator;
      ViewPagerIndicatorBbs hotsaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hotsaleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_forum;
      TextView tvForum = ViewBindings.findChildViewById(rootView, id);
      if (tvForum == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_specialist;
      TextView tvSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A bound view that is not a LinearLayout throws
      // ClassCastException here.
      return new MyFollowLlBinding((LinearLayout) rootView, hotsaleIndicator, tvArticle, tvForum,
          tvPost, tvSerial, tvSpecialist, tvVideo, viewpager);
    }
    // The resource name has the package:type/entry form. For example, a layout without tv_serial
    // gives a message ending in ":id/tv_serial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
