/*
 * Binds the find_car_electcar_params layout, whose RelativeLayout root holds one looked-up
 * TextView. The root is exposed twice, through getRoot and through the reHotItemRoot field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FindCarElectcarParamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView electPramsTv;

  /**
   * The same object as rootView. bind assigns it from the root itself, so it needs no ID lookup or
   * null check.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  private FindCarElectcarParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView electPramsTv, @NonNull RelativeLayout reHotItemRoot) {
    this.rootView = rootView;
    this.electPramsTv = electPramsTv;
    this.reHotItemRoot = reHotItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarElectcarParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarElectcarParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent by hand, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.find_car_electcar_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarElectcarParamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup. If it fails, id still holds this ID for the error message.
      id = R.id.elect_prams_tv;
      TextView electPramsTv = ViewBindings.findChildViewById(rootView, id);
      if (electPramsTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

      return new FindCarElectcarParamsBinding((RelativeLayout) rootView, electPramsTv,
          reHotItemRoot);
    }
    // The lookup of elect_prams_tv is the only failure that reaches this line, so the message
    // always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
