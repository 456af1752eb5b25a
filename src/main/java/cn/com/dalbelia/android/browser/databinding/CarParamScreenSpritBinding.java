/*
 * Binds the car_param_screen_sprit layout: a FrameLayout root with one required AppCompatTextView
 * found by id_screen_text. inflate attaches the root to parent only on request, then bind checks
 * for that view and either returns the binding or throws.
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

public final class CarParamScreenSpritBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView idScreenText;

  private CarParamScreenSpritBinding(FrameLayout rootView, AppCompatTextView idScreenText) {
    this.rootView = rootView;
    this.idScreenText = idScreenText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarParamScreenSpritBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarParamScreenSpritBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_param_screen_sprit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarParamScreenSpritBinding bind(View rootView) {
    int id;
    // With one lookup the block has a single exit: the break fires only when id_screen_text is
    // absent.
    missingId: {
      id = R.id.id_screen_text;
      AppCompatTextView idScreenText = ViewBindings.findChildViewById(rootView, R.id.id_screen_text);
      if (idScreenText == null) {
        break missingId;
      }
      // A root that is not a FrameLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new CarParamScreenSpritBinding((FrameLayout) rootView, idScreenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
