/*
 * Binds the view_recommend_video_list layout, whose root must be a LinearLayout, to a typed
 * reference to its RecyclerView. Here inflate creates a standalone root instead of filling the
 * parent. It inflates with attachToRoot false, so parent only supplies layout parameters, adds the
 * root to parent by hand when asked, and then binds the new root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendVideo;

  private ViewRecommendVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendVideo) {
    this.rootView = rootView;
    this.rvRecommendVideo = rvRecommendVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recommend_video_list, parent, false);
    // Attaching after a non-attaching inflate keeps root as the inflated view rather than the
    // parent; passing attachToParent as true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.rv_recommend_video;
      RecyclerView rvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewRecommendVideoListBinding((LinearLayout) rootView, rvRecommendVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
