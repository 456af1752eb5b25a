/*
 * Binds the item_video_scene_title layout, a FrameLayout root holding one text view for the scene
 * title tips. Both inflate overloads end in bind, which requires that text view among the root's
 * descendants and throws otherwise.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemVideoSceneTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVideoSceneTitleTips;

  private ItemVideoSceneTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvVideoSceneTitleTips) {
    this.rootView = rootView;
    this.tvVideoSceneTitleTips = tvVideoSceneTitleTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSceneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params, and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSceneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_scene_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSceneTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, tv_video_scene_title_tips is the only id that can reach the error
    // path.
    missingId: {
      id = R.id.tv_video_scene_title_tips;
      TextView tvVideoSceneTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSceneTitleTips == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other type throws a ClassCastException.
      return new ItemVideoSceneTitleBinding((FrameLayout) rootView, tvVideoSceneTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
