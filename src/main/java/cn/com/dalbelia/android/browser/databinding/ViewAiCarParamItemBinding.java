/*
 * Binds a parameter row whose root is a LinearLayout holding a title text and a value text.
 * inflate creates the row's own root, binds it and only optionally adds it to a parent, so getRoot
 * returns the LinearLayout itself.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarParamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvParamTitle;

  @NonNull
  public final AppCompatTextView tvParamValue;

  private ViewAiCarParamItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvParamTitle, @NonNull AppCompatTextView tvParamValue) {
    this.rootView = rootView;
    this.tvParamTitle = tvParamTitle;
    this.tvParamValue = tvParamValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a row with no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without attaching; attachToParent true needs a non-null parent, because parent.addView
    // is then called on it.
    View root = inflater.inflate(R.layout.view_ai_car_param_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarParamItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_param_title;
      AppCompatTextView tvParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTitle == null) {
        break missingId;
      }

      id = R.id.tv_param_value;
      AppCompatTextView tvParamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamValue == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; binding any other view type throws
      // ClassCastException after both children were found.
      return new ViewAiCarParamItemBinding((LinearLayout) rootView, tvParamTitle, tvParamValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
