/*
 * Gathers the eight children of the player frame layout into one object with public final fields,
 * from the video TextureView to the loading, progress and control views. inflate builds
 * R.layout.layout_green_player_view and hands the new root to bind. bind resolves each child by
 * ID, casts the root to FrameLayout, and only then calls the private constructor. A missing child
 * ends with a NullPointerException naming its resource, so no partly filled instance is ever
 * returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.view.IconProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;

public final class LayoutGreenPlayerViewBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout. The fields below are looked up beneath it rather than being
   * the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final TextureView videoPlayerTextureview;

  @NonNull
  public final IconProgressView viewIconBrightnessProgress;

  @NonNull
  public final IconProgressView viewIconSoundProgress;

  @NonNull
  public final LinearLayout viewSwitchLandscape;

  @NonNull
  public final LottieAnimationView viewVideoLoading;

  private LayoutGreenPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull LoadingView loadingView,
      @NonNull ImageView playVideoIcon, @NonNull TextureView videoPlayerTextureview,
      @NonNull IconProgressView viewIconBrightnessProgress,
      @NonNull IconProgressView viewIconSoundProgress, @NonNull LinearLayout viewSwitchLandscape,
      @NonNull LottieAnimationView viewVideoLoading) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.playVideoIcon = playVideoIcon;
    this.videoPlayerTextureview = videoPlayerTextureview;
    this.viewIconBrightnessProgress = viewIconBrightnessProgress;
    this.viewIconSoundProgress = viewIconSoundProgress;
    this.viewSwitchLandscape = viewSwitchLandscape;
    this.viewVideoLoading = viewVideoLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own FrameLayout. The
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_green_player_view, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before searching. A break therefore leaves the ID of the
      // first missing view, in declaration order from layout_bottom through view_video_loading.
      // For example, a layout without play_video_icon reports that ID even if later views are also
      // absent.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.play_video_icon;
      ImageView playVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIcon == null) {
        break missingId;
      }

      id = R.id.video_player_textureview;
      TextureView videoPlayerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerTextureview == null) {
        break missingId;
      }

      // The two IconProgressView fields are found by separate IDs, so the layout must contain both
      // even though they share a type.
      id = R.id.view_icon_brightness_progress;
      IconProgressView viewIconBrightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.view_icon_sound_progress;
      IconProgressView viewIconSoundProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewIconSoundProgress == null) {
        break missingId;
      }

      id = R.id.view_switch_landscape;
      LinearLayout viewSwitchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchLandscape == null) {
        break missingId;
      }

      id = R.id.view_video_loading;
      LottieAnimationView viewVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLoading == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once every lookup has passed. A root of another type raises
      // ClassCastException instead of the missing-ID error.
      return new LayoutGreenPlayerViewBinding((FrameLayout) rootView, layoutBottom, loadingView,
          playVideoIcon, videoPlayerTextureview, viewIconBrightnessProgress, viewIconSoundProgress,
          viewSwitchLandscape, viewVideoLoading);
    }
    // Resolves the remembered ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
