/*
 * Binds the three custom views of the fragment_video_introduction layout, whose root is a
 * NestedScrollView. inflate creates the view tree and passes the root to bind. bind looks up
 * recommendVideoListView, relatedCarSerialView and videoIntroductionView in that order. It either
 * returns an instance holding all three or throws, naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.video.view.RecommendVideoListView;
import cn.com.fentara.android.video.view.VideoIntroductionView;
import cn.com.fentara.android.view.RelatedCarSerialView;

public final class FragmentVideoIntroductionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind, and exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecommendVideoListView recommendVideoListView;

  @NonNull
  public final RelatedCarSerialView relatedCarSerialView;

  @NonNull
  public final VideoIntroductionView videoIntroductionView;

  private FragmentVideoIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecommendVideoListView recommendVideoListView,
      @NonNull RelatedCarSerialView relatedCarSerialView,
      @NonNull VideoIntroductionView videoIntroductionView) {
    this.rootView = rootView;
    this.recommendVideoListView = recommendVideoListView;
    this.relatedCarSerialView = relatedCarSerialView;
    this.videoIntroductionView = videoIntroductionView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation, so the returned view is the layout root. A
    // requested attach is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If, for example, relatedCarSerialView is missing, the break leaves id at
    // R.id.relatedCarSerialView, and videoIntroductionView is never looked up.
    missingId: {
      id = R.id.recommendVideoListView;
      RecommendVideoListView recommendVideoListView = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideoListView == null) {
        break missingId;
      }

      id = R.id.relatedCarSerialView;
      RelatedCarSerialView relatedCarSerialView = ViewBindings.findChildViewById(rootView, id);
      if (relatedCarSerialView == null) {
        break missingId;
      }

      id = R.id.videoIntroductionView;
      VideoIntroductionView videoIntroductionView = ViewBindings.findChildViewById(rootView, id);
      if (videoIntroductionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentVideoIntroductionBinding((NestedScrollView) rootView,
          recommendVideoListView, relatedCarSerialView, videoIntroductionView);
    }
    // The numeric id is converted to its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
