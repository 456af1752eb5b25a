/*
 * Holds typed references to the views of the find_car_main layout so callers can reach them
 * without repeated id lookups. The inflate overloads create the layout and hand its root to bind.
 * bind finds each required view under that root, wraps the two parameter sections in their own
 * binding objects, and returns a FindCarMainBinding only when every view was found. A missing view
 * ends bind with a NullPointerException that names the first absent id in lookup order.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class FindCarMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind guarantees it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RadioGroup findRadioGroup;

  @NonNull
  public final RadioButton findType1;

  @NonNull
  public final RadioButton findType2;

  @NonNull
  public final TextView landcarTip;

  /**
   * Not a view but the nested binding built from the view with id main_parameter_ll, so its fields
   * reach into that sub-layout.
   */
  @NonNull
  public final FindCarMainParameterLayoutBinding mainParameterLl;

  /**
   * Nested binding built from the view with id other_parameter_ll, in the same way as
   * mainParameterLl.
   */
  @NonNull
  public final FindCarOtherParameterLayoutBinding otherParameterLl;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final LinearLayout resultBtn;

  @NonNull
  public final CustomException resultException;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so instances come only from bind, which has already rejected every null argument
   * before calling it.
   */
  private FindCarMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull RadioGroup findRadioGroup, @NonNull RadioButton findType1,
      @NonNull RadioButton findType2, @NonNull TextView landcarTip,
      @NonNull FindCarMainParameterLayoutBinding mainParameterLl,
      @NonNull FindCarOtherParameterLayoutBinding otherParameterLl, @NonNull LinearLayout resetBtn,
      @NonNull LinearLayout resultBtn, @NonNull CustomException resultException,
      @NonNull TextView resultTv, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.findRadioGroup = findRadioGroup;
    this.findType1 = findType1;
    this.findType2 = findType2;
    this.landcarTip = landcarTip;
    this.mainParameterLl = mainParameterLl;
    this.otherParameterLl = otherParameterLl;
    this.resetBtn = resetBtn;
    this.resultBtn = resultBtn;
    this.resultException = resultException;
    this.resultTv = resultTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build LayoutParams
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; the parent is used only
    // to build the root's LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.find_car_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id being looked up.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself; a
      // view of another class fails the assignment with a ClassCastException instead of breaking
      // out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.find_radio_group;
      RadioGroup findRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (findRadioGroup == null) {
        break missingId;
      }

      id = R.id.find_type1;
      RadioButton findType1 = ViewBindings.findChildViewById(rootView, id);
      if (findType1 == null) {
        break missingId;
      }

      id = R.id.find_type2;
      RadioButton findType2 = ViewBindings.findChildViewById(rootView, id);
      if (findType2 == null) {
        break missingId;
      }

      id = R.id.landcar_tip;
      TextView landcarTip = ViewBindings.findChildViewById(rootView, id);
      if (landcarTip == null) {
        break missingId;
      }

      id = R.id.main_parameter_ll;
      View mainParameterLl = ViewBindings.findChildViewById(rootView, id);
      if (mainParameterLl == null) {
        break missingId;
      }
      // Binding the nested section here means a view missing inside it makes
      // FindCarMainParameterLayoutBinding.bind throw with that inner id, and the view at
      // main_parameter_ll must be a LinearLayout because that bind casts it.
      FindCarMainParameterLayoutBinding binding_mainParameterLl = FindCarMainParameterLayoutBinding.bind(mainParameterLl);

      id = R.id.other_parameter_ll;
      View otherParameterLl = ViewBindings.findChildViewById(rootView, id);
      if (otherParameterLl == null) {
        break missingId;
      }
      // The other section's own bind decides which views must exist inside it, and it can throw
      // before the remaining lookups here run.
      FindCarOtherParameterLayoutBinding binding_otherParameterLl = FindCarOtherParameterLayoutBinding.bind(otherParameterLl);

      id = R.id.resetBtn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resultBtn;
      LinearLayout resultBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultBtn == null) {
        break missingId;
      }

      id = R.id.result_exception;
      CustomException resultException = ViewBindings.findChildViewById(rootView, id);
      if (resultException == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new FindCarMainBinding((RelativeLayout) rootView, bottomLayout, findRadioGroup,
          findType1, findType2, landcarTip, binding_mainParameterLl, binding_otherParameterLl,
          resetBtn, resultBtn, resultException, resultTv, scrollView);
    }
    // Turns the numeric id into its package:type/entry name; for example, if resetBtn and
    // scrollView are both absent, the message names resetBtn because it was looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
