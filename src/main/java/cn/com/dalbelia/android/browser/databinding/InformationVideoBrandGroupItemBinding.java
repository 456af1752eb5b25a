/*
 * Binds the information_video_brand_group_item layout, which has a LinearLayout root and one
 * required TextView; inflate builds the tree, and bind finds that view by id or throws.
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

public final class InformationVideoBrandGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carBrandListviewHeader;

  private InformationVideoBrandGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carBrandListviewHeader) {
    this.rootView = rootView;
    this.carBrandListviewHeader = carBrandListviewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationVideoBrandGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationVideoBrandGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_video_brand_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationVideoBrandGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means car_brand_listview_header was absent.
    missingId: {
      id = R.id.car_brand_listview_header;
      TextView carBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHeader == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new InformationVideoBrandGroupItemBinding((LinearLayout) rootView,
          carBrandListviewHeader);
    }
    // The exception message is the fixed prefix followed by the header's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
