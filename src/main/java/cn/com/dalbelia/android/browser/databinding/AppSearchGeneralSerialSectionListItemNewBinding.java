/*
 * Binds the app_search_general_serial_section_list_item_new layout to one object with a final
 * field per view. It looks up the same six IDs, with the same view types, as the non-new list item
 * binding. Only the layout resource that inflate reads differs. Both inflate overloads end in
 * bind, and bind either returns a binding with every view found or throws a NullPointerException
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchGeneralSerialSectionListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants. The root itself is kept separately in rootView.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView searchSerialCarLevel;

  @NonNull
  public final ImageView searchSerialImage;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private AppSearchGeneralSerialSectionListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull TextView searchSerialCarLevel,
      @NonNull ImageView searchSerialImage, @NonNull TextView tvBrandName,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.searchSerialCarLevel = searchSerialCarLevel;
    this.searchSerialImage = searchSerialImage;
    this.tvBrandName = tvBrandName;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no container-specific layout parameters are built for the root.
   */
  @NonNull
  public static AppSearchGeneralSerialSectionListItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionListItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root and not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_search_general_serial_section_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionListItemNewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so it names the failing view once control leaves the block.
    int id;
    // The lookups run in a fixed order: container_ll, search_serial_car_level,
    // search_serial_image, tv_brand_name, tv_name, tv_price. The first null breaks to the throw,
    // so with search_serial_image missing the message names search_serial_image and the later
    // views are never searched.
    missingId: {
      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.search_serial_car_level;
      TextView searchSerialCarLevel = ViewBindings.findChildViewById(rootView, id);
      if (searchSerialCarLevel == null) {
        break missingId;
      }

      id = R.id.search_serial_image;
      ImageView searchSerialImage = ViewBindings.findChildViewById(rootView, id);
      if (searchSerialImage == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Any other type throws ClassCastException.
      return new AppSearchGeneralSerialSectionListItemNewBinding((LinearLayout) rootView,
          containerLl, searchSerialCarLevel, searchSerialImage, tvBrandName, tvName, tvPrice);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
