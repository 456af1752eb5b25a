/*
 * Binds the app_search_general_serial_section_list_item layout, a LinearLayout root with six
 * required descendants, into one object with a final field for each view. Both inflate overloads
 * lead into bind, which can also be called on a root inflated elsewhere. bind finds the views in
 * declaration order and throws a NullPointerException naming the first ID it cannot find. A
 * returned binding therefore always has every field set.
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

public final class AppSearchGeneralSerialSectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the container_ll ID among the root's descendants, not taken from the root itself.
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
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private AppSearchGeneralSerialSectionListItemBinding(@NonNull LinearLayout rootView,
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
   * No parent is given, so the root's layout_ attributes are not applied against any container.
   */
  @NonNull
  public static AppSearchGeneralSerialSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so bind always receives the inflated layout root and not the
    // parent. If attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_search_general_serial_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID failed.
    int id;
    // Breaking out of the label skips the return and reaches the throw. For example, if tv_name is
    // absent, id equals R.id.tv_name at the break and the message reports that name.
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new AppSearchGeneralSerialSectionListItemBinding((LinearLayout) rootView, containerLl,
          searchSerialCarLevel, searchSerialImage, tvBrandName, tvName, tvPrice);
    }
    // getResourceName converts the ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
