/*
 * Holds typed references to the views of the my_message_activity_new_night layout, so callers do
 * not look them up again. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves five required child views by ID and throws a NullPointerException naming the first
 * ID it cannot find. On success every field is final and points into that one tree, and getRoot
 * returns its LinearLayout root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicatorFivePointZeroStyle;

public final class MyMessageActivityNewNightBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever view it receives to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View messageLine;

  @NonNull
  public final FrameLayout repleyFrameLayout;

  @NonNull
  public final TabPageIndicatorFivePointZeroStyle repleyMessageIndicator;

  @NonNull
  public final RelativeLayout repleyMessageLayout;

  @NonNull
  public final ViewPager repleyMessageViewpager;

  private MyMessageActivityNewNightBinding(@NonNull LinearLayout rootView,
      @NonNull View messageLine, @NonNull FrameLayout repleyFrameLayout,
      @NonNull TabPageIndicatorFivePointZeroStyle repleyMessageIndicator,
      @NonNull RelativeLayout repleyMessageLayout, @NonNull ViewPager repleyMessageViewpager) {
    this.rootView = rootView;
    this.messageLine = messageLine;
    this.repleyFrameLayout = repleyFrameLayout;
    this.repleyMessageIndicator = repleyMessageIndicator;
    this.repleyMessageLayout = repleyMessageLayout;
    this.repleyMessageViewpager = repleyMessageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageActivityNewNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageActivityNewNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params suited to it; attachToRoot is
    // false so the inflater returns the inflated root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.my_message_activity_new_night, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageActivityNewNightBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails the block is left with id still
    // naming that view, and the error message then reports it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view; e.g. if message_line exists
      // but repley_frameLayout does not, id is left at R.id.repley_frameLayout and the three later
      // lookups never run.
      id = R.id.message_line;
      View messageLine = ViewBindings.findChildViewById(rootView, id);
      if (messageLine == null) {
        break missingId;
      }

      id = R.id.repley_frameLayout;
      FrameLayout repleyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (repleyFrameLayout == null) {
        break missingId;
      }

      id = R.id.repley_message_indicator;
      TabPageIndicatorFivePointZeroStyle repleyMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (repleyMessageIndicator == null) {
        break missingId;
      }

      id = R.id.repley_message_layout;
      RelativeLayout repleyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (repleyMessageLayout == null) {
        break missingId;
      }

      id = R.id.repley_message_viewpager;
      ViewPager repleyMessageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (repleyMessageViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new MyMessageActivityNewNightBinding((LinearLayout) rootView, messageLine,
          repleyFrameLayout, repleyMessageIndicator, repleyMessageLayout, repleyMessageViewpager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
