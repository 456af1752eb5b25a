/*
 * Binds the views of find_car_main_parameter_layout to typed fields, including the custom grid and
 * range seek bar widgets. The binding is built either by inflate here or by
 * FindCarMainBinding.bind, which passes in the view found at main_parameter_ll. bind looks up
 * seven views in a fixed order. It returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;
import cn.com.fentara.android.common.widget.rangebar.AdvancedRangeSeekBar;

public final class FindCarMainParameterLayoutBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; the cast in bind enforces this both for direct inflation and
   * for the nested main_parameter_ll view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baikeJbIcon;

  @NonNull
  public final TextView curScaleTv;

  @NonNull
  public final FixedGridView jbGridView;

  @NonNull
  public final LinearLayout jbTv;

  @NonNull
  public final AdvancedRangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView rangeTxt;

  @NonNull
  public final FrameLayout seekTipsFl;

  private FindCarMainParameterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baikeJbIcon, @NonNull TextView curScaleTv,
      @NonNull FixedGridView jbGridView, @NonNull LinearLayout jbTv,
      @NonNull AdvancedRangeSeekBar rangeSeekBar, @NonNull TextView rangeTxt,
      @NonNull FrameLayout seekTipsFl) {
    this.rootView = rootView;
    this.baikeJbIcon = baikeJbIcon;
    this.curScaleTv = curScaleTv;
    this.jbGridView = jbGridView;
    this.jbTv = jbTv;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeTxt = rangeTxt;
    this.seekTipsFl = seekTipsFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarMainParameterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarMainParameterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies LayoutParams for the root; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_car_main_parameter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarMainParameterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so the code after the block can report which lookup failed.
    missingId: {
      id = R.id.baike_jb_icon;
      ImageView baikeJbIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeJbIcon == null) {
        break missingId;
      }

      id = R.id.curScaleTv;
      TextView curScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (curScaleTv == null) {
        break missingId;
      }

      id = R.id.jbGridView;
      // The custom grid and seek bar types are checked by the assignment cast, so a layout that
      // declares a different class here fails with a ClassCastException, not the missing-view
      // message.
      FixedGridView jbGridView = ViewBindings.findChildViewById(rootView, id);
      if (jbGridView == null) {
        break missingId;
      }

      id = R.id.jb_tv;
      LinearLayout jbTv = ViewBindings.findChildViewById(rootView, id);
      if (jbTv == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      AdvancedRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeTxt;
      TextView rangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangeTxt == null) {
        break missingId;
      }

      id = R.id.seekTipsFl;
      FrameLayout seekTipsFl = ViewBindings.findChildViewById(rootView, id);
      if (seekTipsFl == null) {
        break missingId;
      }

      // Every local here is non-null because each null case broke out of the block above.
      return new FindCarMainParameterLayoutBinding((LinearLayout) rootView, baikeJbIcon, curScaleTv,
          jbGridView, jbTv, rangeSeekBar, rangeTxt, seekTipsFl);
    }
    // Runs only after a break; getResourceName gives the full name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
