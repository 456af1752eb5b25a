/*
 * Binds the item_home_car_brand_section_name layout, a ConstraintLayout root with one TextView,
 * tvBrandName. The inflate overloads create the layout and hand the root to bind. bind finds
 * tv_brand_name and returns a binding holding it, or throws NullPointerException naming
 * tv_brand_name when it is absent.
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

public final class ItemHomeCarBrandSectionNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBrandName;

    private ItemHomeCarBrandSectionNameBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvBrandName) {
      this.rootView = rootView;
      this.tvBrandName = tvBrandName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent-built LayoutParams at inflation
     * time.
     */
    @NonNull
    public static ItemHomeCarBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCarBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_home_car_brand_section_name, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Works on any already inflated view tree, not only ones created by inflate here, as long as
     * tv_brand_name sits below the given root.
     */
    @NonNull
    public static ItemHomeCarBrandSectionNameBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.tv_brand_name;
        TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
        if (tvBrandName == null) {
          break missingId;
        }

        // The cast throws ClassCastException when rootView is not a ConstraintLayout. A successful
        // return guarantees tvBrandName is non-null.
        return new ItemHomeCarBrandSectionNameBinding((ConstraintLayout) rootView, tvBrandName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
