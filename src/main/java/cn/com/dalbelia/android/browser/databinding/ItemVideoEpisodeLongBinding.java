/*
 * Binds the item_video_episode_long layout, a LinearLayout root with a Lottie animation view and a
 * FilterTagView, to typed fields. The inflate overloads create the view tree and route it through
 * bind. bind looks up both children by id and throws, naming the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.filtertag.FilterTagView;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("all")
public final class ItemVideoEpisodeLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; this binding only holds it and neither loads
   * nor starts an animation.
   */
  @NonNull
  public final LottieAnimationView animV;

  /**
   * Typed as FilterTagView. If the layout puts a different view class under this id, assigning the
   * lookup result here throws ClassCastException.
   */
  @NonNull
  public final FilterTagView tvEpisodeTitle;

  private ItemVideoEpisodeLongBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animV, @NonNull FilterTagView tvEpisodeTitle) {
    this.rootView = rootView;
    this.animV = animV;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodeLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodeLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_episode_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodeLongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // anim_v is searched first, so it is the id reported when both children are missing.
      id = R.id.anim_v;
      LottieAnimationView animV = ViewBindings.findChildViewById(rootView, id);
      if (animV == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      FilterTagView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ItemVideoEpisodeLongBinding((LinearLayout) rootView, animV, tvEpisodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
