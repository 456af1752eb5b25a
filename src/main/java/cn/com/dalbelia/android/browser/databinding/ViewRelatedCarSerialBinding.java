/*
 * Gives typed access to the twelve named views of the view_related_car_serial layout, among them a
 * ConstraintLayout Barrier, a LinearLayout, a RecyclerView and several TextViews. inflate attaches
 * the layout's views straight into a required parent and binds against that parent, so getRoot
 * returns the caller's own ViewGroup. bind resolves the ids one by one in field order and stops at
 * the first miss with an exception that names the resource. A binding object therefore exists only
 * when every one of the twelve views was found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRelatedCarSerialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a layout helper, yet it is looked up like any other view, so it must carry this
   * id in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView carSerialIv;

  @NonNull
  public final TextView carSerialNameTv;

  @NonNull
  public final TextView carSerialPriceTv;

  @NonNull
  public final LinearLayout configLl;

  @NonNull
  public final TextView financeTv;

  @NonNull
  public final TextView focusDescTv;

  @NonNull
  public final RecyclerView focusRv;

  @NonNull
  public final TextView getPriceTv;

  @NonNull
  public final View leftFocusDescLine;

  @NonNull
  public final TextView monthlyPaymentTv;

  @NonNull
  public final View rightFocusDescLine;

  private ViewRelatedCarSerialBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView carSerialIv, @NonNull TextView carSerialNameTv,
      @NonNull TextView carSerialPriceTv, @NonNull LinearLayout configLl,
      @NonNull TextView financeTv, @NonNull TextView focusDescTv, @NonNull RecyclerView focusRv,
      @NonNull TextView getPriceTv, @NonNull View leftFocusDescLine,
      @NonNull TextView monthlyPaymentTv, @NonNull View rightFocusDescLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.carSerialIv = carSerialIv;
    this.carSerialNameTv = carSerialNameTv;
    this.carSerialPriceTv = carSerialPriceTv;
    this.configLl = configLl;
    this.financeTv = financeTv;
    this.focusDescTv = focusDescTv;
    this.focusRv = focusRv;
    this.getPriceTv = getPriceTv;
    this.leftFocusDescLine = leftFocusDescLine;
    this.monthlyPaymentTv = monthlyPaymentTv;
    this.rightFocusDescLine = rightFocusDescLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time; a null parent would leave the views
    // unattached and give bind nothing to search, so the method fails early with the argument's
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate attaches the layout's views to it and returns
    // parent, which is why the result is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_related_car_serial, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRelatedCarSerialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor, so the
    // lines after the block run only on a missing view.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one checked is
      // reported; with both barrier and focusRv absent, the message names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.carSerialIv;
      ImageView carSerialIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialIv == null) {
        break missingId;
      }

      id = R.id.carSerialNameTv;
      TextView carSerialNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialNameTv == null) {
        break missingId;
      }

      id = R.id.carSerialPriceTv;
      TextView carSerialPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialPriceTv == null) {
        break missingId;
      }

      // findChildViewById returns its result through a generic type, so a view of another type
      // under this id fails with ClassCastException at this assignment, not with the missing-view
      // message.
      id = R.id.configLl;
      LinearLayout configLl = ViewBindings.findChildViewById(rootView, id);
      if (configLl == null) {
        break missingId;
      }

      id = R.id.financeTv;
      TextView financeTv = ViewBindings.findChildViewById(rootView, id);
      if (financeTv == null) {
        break missingId;
      }

      id = R.id.focusDescTv;
      TextView focusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (focusDescTv == null) {
        break missingId;
      }

      id = R.id.focusRv;
      RecyclerView focusRv = ViewBindings.findChildViewById(rootView, id);
      if (focusRv == null) {
        break missingId;
      }

      id = R.id.getPriceTv;
      TextView getPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (getPriceTv == null) {
        break missingId;
      }

      id = R.id.leftFocusDescLine;
      View leftFocusDescLine = ViewBindings.findChildViewById(rootView, id);
      if (leftFocusDescLine == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentTv;
      TextView monthlyPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentTv == null) {
        break missingId;
      }

      id = R.id.rightFocusDescLine;
      View rightFocusDescLine = ViewBindings.findChildViewById(rootView, id);
      if (rightFocusDescLine == null) {
        break missingId;
      }

      // Each argument is non-null here, because every lookup above either succeeded or left the
      // block.
      return new ViewRelatedCarSerialBinding(rootView, barrier, carSerialIv, carSerialNameTv,
          carSerialPriceTv, configLl, financeTv, focusDescTv, focusRv, getPriceTv, leftFocusDescLine,
          monthlyPaymentTv, rightFocusDescLine);
    }
    // getResourceName expands the numeric id into its package:type/entry form; a missing
    // monthlyPaymentTv, for example, gives a message ending in id/monthlyPaymentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
