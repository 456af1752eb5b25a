/*
 * Holds typed references to the two text views of a panel layout whose root is a ConstraintLayout,
 * so callers reach them without their own lookups. Both inflate overloads end in bind, which finds
 * the children by ID and builds the binding through the private constructor. bind can also be
 * called directly on a view the caller already inflated.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewMeUserInfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPanelText;

  @NonNull
  public final AppCompatTextView tvPanelValue;

  private ViewMeUserInfoPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPanelText, @NonNull AppCompatTextView tvPanelValue) {
    this.rootView = rootView;
    this.tvPanelText = tvPanelText;
    this.tvPanelValue = tvPanelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeUserInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeUserInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate layout parameters while the view
    // stays detached. It also makes inflate return the panel root itself, which bind needs. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_me_user_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeUserInfoPanelBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_panel_text;
      TextView tvPanelText = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelText == null) {
        break missingId;
      }

      id = R.id.tv_panel_value;
      AppCompatTextView tvPanelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even though both children were found.
      return new ViewMeUserInfoPanelBinding((ConstraintLayout) rootView, tvPanelText, tvPanelValue);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to a
    // package:type/entry name for the message. For example, a missing tv_panel_value leaves id at
    // R.id.tv_panel_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
