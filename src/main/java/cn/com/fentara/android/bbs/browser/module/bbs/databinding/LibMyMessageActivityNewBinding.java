/*
 * Inflates lib_my_message_activity_new, or wraps a copy already inflated, and holds final
 * references to its FrameLayout root and four children: an image, a nested FrameLayout, a
 * RelativeLayout and a ViewPager. Both inflate overloads end in bind. bind checks the four
 * children in a fixed order and throws a NullPointerException naming the first missing ID instead
 * of returning a partial binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibMyMessageActivityNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgBbsAssist999Iv;

  @NonNull
  public final FrameLayout repleyFrameLayout;

  @NonNull
  public final RelativeLayout repleyMessageLayout;

  @NonNull
  public final ViewPager repleyMessageViewpager;

  private LibMyMessageActivityNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgBbsAssist999Iv, @NonNull FrameLayout repleyFrameLayout,
      @NonNull RelativeLayout repleyMessageLayout, @NonNull ViewPager repleyMessageViewpager) {
    this.rootView = rootView;
    this.bgBbsAssist999Iv = bgBbsAssist999Iv;
    this.repleyFrameLayout = repleyFrameLayout;
    this.repleyMessageLayout = repleyMessageLayout;
    this.repleyMessageViewpager = repleyMessageViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static LibMyMessageActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibMyMessageActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so adding to the parent is done only by addView below. That step
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lib_my_message_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibMyMessageActivityNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bg_bbs_assist999_iv;
      ImageView bgBbsAssist999Iv = ViewBindings.findChildViewById(rootView, id);
      if (bgBbsAssist999Iv == null) {
        break missingId;
      }

      id = R.id.repley_frameLayout;
      FrameLayout repleyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (repleyFrameLayout == null) {
        break missingId;
      }

      id = R.id.repley_message_layout;
      RelativeLayout repleyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (repleyMessageLayout == null) {
        break missingId;
      }

      id = R.id.repley_message_viewpager;
      // The ViewPager is looked up last. A missing pager is reported only when the image and both
      // layouts are present.
      ViewPager repleyMessageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (repleyMessageViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new LibMyMessageActivityNewBinding((FrameLayout) rootView, bgBbsAssist999Iv,
          repleyFrameLayout, repleyMessageLayout, repleyMessageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
