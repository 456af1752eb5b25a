/*
 * Binds a favorites list row for car models. This row carries the most views of the favorites rows
 * here: an image, a check image, a checkbox container, and price, serial and title texts. inflate
 * builds it from R.layout.list_item_favorate_model and binds its RelativeLayout root. bind
 * searches for the six views in that order. A holder is created only when all six are found;
 * otherwise a NullPointerException names the first one missing, and every later lookup is skipped.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class ListItemFavorateModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
  * View of the imageView_car  {@link RecyclingImageView}
  */
  @NonNull
  public final RecyclingImageView imageViewCar;

  /**
  * View of the imageView_check  {@link ImageView}
  */
  @NonNull
  public final ImageView imageViewCheck;

  /**
  * View of the relativeLayout_checkbox  {@link RelativeLayout}
  */
  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  /**
  * View of the textView_price  {@link TextView}
  */
  @NonNull
  public final TextView textViewPrice;

  /**
  * View of the textView_serial  {@link TextView}
  */
  @NonNull
  public final TextView textViewSerial;

  /**
  * View of the textView_title  {@link TextView}
  */
  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind calls it only after all six lookups return non-null views, which keeps every
   * field non-null.
   */
  private ListItemFavorateModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView imageViewCar, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView textViewPrice,
      @NonNull TextView textViewSerial, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCar = imageViewCar;
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewPrice = textViewPrice;
    this.textViewSerial = textViewSerial;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavorateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavorateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot false defers
    // attaching to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favorate_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavorateModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id on the failed id. For example, if
    // textView_serial is absent, the image, check image, checkbox container and price have been
    // found, id equals R.id.textView_serial at the break, and textView_title is never searched.
    missingId: {
      id = R.id.imageView_car;
      RecyclingImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_serial;
      TextView textViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerial == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemFavorateModelBinding((RelativeLayout) rootView, imageViewCar,
          imageViewCheck, relativeLayoutCheckbox, textViewPrice, textViewSerial, textViewTitle);
    }
    // Reached only through a break; turns id into the full resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
