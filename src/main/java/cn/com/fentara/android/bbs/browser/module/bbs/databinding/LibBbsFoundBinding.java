/*
 * Gives typed access to the lib_bbs_found layout: a FrameLayout, an indicator LinearLayout, five
 * indicator TextViews and a divider View. Unlike LibBbsFoundActivityBinding, it has no recommend
 * TextView and no loading view. bind checks only the eight ids listed here. Both inflate overloads
 * end in bind. An object is built only once all eight children are found; otherwise a
 * NullPointerException names the first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsFoundBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts whatever root it receives
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bbsMainFramelayout;

  @NonNull
  public final LinearLayout bbsMainIndicator;

  @NonNull
  public final TextView bbsMainIndicatorCollect;

  @NonNull
  public final TextView bbsMainIndicatorLocal;

  @NonNull
  public final TextView bbsMainIndicatorRecord;

  @NonNull
  public final TextView bbsMainIndicatorSerial;

  @NonNull
  public final TextView bbsMainIndicatorTheme;

  @NonNull
  public final View pagerIndicatorLine2;

  private LibBbsFoundBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bbsMainFramelayout, @NonNull LinearLayout bbsMainIndicator,
      @NonNull TextView bbsMainIndicatorCollect, @NonNull TextView bbsMainIndicatorLocal,
      @NonNull TextView bbsMainIndicatorRecord, @NonNull TextView bbsMainIndicatorSerial,
      @NonNull TextView bbsMainIndicatorTheme, @NonNull View pagerIndicatorLine2) {
    this.rootView = rootView;
    this.bbsMainFramelayout = bbsMainFramelayout;
    this.bbsMainIndicator = bbsMainIndicator;
    this.bbsMainIndicatorCollect = bbsMainIndicatorCollect;
    this.bbsMainIndicatorLocal = bbsMainIndicatorLocal;
    this.bbsMainIndicatorRecord = bbsMainIndicatorRecord;
    this.bbsMainIndicatorSerial = bbsMainIndicatorSerial;
    this.bbsMainIndicatorTheme = bbsMainIndicatorTheme;
    this.pagerIndicatorLine2 = pagerIndicatorLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind.
    // Attaching is done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bbs_main_framelayout;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when nothing matches.
      FrameLayout bbsMainFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainFramelayout == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator;
      LinearLayout bbsMainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicator == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator_collect;
      TextView bbsMainIndicatorCollect = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorCollect == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator_local;
      TextView bbsMainIndicatorLocal = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorLocal == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator_record;
      TextView bbsMainIndicatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorRecord == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator_serial;
      TextView bbsMainIndicatorSerial = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorSerial == null) {
        break missingId;
      }

      id = R.id.bbs_main_indicator_theme;
      TextView bbsMainIndicatorTheme = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorTheme == null) {
        break missingId;
      }

      id = R.id.pager_indicator_line2;
      View pagerIndicatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorLine2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other view type throws
      // ClassCastException here.
      return new LibBbsFoundBinding((LinearLayout) rootView, bbsMainFramelayout, bbsMainIndicator,
          bbsMainIndicatorCollect, bbsMainIndicatorLocal, bbsMainIndicatorRecord, bbsMainIndicatorSerial,
          bbsMainIndicatorTheme, pagerIndicatorLine2);
    }
    // For example, if pager_indicator_line2 is the first absent view, the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
