/*
 * Binds view_car_expenses_header when it is inflated directly into a given container. inflate
 * attaches the layout's contents to parent and binds parent, so the container serves as the root.
 * bind requires eight children beneath it: two constraint Barriers, a LinearLayout, two
 * CustomDrawableSizeTextView labels, two TextViews and a PieChartView. An absent child ends
 * binding with an exception that names its resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.library.serial.ui.PieChartView;

public final class ViewCarExpensesHeaderBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, kept as a plain View with no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier takes its position from other views it references and draws nothing. It is still a
   * required lookup, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier b1;

  @NonNull
  public final Barrier b2;

  @NonNull
  public final LinearLayout costInfoLl;

  @NonNull
  public final CustomDrawableSizeTextView costsByYearDescTv;

  @NonNull
  public final TextView costsByYearTv;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final CustomDrawableSizeTextView priceDescTv;

  @NonNull
  public final TextView priceTv;

  private ViewCarExpensesHeaderBinding(@NonNull View rootView, @NonNull Barrier b1,
      @NonNull Barrier b2, @NonNull LinearLayout costInfoLl,
      @NonNull CustomDrawableSizeTextView costsByYearDescTv, @NonNull TextView costsByYearTv,
      @NonNull PieChartView pieChartView, @NonNull CustomDrawableSizeTextView priceDescTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.costInfoLl = costInfoLl;
    this.costsByYearDescTv = costsByYearDescTv;
    this.costsByYearTv = costsByYearTv;
    this.pieChartView = pieChartView;
    this.priceDescTv = priceDescTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A container is mandatory, and null is refused with a NullPointerException whose message is
   * "parent".
   */
  @NonNull
  public static ViewCarExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated contents to parent. The following bind searches parent for the
    // children.
    inflater.inflate(R.layout.view_car_expenses_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarExpensesHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path reports it.
    int id;
    // Lookups go from b1 through priceTv. The first null breaks out, so a layout missing both
    // pieChartView and priceTv reports only pieChartView.
    missingId: {
      id = R.id.b1;
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      Barrier b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.costInfoLl;
      LinearLayout costInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (costInfoLl == null) {
        break missingId;
      }

      id = R.id.costsByYearDescTv;
      CustomDrawableSizeTextView costsByYearDescTv = ViewBindings.findChildViewById(rootView, id);
      if (costsByYearDescTv == null) {
        break missingId;
      }

      id = R.id.costsByYearTv;
      TextView costsByYearTv = ViewBindings.findChildViewById(rootView, id);
      if (costsByYearTv == null) {
        break missingId;
      }

      id = R.id.pieChartView;
      PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.priceDescTv;
      CustomDrawableSizeTextView priceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDescTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Built only when all eight views were found.
      return new ViewCarExpensesHeaderBinding(rootView, b1, b2, costInfoLl,
          costsByYearDescTv, costsByYearTv, pieChartView, priceDescTv, priceTv);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
