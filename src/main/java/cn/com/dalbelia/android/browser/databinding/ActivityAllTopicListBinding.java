/*
 * Inflates or binds the layout listing all topics and exposes six required child views beside the
 * ConstraintLayout root. The one-argument inflate passes a null parent to the three-argument form,
 * which always calls bind. bind finds each child by id in declaration order and either builds the
 * binding or throws naming the first missing id. The binding holds only final references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

public final class ActivityAllTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Held as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView categoryTopicTv;

  @NonNull
  public final TextView hotTopicTv;

  @NonNull
  public final ImageView searchIv;

  /**
   * This is the original ViewPager widget, not ViewPager2, so adapter code for it must use the
   * ViewPager API.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAllTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull View bg, @NonNull TextView categoryTopicTv,
      @NonNull TextView hotTopicTv, @NonNull ImageView searchIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bg = bg;
    this.categoryTopicTv = categoryTopicTv;
    this.hotTopicTv = hotTopicTv;
    this.searchIv = searchIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the root is never attached there; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.activity_all_topic_list, parent, false);
    // With attachToParent true the parent must not be null, or addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTopicListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Lookups run back_iv, bg, categoryTopicTv, hotTopicTv, searchIv, viewPager. If bg and
    // viewPager are both absent, bg is the one reported.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.categoryTopicTv;
      TextView categoryTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTopicTv == null) {
        break missingId;
      }

      id = R.id.hotTopicTv;
      TextView hotTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException once all six children are found.
      return new ActivityAllTopicListBinding((ConstraintLayout) rootView, backIv, bg,
          categoryTopicTv, hotTopicTv, searchIv, viewPager);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
