/*
 * Binds the fragment_video_detail_pk_result layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the tree and calls bind, which looks up fourteen child ids in order and
 * passes the results to the private constructor. Unlike the plain view fields, the tv_year view is
 * wrapped by IncludeSelectYearBinding.bind, so that field holds a nested binding object rather
 * than a view. Any id that is not found makes bind throw instead of returning.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class FragmentVideoDetailPkResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView ivLeftBg;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivRightBg;

  @NonNull
  public final LinearLayout llPkCategory;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final CustomDrawableSizeTextView tvLeftSwitch;

  @NonNull
  public final CustomDrawableSizeTextView tvRightSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the object returned by IncludeSelectYearBinding.bind for the view with id tv_year, not
   * that view itself.
   */
  @NonNull
  public final IncludeSelectYearBinding tvYear;

  @NonNull
  public final ConstraintLayout vLeftCar;

  @NonNull
  public final ConstraintLayout vRightCar;

  /**
   * Takes tvYear as the already-built nested binding; every argument was checked by bind before
   * this is called.
   */
  private FragmentVideoDetailPkResultBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline gCenter, @NonNull Guideline gEnd, @NonNull Guideline gStart,
      @NonNull ImageView ivLeftBg, @NonNull ImageView ivPk, @NonNull ImageView ivRightBg,
      @NonNull LinearLayout llPkCategory, @NonNull TableLayout tableLayout,
      @NonNull CustomDrawableSizeTextView tvLeftSwitch,
      @NonNull CustomDrawableSizeTextView tvRightSwitch, @NonNull TextView tvTitle,
      @NonNull IncludeSelectYearBinding tvYear, @NonNull ConstraintLayout vLeftCar,
      @NonNull ConstraintLayout vRightCar) {
    this.rootView = rootView;
    this.gCenter = gCenter;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivLeftBg = ivLeftBg;
    this.ivPk = ivPk;
    this.ivRightBg = ivRightBg;
    this.llPkCategory = llPkCategory;
    this.tableLayout = tableLayout;
    this.tvLeftSwitch = tvLeftSwitch;
    this.tvRightSwitch = tvRightSwitch;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.vLeftCar = vLeftCar;
    this.vRightCar = vRightCar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_detail_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailPkResultBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup; a break leaves it on the first missing one, and the
    // message below is built from it.
    int id;
    missingId: {
      id = R.id.g_center;
      Guideline gCenter = ViewBindings.findChildViewById(rootView, id);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.iv_left_bg;
      ImageView ivLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_right_bg;
      ImageView ivRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.ll_pk_category;
      LinearLayout llPkCategory = ViewBindings.findChildViewById(rootView, id);
      if (llPkCategory == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_switch;
      CustomDrawableSizeTextView tvLeftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSwitch == null) {
        break missingId;
      }

      id = R.id.tv_right_switch;
      CustomDrawableSizeTextView tvRightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      // This lookup asks only for a View because the result is not stored directly; it is passed
      // to IncludeSelectYearBinding.bind once it is known to be non-null.
      View tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }
      // The nested bind runs before v_left_car and v_right_car are looked up, so any failure it
      // raises surfaces before those two ids are checked.
      IncludeSelectYearBinding binding_tvYear = IncludeSelectYearBinding.bind(tvYear);

      id = R.id.v_left_car;
      ConstraintLayout vLeftCar = ViewBindings.findChildViewById(rootView, id);
      if (vLeftCar == null) {
        break missingId;
      }

      id = R.id.v_right_car;
      ConstraintLayout vRightCar = ViewBindings.findChildViewById(rootView, id);
      if (vRightCar == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; binding_tvYear fills the slot where the tv_year
      // field is expected.
      return new FragmentVideoDetailPkResultBinding((NestedScrollView) rootView, gCenter, gEnd,
          gStart, ivLeftBg, ivPk, ivRightBg, llPkCategory, tableLayout, tvLeftSwitch, tvRightSwitch,
          tvTitle, binding_tvYear, vLeftCar, vRightCar);
    }
    // getResourceName gives the full resource name of the id left in id, for example the name of
    // v_right_car when that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
