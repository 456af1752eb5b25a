/*
 * Has the same shape as the day binding but inflates pricedown_main_activity_layout_night. It
 * looks up the same fragment_container id, so the night layout must define that id too, or bind
 * throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PricedownMainActivityLayoutNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private PricedownMainActivityLayoutNightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownMainActivityLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownMainActivityLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. This root is
    // what bind requires, and any attaching is left to addView below.
    View root = inflater.inflate(R.layout.pricedown_main_activity_layout_night, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and it needs a non-null parent at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownMainActivityLayoutNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before the lookup so the exception message can name this id if the view is
      // absent.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the night layout's root is not a LinearLayout.
      return new PricedownMainActivityLayoutNightBinding((LinearLayout) rootView, fragmentContainer);
    }
    // Reached only on a failed lookup. The name is built from the id left in the variable, which
    // here is always R.id.fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
