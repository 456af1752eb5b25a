/*
 * Binds the super_list_head resource, a LinearLayout root holding eight required TextViews whose
 * IDs start with list_head. Either inflate overload ends in bind, which looks the eight up in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. superListHead
 * is not found by lookup; it is the root itself, so it and getRoot() return the same object.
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

public final class SuperListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight header text views. bind looks them up in alphabetical order of their ID names, and
   * that order decides which missing view gets reported.
   */
  @NonNull
  public final TextView listHeadAttention;

  @NonNull
  public final TextView listHeadNewcar;

  @NonNull
  public final TextView listHeadOil;

  @NonNull
  public final TextView listHeadPower;

  @NonNull
  public final TextView listHeadPrice;

  @NonNull
  public final TextView listHeadSale;

  @NonNull
  public final TextView listHeadTechno;

  @NonNull
  public final TextView listHeadTwo;

  /**
   * The same object as rootView, assigned in bind without any ID lookup.
   */
  @NonNull
  public final LinearLayout superListHead;

  private SuperListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listHeadAttention, @NonNull TextView listHeadNewcar,
      @NonNull TextView listHeadOil, @NonNull TextView listHeadPower,
      @NonNull TextView listHeadPrice, @NonNull TextView listHeadSale,
      @NonNull TextView listHeadTechno, @NonNull TextView listHeadTwo,
      @NonNull LinearLayout superListHead) {
    this.rootView = rootView;
    this.listHeadAttention = listHeadAttention;
    this.listHeadNewcar = listHeadNewcar;
    this.listHeadOil = listHeadOil;
    this.listHeadPower = listHeadPower;
    this.listHeadPrice = listHeadPrice;
    this.listHeadSale = listHeadSale;
    this.listHeadTechno = listHeadTechno;
    this.listHeadTwo = listHeadTwo;
    this.superListHead = superListHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the inflated root rather than the parent, so
    // bind sees the header layout; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.super_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set. For example, if list_head_price and
    // list_head_two are both missing, price is checked first, so the message names
    // list_head_price.
    missingId: {
      id = R.id.list_head_attention;
      TextView listHeadAttention = ViewBindings.findChildViewById(rootView, id);
      if (listHeadAttention == null) {
        break missingId;
      }

      id = R.id.list_head_newcar;
      TextView listHeadNewcar = ViewBindings.findChildViewById(rootView, id);
      if (listHeadNewcar == null) {
        break missingId;
      }

      id = R.id.list_head_oil;
      TextView listHeadOil = ViewBindings.findChildViewById(rootView, id);
      if (listHeadOil == null) {
        break missingId;
      }

      id = R.id.list_head_power;
      TextView listHeadPower = ViewBindings.findChildViewById(rootView, id);
      if (listHeadPower == null) {
        break missingId;
      }

      id = R.id.list_head_price;
      TextView listHeadPrice = ViewBindings.findChildViewById(rootView, id);
      if (listHeadPrice == null) {
        break missingId;
      }

      id = R.id.list_head_sale;
      TextView listHeadSale = ViewBindings.findChildViewById(rootView, id);
      if (listHeadSale == null) {
        break missingId;
      }

      id = R.id.list_head_techno;
      TextView listHeadTechno = ViewBindings.findChildViewById(rootView, id);
      if (listHeadTechno == null) {
        break missingId;
      }

      id = R.id.list_head_two;
      TextView listHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (listHeadTwo == null) {
        break missingId;
      }

      // Taken from the root directly, because findChildViewById searches only the root's children.
      // The cast requires a LinearLayout root, so the identical cast in the next statement cannot
      // fail.
      LinearLayout superListHead = (LinearLayout) rootView;

      return new SuperListHeadBinding((LinearLayout) rootView, listHeadAttention, listHeadNewcar,
          listHeadOil, listHeadPower, listHeadPrice, listHeadSale, listHeadTechno, listHeadTwo,
          superListHead);
    }
    // Gives the readable package:type/name form of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
