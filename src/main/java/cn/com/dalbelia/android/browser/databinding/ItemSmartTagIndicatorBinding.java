/*
 * Wraps an inflated item_smart_tag_indicator layout. It exposes its ConstraintLayout root and the
 * one text view found under it. inflate creates the view tree and hands it to bind. bind checks
 * that smartTagIndicator exists before it builds the instance, and otherwise throws with the id's
 * resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView smartTagIndicator;

  private ItemSmartTagIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView smartTagIndicator) {
    this.rootView = rootView;
    this.smartTagIndicator = smartTagIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTagIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself. The parent, when given, only
   * contributes layout params until addView runs. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemSmartTagIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on a view tree that was inflated elsewhere, provided its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemSmartTagIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets the single failure path share the exception code below instead of
    // throwing inline.
    missingId: {
      id = R.id.smartTagIndicator;
      TextView smartTagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (smartTagIndicator == null) {
        break missingId;
      }

      // Only reached once smartTagIndicator was found.
      return new ItemSmartTagIndicatorBinding((ConstraintLayout) rootView, smartTagIndicator);
    }
    // getResourceName gives the full resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
