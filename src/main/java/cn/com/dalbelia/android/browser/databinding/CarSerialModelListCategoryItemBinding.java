/*
 * Wraps the category-row layout in an object whose final fields point at its views: the
 * RelativeLayout root, a name TextView and an arrow ImageView. Both inflate overloads build the
 * view tree and pass it to bind, which finds each child by id and throws on the first one absent,
 * so callers get either a complete binding or an exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialModelListCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of finding a child, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout carSerialModelListCategoryItem;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView clickArrowHint;

  private CarSerialModelListCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carSerialModelListCategoryItem, @NonNull TextView categoryName,
      @NonNull ImageView clickArrowHint) {
    this.rootView = rootView;
    this.carSerialModelListCategoryItem = carSerialModelListCategoryItem;
    this.categoryName = categoryName;
    this.clickArrowHint = clickArrowHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelListCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent without adding the view; adding happens only below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.car_serial_model_list_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialModelListCategoryItemBinding bind(@NonNull View rootView) {
    RelativeLayout carSerialModelListCategoryItem = (RelativeLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // child for the message after the block.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.click_arrow_hint;
      ImageView clickArrowHint = ViewBindings.findChildViewById(rootView, id);
      if (clickArrowHint == null) {
        break missingId;
      }

      return new CarSerialModelListCategoryItemBinding((RelativeLayout) rootView,
          carSerialModelListCategoryItem, categoryName, clickArrowHint);
    }
    // getResourceName turns the numeric id into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
