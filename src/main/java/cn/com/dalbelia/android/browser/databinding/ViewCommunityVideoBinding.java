/*
 * Binds the view_community_video layout to typed fields. These are ten views: text and image
 * views, two ConstraintLayout Guidelines, and the widgets CommunityMultiPicFootView and
 * CommunityUserView. inflate adds the layout's views to the given parent and binds that parent, so
 * the binding's root is the caller's container. bind looks up every view by id in a fixed order
 * and throws an exception naming the first missing one. Only when all ten are found does it
 * construct the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;

public final class ViewCommunityVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CommunityMultiPicFootView footView;

  /**
   * A Guideline is a ConstraintLayout helper view. It is looked up and required like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView playIv;

  /**
   * Bound as an ImageView despite the Tv suffix, so code using it must treat it as an image view.
   */
  @NonNull
  public final ImageView superiorTagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CommunityUserView userView;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * Private so that bind, which has already checked every lookup, is the only way to build an
   * instance.
   */
  private ViewCommunityVideoBinding(@NonNull View rootView, @NonNull TextView contentTv,
      @NonNull ImageView coverIv, @NonNull CommunityMultiPicFootView footView,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull ImageView playIv,
      @NonNull ImageView superiorTagTv, @NonNull TextView titleTv,
      @NonNull CommunityUserView userView, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.coverIv = coverIv;
    this.footView = footView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.playIv = playIv;
    this.superiorTagTv = superiorTagTv;
    this.titleTv = titleTv;
    this.userView = userView;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the NonNull annotation has no run-time effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the views to parent, and bind is then run on parent, so
    // getRoot returns that same container.
    inflater.inflate(R.layout.view_community_video, parent);
    return ViewCommunityVideoBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it naming the missing view. The labeled
    // block sends every failed lookup to the single error path below.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order is reported. A view of the wrong class under an id throws ClassCastException here
      // instead.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.foot_view;
      CommunityMultiPicFootView footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // This id uses camelCase, unlike most ids here, and the layout must use exactly this
      // spelling for the lookup to succeed.
      id = R.id.superiorTagTv;
      ImageView superiorTagTv = ViewBindings.findChildViewById(rootView, id);
      if (superiorTagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_view;
      CommunityUserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new ViewCommunityVideoBinding(rootView, contentTv, coverIv, footView, gEnd, gStart,
          playIv, superiorTagTv, titleTv, userView, videoTimeTv);
    }
    // Example: if content_tv through play_iv are found but superiorTagTv is not, id still holds
    // R.id.superiorTagTv, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
