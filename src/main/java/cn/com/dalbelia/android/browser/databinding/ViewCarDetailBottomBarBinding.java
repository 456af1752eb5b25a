/*
 * Binds the car-detail bottom bar layout to typed fields. Both inflate methods build the tree from
 * view_car_detail_bottom_bar and pass it to bind. bind looks up nine required children beneath a
 * LinearLayout root: text views, an ask-price button, a contact-sales view, a plain gradient View,
 * a nested content LinearLayout and a ConstraintLayout that holds a logo. When every child is
 * found, the binding holds them, and the first absent child stops binding with an exception naming
 * it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCarDetailBottomBarBinding implements ViewBinding {
  /**
   * The outer LinearLayout. bind casts the received view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carAddVsLayout;

  @NonNull
  public final AppCompatTextView carAddVsNumber;

  @NonNull
  public final AppCompatTextView carSerialFenTv;

  /**
   * A separate LinearLayout found by id below the root. The lookup searches the views under
   * rootView, so this is not the root itself.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * Typed only as View, so no more specific widget type is required of it in the layout.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final TextView tvAskPriceButton;

  @NonNull
  public final TextView tvContactSalesBottom;

  /**
   * A container kept alongside its own child vsLogo. Both are looked up from the root, not from
   * each other.
   */
  @NonNull
  public final ConstraintLayout vsContainer;

  @NonNull
  public final ImageView vsLogo;

  private ViewCarDetailBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carAddVsLayout, @NonNull AppCompatTextView carAddVsNumber,
      @NonNull AppCompatTextView carSerialFenTv, @NonNull LinearLayout content,
      @NonNull View gradient, @NonNull TextView tvAskPriceButton,
      @NonNull TextView tvContactSalesBottom, @NonNull ConstraintLayout vsContainer,
      @NonNull ImageView vsLogo) {
    this.rootView = rootView;
    this.carAddVsLayout = carAddVsLayout;
    this.carAddVsNumber = carAddVsNumber;
    this.carSerialFenTv = carSerialFenTv;
    this.content = content;
    this.gradient = gradient;
    this.tvAskPriceButton = tvAskPriceButton;
    this.tvContactSalesBottom = tvContactSalesBottom;
    this.vsContainer = vsContainer;
    this.vsLogo = vsLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container.
   */
  @NonNull
  public static ViewCarDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params matching the parent type. It
    // is added only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_car_detail_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarDetailBottomBarBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it identifies the view that was missing.
    int id;
    // Nine lookups run in declaration order, and any null result breaks to the error path. For
    // example, if vs_container is absent, the check for vs_logo never runs and the message names
    // vs_container.
    missingId: {
      id = R.id.car_add_vs_layout;
      TextView carAddVsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carAddVsLayout == null) {
        break missingId;
      }

      id = R.id.car_add_vs_number;
      AppCompatTextView carAddVsNumber = ViewBindings.findChildViewById(rootView, id);
      if (carAddVsNumber == null) {
        break missingId;
      }

      id = R.id.car_serial_fen_tv;
      AppCompatTextView carSerialFenTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialFenTv == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.tv_ask_price_button;
      TextView tvAskPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPriceButton == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_bottom;
      TextView tvContactSalesBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesBottom == null) {
        break missingId;
      }

      id = R.id.vs_container;
      ConstraintLayout vsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsContainer == null) {
        break missingId;
      }

      id = R.id.vs_logo;
      ImageView vsLogo = ViewBindings.findChildViewById(rootView, id);
      if (vsLogo == null) {
        break missingId;
      }

      // Reached only with all nine views found. The root is cast to LinearLayout here.
      return new ViewCarDetailBottomBarBinding((LinearLayout) rootView, carAddVsLayout,
          carAddVsNumber, carSerialFenTv, content, gradient, tvAskPriceButton,
          tvContactSalesBottom, vsContainer, vsLogo);
    }
    // Maps the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
