/*
 * Binds view_ai_car_dealer_card, whose root is a LinearLayout holding two AiCarDealerItem
 * children. Unlike the parent-bound bindings, this layout is inflated as its own view, and bind
 * casts that view to LinearLayout so getRoot can return it typed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.card.AiCarDealerItem;

public final class ViewAiCarDealerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiCarDealerItem left;

  @NonNull
  public final AiCarDealerItem right;

  private ViewAiCarDealerCardBinding(@NonNull LinearLayout rootView,
      @NonNull AiCarDealerItem left, @NonNull AiCarDealerItem right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarDealerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view to
   * parent only when attachToParent is true. The one-argument overload passes null and false,
   * giving a detached view.
   */
  @NonNull
  public static ViewAiCarDealerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_car_dealer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it. The ids left and right
   * are checked in that order, and the first missing one is named in the exception.
   */
  @NonNull
  public static ViewAiCarDealerCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.left;
      AiCarDealerItem left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      AiCarDealerItem right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new ViewAiCarDealerCardBinding((LinearLayout) rootView, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
