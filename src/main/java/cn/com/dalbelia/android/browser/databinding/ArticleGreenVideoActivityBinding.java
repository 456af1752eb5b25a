/*
 * Binds the views of the article_green_video_activity layout, whose root is a FrameLayout, into
 * one holder of nine required children. These include a GreenVideoPlayerView, a
 * GreenVideoGuideView, a VideoStatusLayout and the top-bar controls. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind finds each child by id in a fixed
 * order, then either builds the holder or throws naming the first id it could not find. The
 * holder's fields are final, so views are reached directly without repeated lookups.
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
import cn.com.fentara.android.browser.module.library.carviewoinstructions.errorlayout.VideoStatusLayout;
import cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo.GreenVideoGuideView;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoPlayerView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class ArticleGreenVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final FrameLayout flVideoDetailBack;

  @NonNull
  public final GreenVideoGuideView greenGuideView;

  @NonNull
  public final GreenVideoPlayerView greenPlayerView;

  @NonNull
  public final NewCustomException idShadeView;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final RelativeLayout layoutTopNav;

  @NonNull
  public final VideoStatusLayout videoStatusLayout;

  private ArticleGreenVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView contentTitle,
      @NonNull FrameLayout flVideoDetailBack, @NonNull GreenVideoGuideView greenGuideView,
      @NonNull GreenVideoPlayerView greenPlayerView, @NonNull NewCustomException idShadeView,
      @NonNull ImageView ivVideoShare, @NonNull RelativeLayout layoutTopNav,
      @NonNull VideoStatusLayout videoStatusLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentTitle = contentTitle;
    this.flVideoDetailBack = flVideoDetailBack;
    this.greenGuideView = greenGuideView;
    this.greenPlayerView = greenPlayerView;
    this.idShadeView = idShadeView;
    this.ivVideoShare = ivVideoShare;
    this.layoutTopNav = layoutTopNav;
    this.videoStatusLayout = videoStatusLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleGreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleGreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, whatever the caller passed. Attaching, if asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_green_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleGreenVideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw below,
    // with id left at the value that failed.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.fl_video_detail_back;
      FrameLayout flVideoDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (flVideoDetailBack == null) {
        break missingId;
      }

      id = R.id.green_guide_view;
      GreenVideoGuideView greenGuideView = ViewBindings.findChildViewById(rootView, id);
      if (greenGuideView == null) {
        break missingId;
      }

      id = R.id.green_player_view;
      GreenVideoPlayerView greenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (greenPlayerView == null) {
        break missingId;
      }

      id = R.id.id_shade_view;
      // findChildViewById returns its result as whatever type the variable declares. A view of
      // another class under id_shade_view would therefore fail with ClassCastException on this
      // assignment, not at the null check.
      NewCustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.layout_top_nav;
      RelativeLayout layoutTopNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNav == null) {
        break missingId;
      }

      id = R.id.video_status_layout;
      VideoStatusLayout videoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusLayout == null) {
        break missingId;
      }

      // All nine lookups passed. By contrast, a layout missing only video_status_layout gets
      // through eight lookups and then breaks out instead of reaching here.
      return new ArticleGreenVideoActivityBinding((FrameLayout) rootView, backImage, contentTitle,
          flVideoDetailBack, greenGuideView, greenPlayerView, idShadeView, ivVideoShare,
          layoutTopNav, videoStatusLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
