/*
 * Binds the protocol simple-setting layout, rooted at a LinearLayout, to typed references for four
 * child views. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the four children in field order and throws a NullPointerException naming the first absent id,
 * so a constructed instance has no null fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityProtocolSimpleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a ConstraintLayout Guideline. It is looked up and bound like any other child, so the
   * layout must still contain it under this id.
   */
  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final ImageView tvChangeMode;

  @NonNull
  public final TextView tvContent;

  private ActivityProtocolSimpleSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull Guideline middleLine, @NonNull ImageView tvChangeMode,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.middleLine = middleLine;
    this.tvChangeMode = tvChangeMode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolSimpleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolSimpleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root. Attaching happens separately
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol_simple_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolSimpleSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup returning null breaks out of this block, leaving id on that view for the
    // message after it. For example, a layout lacking only middle_line reports middle_line.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      ImageView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found. A root of
      // another type fails here with ClassCastException.
      return new ActivityProtocolSimpleSettingBinding((LinearLayout) rootView, ivBack, middleLine,
          tvChangeMode, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
