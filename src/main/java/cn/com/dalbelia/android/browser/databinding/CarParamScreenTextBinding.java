/*
 * Binds the car_param_screen_text layout, whose FrameLayout root must contain an AppCompatTextView
 * with id id_screen_text. inflate creates the view, attaches it to parent only on request, and
 * passes it to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarParamScreenTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The car_param_screen_sprit binding uses the same id, and bind checks only that id and the
   * root's type, so it accepts a FrameLayout root from either layout.
   */
  public final AppCompatTextView idScreenText;

  private CarParamScreenTextBinding(FrameLayout rootView, AppCompatTextView idScreenText) {
    this.rootView = rootView;
    this.idScreenText = idScreenText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarParamScreenTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarParamScreenTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_param_screen_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarParamScreenTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.id_screen_text;
      AppCompatTextView idScreenText = ViewBindings.findChildViewById(rootView, R.id.id_screen_text);
      if (idScreenText == null) {
        break missingId;
      }
      return new CarParamScreenTextBinding((FrameLayout) rootView, idScreenText);
    }
    // Reached only when the lookup returns null; the message carries the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
