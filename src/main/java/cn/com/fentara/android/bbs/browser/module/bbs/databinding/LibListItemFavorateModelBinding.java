/*
 * Inflates lib_list_item_favorate_model, or wraps a copy already inflated, and holds final
 * references to its RelativeLayout root and six children. The children are imageViewCar,
 * imageViewCheck, relativeLayoutCheckbox and the price, serial and title texts. The two inflate
 * overloads delegate to bind. bind checks each child in turn and constructs the binding only when
 * all six exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

public final class LibListItemFavorateModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView imageViewCar;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSerial;

  @NonNull
  public final TextView textViewTitle;

  private LibListItemFavorateModelBinding(@NonNull RelativeLayout rootView,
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
  public static LibListItemFavorateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibListItemFavorateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Adding to it is a
    // separate step that runs only when attachToParent is true, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.lib_list_item_favorate_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibListItemFavorateModelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that was missing.
    // Six views are checked, and the first absent one in this order ends the block.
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LibListItemFavorateModelBinding((RelativeLayout) rootView, imageViewCar,
          imageViewCheck, relativeLayoutCheckbox, textViewPrice, textViewSerial, textViewTitle);
    }
    // If the first three lookups succeed and textView_price is null, the break skips the last two
    // lookups. The message then names textView_price even if textView_serial or textView_title is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
