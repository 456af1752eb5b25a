/*
 * Binds the recommended video card layout, a ConstraintLayout root with five required children:
 * duration, play info and title text views, a plain mask view, and an ImageFilterView cover. The
 * inflate overloads pass the inflated root to bind, which looks the children up in that order. It
 * throws a NullPointerException naming the first missing id; otherwise it returns a binding whose
 * fields are all non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutRecommendVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTv;

  /**
   * This field is typed only as View, so any view type under this id is accepted.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView playInfoTv;

  /**
   * ImageFilterView comes from the constraintlayout utils package. A view of another type under
   * this id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageFilterView videoCoverIv;

  @NonNull
  public final TextView videoTitleTv;

  private LayoutRecommendVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationTv, @NonNull View maskView, @NonNull TextView playInfoTv,
      @NonNull ImageFilterView videoCoverIv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.maskView = maskView;
    this.playInfoTv = playInfoTv;
    this.videoCoverIv = videoCoverIv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so bind gets this layout's
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view. For example,
    // with maskView and videoTitleTv both missing, the message names maskView.
    missingId: {
      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.playInfoTv;
      TextView playInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (playInfoTv == null) {
        break missingId;
      }

      id = R.id.videoCoverIv;
      ImageFilterView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRecommendVideoViewBinding((ConstraintLayout) rootView, durationTv, maskView,
          playInfoTv, videoCoverIv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
