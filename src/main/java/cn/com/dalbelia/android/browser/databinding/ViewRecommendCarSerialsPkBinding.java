/*
 * Binds the nineteen child views of the view_recommend_car_serials_pk layout, plus its
 * ConstraintLayout root, to typed, final fields. The inflate overloads create the root without
 * attaching it, attach it to a parent only on request, and then call bind. bind searches for each
 * view by ID in a fixed order, checks the root type last, and either returns the binding or throws
 * an exception naming the first missing ID. Nothing is shared between instances, and fields never
 * change after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRecommendCarSerialsPkBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. getRoot can therefore
   * return it without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View helpLine;

  @NonNull
  public final ImageView pkBg;

  @NonNull
  public final LinearLayout pkLeftAdvantageLl;

  @NonNull
  public final TextView pkLeftAdvantageTv;

  @NonNull
  public final ImageView pkLeftBg;

  @NonNull
  public final View pkLeftGradientBg;

  @NonNull
  public final ImageView pkLeftSerialsIv;

  @NonNull
  public final TextView pkLeftSerialsPriceTv;

  @NonNull
  public final TextView pkLeftSerialsTv;

  @NonNull
  public final LinearLayout pkRightAdvantageLl;

  @NonNull
  public final TextView pkRightAdvantageTv;

  @NonNull
  public final ImageView pkRightBg;

  @NonNull
  public final View pkRightGradientBg;

  @NonNull
  public final ImageView pkRightSerialsIv;

  @NonNull
  public final TextView pkRightSerialsPriceTv;

  @NonNull
  public final TextView pkRightSerialsTv;

  @NonNull
  public final TextView pkTitleTv;

  @NonNull
  public final CustomDrawableSizeTextView pkViewResultTv;

  /**
   * Reachable only through bind, after every argument has been found and the root has been cast.
   * The constructor just stores each reference.
   */
  private ViewRecommendCarSerialsPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View helpLine, @NonNull ImageView pkBg,
      @NonNull LinearLayout pkLeftAdvantageLl, @NonNull TextView pkLeftAdvantageTv,
      @NonNull ImageView pkLeftBg, @NonNull View pkLeftGradientBg,
      @NonNull ImageView pkLeftSerialsIv, @NonNull TextView pkLeftSerialsPriceTv,
      @NonNull TextView pkLeftSerialsTv, @NonNull LinearLayout pkRightAdvantageLl,
      @NonNull TextView pkRightAdvantageTv, @NonNull ImageView pkRightBg,
      @NonNull View pkRightGradientBg, @NonNull ImageView pkRightSerialsIv,
      @NonNull TextView pkRightSerialsPriceTv, @NonNull TextView pkRightSerialsTv,
      @NonNull TextView pkTitleTv, @NonNull CustomDrawableSizeTextView pkViewResultTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.helpLine = helpLine;
    this.pkBg = pkBg;
    this.pkLeftAdvantageLl = pkLeftAdvantageLl;
    this.pkLeftAdvantageTv = pkLeftAdvantageTv;
    this.pkLeftBg = pkLeftBg;
    this.pkLeftGradientBg = pkLeftGradientBg;
    this.pkLeftSerialsIv = pkLeftSerialsIv;
    this.pkLeftSerialsPriceTv = pkLeftSerialsPriceTv;
    this.pkLeftSerialsTv = pkLeftSerialsTv;
    this.pkRightAdvantageLl = pkRightAdvantageLl;
    this.pkRightAdvantageTv = pkRightAdvantageTv;
    this.pkRightBg = pkRightBg;
    this.pkRightGradientBg = pkRightGradientBg;
    this.pkRightSerialsIv = pkRightSerialsIv;
    this.pkRightSerialsPriceTv = pkRightSerialsPriceTv;
    this.pkRightSerialsTv = pkRightSerialsTv;
    this.pkTitleTv = pkTitleTv;
    this.pkViewResultTv = pkViewResultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root.
   * The caller must add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static ViewRecommendCarSerialsPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendCarSerialsPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. A non-null parent is used only to
    // give the root matching layout params, and any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.view_recommend_car_serials_pk, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewRecommendCarSerialsPkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this block leaves id at the first
    // missing view. The lookups run in alphabetical order of ID name, so that order decides which
    // view is reported when several are missing.
    missingId: {
      id = R.id.barrier;
      // The generic result is cast to Barrier on assignment. A view with this ID but another type
      // throws ClassCastException, not the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.helpLine;
      View helpLine = ViewBindings.findChildViewById(rootView, id);
      if (helpLine == null) {
        break missingId;
      }

      id = R.id.pkBg;
      ImageView pkBg = ViewBindings.findChildViewById(rootView, id);
      if (pkBg == null) {
        break missingId;
      }

      // The left-side lookups run from here through pkLeftSerialsTv. The right-side block that
      // follows repeats the same names in the same order.
      id = R.id.pkLeftAdvantageLl;
      LinearLayout pkLeftAdvantageLl = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftAdvantageLl == null) {
        break missingId;
      }

      id = R.id.pkLeftAdvantageTv;
      TextView pkLeftAdvantageTv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftAdvantageTv == null) {
        break missingId;
      }

      id = R.id.pkLeftBg;
      ImageView pkLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftBg == null) {
        break missingId;
      }

      id = R.id.pkLeftGradientBg;
      View pkLeftGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftGradientBg == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsIv;
      ImageView pkLeftSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsIv == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsPriceTv;
      TextView pkLeftSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.pkLeftSerialsTv;
      TextView pkLeftSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftSerialsTv == null) {
        break missingId;
      }

      // The right-side lookups mirror the left-side block, from the advantage container through
      // the series name text.
      id = R.id.pkRightAdvantageLl;
      LinearLayout pkRightAdvantageLl = ViewBindings.findChildViewById(rootView, id);
      if (pkRightAdvantageLl == null) {
        break missingId;
      }

      id = R.id.pkRightAdvantageTv;
      TextView pkRightAdvantageTv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightAdvantageTv == null) {
        break missingId;
      }

      id = R.id.pkRightBg;
      ImageView pkRightBg = ViewBindings.findChildViewById(rootView, id);
      if (pkRightBg == null) {
        break missingId;
      }

      id = R.id.pkRightGradientBg;
      View pkRightGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (pkRightGradientBg == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsIv;
      ImageView pkRightSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsIv == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsPriceTv;
      TextView pkRightSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.pkRightSerialsTv;
      TextView pkRightSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (pkRightSerialsTv == null) {
        break missingId;
      }

      id = R.id.pkTitleTv;
      TextView pkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.pkViewResultTv;
      // The cast to CustomDrawableSizeTextView happens on assignment, so a plain TextView with
      // this ID throws ClassCastException here.
      CustomDrawableSizeTextView pkViewResultTv = ViewBindings.findChildViewById(rootView, id);
      if (pkViewResultTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups succeed. A root of
      // any other type passes the searches and then throws ClassCastException.
      return new ViewRecommendCarSerialsPkBinding((ConstraintLayout) rootView, barrier, helpLine,
          pkBg, pkLeftAdvantageLl, pkLeftAdvantageTv, pkLeftBg, pkLeftGradientBg, pkLeftSerialsIv,
          pkLeftSerialsPriceTv, pkLeftSerialsTv, pkRightAdvantageLl, pkRightAdvantageTv, pkRightBg,
          pkRightGradientBg, pkRightSerialsIv, pkRightSerialsPriceTv, pkRightSerialsTv, pkTitleTv,
          pkViewResultTv);
    }
    // For example, if pkLeftBg is the first ID not found, the message ends with :id/pkLeftBg, even
    // when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
