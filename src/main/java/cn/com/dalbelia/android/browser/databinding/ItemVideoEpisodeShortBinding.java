/*
 * Binds the item_video_episode_short layout, a ConstraintLayout root with a Lottie animation view
 * and two FilterTagView children, to typed final fields. inflate always ends in bind, which
 * resolves the three children in a fixed order and constructs the binding only when all are found.
 * Its shape matches the long episode binding, but it has a second tag view and a different root
 * type.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.filtertag.FilterTagView;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("all")
public final class ItemVideoEpisodeShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animV;

  @NonNull
  public final FilterTagView tvShortEpisode;

  @NonNull
  public final FilterTagView tvShortTitle;

  private ItemVideoEpisodeShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animV, @NonNull FilterTagView tvShortEpisode,
      @NonNull FilterTagView tvShortTitle) {
    this.rootView = rootView;
    this.animV = animV;
    this.tvShortEpisode = tvShortEpisode;
    this.tvShortTitle = tvShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodeShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodeShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. If attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_video_episode_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodeShortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Other layouts use the same anim_v id, but the lookup is scoped to this rootView, so it
      // finds only the view within this item's tree.
      id = R.id.anim_v;
      LottieAnimationView animV = ViewBindings.findChildViewById(rootView, id);
      if (animV == null) {
        break missingId;
      }

      id = R.id.tv_short_episode;
      FilterTagView tvShortEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvShortEpisode == null) {
        break missingId;
      }

      id = R.id.tv_short_title;
      FilterTagView tvShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemVideoEpisodeShortBinding((ConstraintLayout) rootView, animV, tvShortEpisode,
          tvShortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
