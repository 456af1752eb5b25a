/*
 * Gives typed access to the single tvCheckMore text view of an inflated item_smart_tag_func_footer
 * layout. The root must be a LinearLayout. Both inflate paths pass through bind, which throws if
 * tvCheckMore cannot be found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagFuncFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckMore;

  private ItemSmartTagFuncFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckMore) {
    this.rootView = rootView;
    this.tvCheckMore = tvCheckMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTagFuncFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added by hand when requested. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemSmartTagFuncFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_func_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTagFuncFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the one lookup fails, control breaks out with id still set to tvCheckMore's id.
    missingId: {
      id = R.id.tvCheckMore;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemSmartTagFuncFooterBinding((LinearLayout) rootView, tvCheckMore);
    }
    // The missing id is reported by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
