/*
 * Binds the my_message_activity_new layout's LinearLayout root and its five required child views,
 * including an androidx ViewPager and a TabPageIndicatorFivePointZeroStyle. inflate builds the
 * tree and hands it to bind. bind resolves every child by id, stops at the first absent one and
 * throws a NullPointerException naming it. The root is never looked up or exposed as a named
 * field: only getRoot returns it. An instance exists only when all five children were found.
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

public final class MyMessageActivityNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class at R.id.message_line satisfies bind.
   */
  @NonNull
  public final View messageLine;

  @NonNull
  public final FrameLayout repleyFrameLayout;

  @NonNull
  public final TabPageIndicatorFivePointZeroStyle repleyMessageIndicator;

  @NonNull
  public final RelativeLayout repleyMessageLayout;

  /**
   * The androidx ViewPager, per the import. A view of a different ViewPager class at this id fails
   * the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager repleyMessageViewpager;

  /**
   * Private, so callers obtain instances only through bind or the inflate overloads that call it.
   */
  private MyMessageActivityNewBinding(@NonNull LinearLayout rootView, @NonNull View messageLine,
      @NonNull FrameLayout repleyFrameLayout,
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
  public static MyMessageActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_message_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageActivityNewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress. If repley_message_layout is missing, the block exits after
    // three passing lookups with id equal to R.id.repley_message_layout.
    int id;
    missingId: {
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
      // The generic lookup casts on assignment. A view of another class at this id throws
      // ClassCastException instead of reaching the missing-view path.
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

      // The root cast runs last, so every missing child is reported before a root that is not a
      // LinearLayout.
      return new MyMessageActivityNewBinding((LinearLayout) rootView, messageLine,
          repleyFrameLayout, repleyMessageIndicator, repleyMessageLayout, repleyMessageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
