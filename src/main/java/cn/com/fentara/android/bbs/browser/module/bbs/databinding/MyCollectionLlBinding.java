/*
 * Binds the my_collection_ll layout, whose root is a LinearLayout, to nine child views: a
 * ViewPagerIndicatorBbs, seven TextViews and a ViewPager. The inflate overloads inflate the layout
 * without attaching it, optionally add the root to the given parent, and then delegate to bind.
 * bind looks up each id in declaration order and throws a NullPointerException for the first
 * missing one. Because the constructor is private and reached only after every lookup succeeds,
 * every public field of an instance is non-null.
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

public final class MyCollectionLlBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout, matching the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located first in bind, so a layout that lacks it fails on hotsale_indicator before any
   * TextView is checked.
   */
  @NonNull
  public final ViewPagerIndicatorBbs hotsaleIndicator;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvForum;

  @NonNull
  public final TextView tvGreenVideo;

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

  private MyCollectionLlBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerIndicatorBbs hotsaleIndicator, @NonNull TextView tvArticle,
      @NonNull TextView tvForum, @NonNull TextView tvGreenVideo, @NonNull TextView tvPost,
      @NonNull TextView tvSerial, @NonNull TextView tvSpecialist, @NonNull TextView tvVideo,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.hotsaleIndicator = hotsaleIndicator;
    this.tvArticle = tvArticle;
    this.tvForum = tvForum;
    this.tvGreenVideo = tvGreenVideo;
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
  public static MyCollectionLlBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent. The root is detached and carries no container
    // layout params, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent supplies only layout params and the explicit
    // addView below attaches the view. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.my_collection_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionLlBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id before testing for null, so after a break the id names exactly
      // the view that failed. For example, if tv_forum is missing, the block exits with id equal
      // to R.id.tv_forum and tv_green_video onward are never searched.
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

      id = R.id.tv_green_video;
      TextView tvGreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenVideo == null) {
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

      // Reached only after all nine lookups returned non-null. The cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new MyCollectionLlBinding((LinearLayout) rootView, hotsaleIndicator, tvArticle,
          tvForum, tvGreenVideo, tvPost, tvSerial, tvSpecialist, tvVideo, viewpager);
    }
    // getResourceName returns package:type/entry, so a missing tv_video produces a message ending
    // in ":id/tv_video". The message names only the first missing id even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
