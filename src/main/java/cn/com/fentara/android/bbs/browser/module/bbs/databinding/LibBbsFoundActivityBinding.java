/*
 * Gives callers typed access to the views of the lib_bbs_found_activity layout: a FrameLayout, an
 * indicator LinearLayout, six indicator TextViews, a divider View and a loading view. Both inflate
 * overloads create the layout and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. It resolves every required child by id and fails fast on the first one that
 * is absent. The private constructor sets all fields once, so an instance exists only when every
 * view was found.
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
import cn.com.fentara.android.common.widget.NewCustomException;

public final class LibBbsFoundActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed as LinearLayout because bind casts the passed
   * root to that class.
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
  public final TextView bbsMainIndicatorRecommend;

  @NonNull
  public final TextView bbsMainIndicatorRecord;

  @NonNull
  public final TextView bbsMainIndicatorSerial;

  @NonNull
  public final TextView bbsMainIndicatorTheme;

  @NonNull
  public final View pagerIndicatorLine2;

  /**
   * bind assigns the found child to this type, so the layout element with id view_loading must be
   * this class or a ClassCastException follows.
   */
  @NonNull
  public final NewCustomException viewLoading;

  private LibBbsFoundActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bbsMainFramelayout, @NonNull LinearLayout bbsMainIndicator,
      @NonNull TextView bbsMainIndicatorCollect, @NonNull TextView bbsMainIndicatorLocal,
      @NonNull TextView bbsMainIndicatorRecommend, @NonNull TextView bbsMainIndicatorRecord,
      @NonNull TextView bbsMainIndicatorSerial, @NonNull TextView bbsMainIndicatorTheme,
      @NonNull View pagerIndicatorLine2, @NonNull NewCustomException viewLoading) {
    this.rootView = rootView;
    this.bbsMainFramelayout = bbsMainFramelayout;
    this.bbsMainIndicator = bbsMainIndicator;
    this.bbsMainIndicatorCollect = bbsMainIndicatorCollect;
    this.bbsMainIndicatorLocal = bbsMainIndicatorLocal;
    this.bbsMainIndicatorRecommend = bbsMainIndicatorRecommend;
    this.bbsMainIndicatorRecord = bbsMainIndicatorRecord;
    this.bbsMainIndicatorSerial = bbsMainIndicatorSerial;
    this.bbsMainIndicatorTheme = bbsMainIndicatorTheme;
    this.pagerIndicatorLine2 = pagerIndicatorLine2;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsFoundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsFoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return the
    // parent instead of the new layout root. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lib_bbs_found_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsFoundActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps straight to the error path. At that point id still
    // holds the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. Only that one is
      // reported, even if several are absent.
      id = R.id.bbs_main_framelayout;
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

      id = R.id.bbs_main_indicator_recommend;
      TextView bbsMainIndicatorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicatorRecommend == null) {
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

      id = R.id.view_loading;
      NewCustomException viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout, even when
      // every child was found.
      return new LibBbsFoundActivityBinding((LinearLayout) rootView, bbsMainFramelayout,
          bbsMainIndicator, bbsMainIndicatorCollect, bbsMainIndicatorLocal,
          bbsMainIndicatorRecommend, bbsMainIndicatorRecord, bbsMainIndicatorSerial,
          bbsMainIndicatorTheme, pagerIndicatorLine2, viewLoading);
    }
    // For example, if the local indicator is absent, id still holds R.id.bbs_main_indicator_local.
    // The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
