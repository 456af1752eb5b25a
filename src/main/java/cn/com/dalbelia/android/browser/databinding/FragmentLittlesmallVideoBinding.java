/*
 * Binds fragment_littlesmall_video, a LinearLayout holding two TextViews, a
 * LittleVideoPagerIndicator and a ViewPager, to final fields. inflate creates the view tree and
 * delegates to bind, which checks the four ids in field order. bind either returns a filled
 * instance or throws with the resource name of the first id not found. The fields are assigned
 * once, in the private constructor, and never reassigned.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.LittleVideoPagerIndicator;

public final class FragmentLittlesmallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LittleVideoPagerIndicator videoIndicator;

  @NonNull
  public final ViewPager videoViewpager;

  private FragmentLittlesmallVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull LittleVideoPagerIndicator videoIndicator,
      @NonNull ViewPager videoViewpager) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.videoIndicator = videoIndicator;
    this.videoViewpager = videoViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLittlesmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLittlesmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_littlesmall_video, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLittlesmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order, so when several ids are absent, only the earliest,
      // starting with text_1, appears in the error.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      LittleVideoPagerIndicator videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.video_viewpager;
      ViewPager videoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; text1 and text2 share a type, so swapping
      // them here would still compile.
      return new FragmentLittlesmallVideoBinding((LinearLayout) rootView, text1, text2,
          videoIndicator, videoViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
