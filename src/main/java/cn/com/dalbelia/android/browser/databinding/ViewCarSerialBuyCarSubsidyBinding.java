/*
 * Binds the subsidy block's seven views for a layout whose children are inflated straight into a
 * caller-supplied parent. inflate attaches the layout to that parent and then runs bind on the
 * parent itself, so the parent becomes this binding's root. bind can also be called directly on
 * any view that already contains these children. It stops at the first missing child with a
 * NullPointerException naming its ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.askprice.view.BuyCarSubsidyListView;

public final class ViewCarSerialBuyCarSubsidyBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; it stays a plain View because
   * bind does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView buyCarTactic;

  @NonNull
  public final BuyCarSubsidyListView buyCarTacticTickets;

  @NonNull
  public final FrameLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvGetAll;

  private ViewCarSerialBuyCarSubsidyBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView buyCarTactic,
      @NonNull BuyCarSubsidyListView buyCarTacticTickets, @NonNull FrameLayout row1,
      @NonNull LinearLayout row2, @NonNull ImageView topBg, @NonNull TextView tvGetAll) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buyCarTactic = buyCarTactic;
    this.buyCarTacticTickets = buyCarTacticTickets;
    this.row1 = row1;
    this.row2 = row2;
    this.topBg = topBg;
    this.tvGetAll = tvGetAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarSerialBuyCarSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated NonNull but is still checked at runtime. A caller that passes null fails
    // here with the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, and its return value is
    // ignored. Calling this twice on one parent adds a second set of the same children.
    inflater.inflate(R.layout.view_car_serial_buy_car_subsidy, parent);
    // The parent, not an inflated child, is searched and becomes the root, because the layout's
    // views now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static ViewCarSerialBuyCarSubsidyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buy_car_tactic;
      AppCompatTextView buyCarTactic = ViewBindings.findChildViewById(rootView, id);
      if (buyCarTactic == null) {
        break missingId;
      }

      id = R.id.buy_car_tactic_tickets;
      BuyCarSubsidyListView buyCarTacticTickets = ViewBindings.findChildViewById(rootView, id);
      if (buyCarTacticTickets == null) {
        break missingId;
      }

      id = R.id.row1;
      FrameLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_get_all;
      TextView tvGetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAll == null) {
        break missingId;
      }

      // Any View can serve as the root here, provided all seven children were found beneath it.
      return new ViewCarSerialBuyCarSubsidyBinding(rootView, barrier, buyCarTactic,
          buyCarTacticTickets, row1, row2, topBg, tvGetAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
