/*
 * Binds the car_using_activity layout so callers reach its views through typed fields. inflate
 * builds the view tree from the layout resource and passes the root to bind, which finds each
 * required child by id before the private constructor stores them in public final fields. The
 * fields cover a top banner with left, title and right texts, a frame layout, a view named line
 * and a PinnedHeaderListView. An instance exists only when all of them are found; otherwise bind
 * throws a NullPointerException naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

public final class CarUsingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  /**
   * Typed as PinnedHeaderListView, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinnedHeaderListView carUsingActivityPinnedheaderlistview;

  @NonNull
  public final RelativeLayout carUsingBanner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView topRightTv;

  private CarUsingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText,
      @NonNull PinnedHeaderListView carUsingActivityPinnedheaderlistview,
      @NonNull RelativeLayout carUsingBanner, @NonNull FrameLayout frameLayout, @NonNull View line,
      @NonNull TextView textViewTitle, @NonNull TextView topRightTv) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.carUsingActivityPinnedheaderlistview = carUsingActivityPinnedheaderlistview;
    this.carUsingBanner = carUsingBanner;
    this.frameLayout = frameLayout;
    this.line = line;
    this.textViewTitle = textViewTitle;
    this.topRightTv = topRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarUsingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, and bind runs after any addView, so a
   * layout missing a view throws with its root already attached to parent.
   */
  @NonNull
  public static CarUsingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_using_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarUsingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order written; with both frameLayout and top_right_tv missing, id holds
    // R.id.frameLayout at the break and only that name appears in the message.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.car_using_activity_pinnedheaderlistview;
      PinnedHeaderListView carUsingActivityPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (carUsingActivityPinnedheaderlistview == null) {
        break missingId;
      }

      id = R.id.car_using_banner;
      RelativeLayout carUsingBanner = ViewBindings.findChildViewById(rootView, id);
      if (carUsingBanner == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      return new CarUsingActivityBinding((LinearLayout) rootView, appTopBannerLeftText,
          carUsingActivityPinnedheaderlistview, carUsingBanner, frameLayout, line, textViewTitle,
          topRightTv);
    }
    // The message ends with the full resource name in package:type/entry form; an id unknown to
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
