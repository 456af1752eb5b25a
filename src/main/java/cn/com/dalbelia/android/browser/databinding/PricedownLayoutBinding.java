/*
 * Gives typed access to the views of the pricedown_layout screen. inflate builds the tree,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up twelve child ids in
 * a fixed order and throws at the first one that is absent. Otherwise it stores each view in a
 * public final field. The root must be a LinearLayout, and it is kept both as the private root
 * behind getRoot and as outContainer.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class PricedownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView carSerialNoDiscount;

  @NonNull
  public final FrameLayout frameLayoutBrand;

  @NonNull
  public final FrameLayout frameLayoutOrder;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as PullToRefreshListView, so the view with id listview in the layout must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView noData;

  /**
   * The same object as the root view, not a child found by id.
   */
  @NonNull
  public final LinearLayout outContainer;

  @NonNull
  public final TextView textViewBrand;

  @NonNull
  public final TextView textViewOrder;

  @NonNull
  public final View topMenuSplite2;

  @NonNull
  public final View topSepLine;

  @NonNull
  public final View topmenuBottomLine;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private PricedownLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgLayout,
      @NonNull TextView carSerialNoDiscount, @NonNull FrameLayout frameLayoutBrand,
      @NonNull FrameLayout frameLayoutOrder, @NonNull LinearLayout layout,
      @NonNull PullToRefreshListView listview, @NonNull TextView noData,
      @NonNull LinearLayout outContainer, @NonNull TextView textViewBrand,
      @NonNull TextView textViewOrder, @NonNull View topMenuSplite2, @NonNull View topSepLine,
      @NonNull View topmenuBottomLine) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.carSerialNoDiscount = carSerialNoDiscount;
    this.frameLayoutBrand = frameLayoutBrand;
    this.frameLayoutOrder = frameLayoutOrder;
    this.layout = layout;
    this.listview = listview;
    this.noData = noData;
    this.outContainer = outContainer;
    this.textViewBrand = textViewBrand;
    this.textViewOrder = textViewOrder;
    this.topMenuSplite2 = topMenuSplite2;
    this.topSepLine = topSepLine;
    this.topmenuBottomLine = topmenuBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than the parent.
    // Attaching, when requested, is left to the addView call below.
    View root = inflater.inflate(R.layout.pricedown_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out of the block, id still holds the
    // identifier that was not found.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_no_discount;
      TextView carSerialNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (carSerialNoDiscount == null) {
        break missingId;
      }

      id = R.id.frameLayout_brand;
      FrameLayout frameLayoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBrand == null) {
        break missingId;
      }

      id = R.id.frameLayout_order;
      FrameLayout frameLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOrder == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.listview;
      // Returns null when no descendant of the root carries this id. That sends control to the
      // throw after the block.
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is used directly rather than looked up. If it is not a LinearLayout, this throws
      // ClassCastException before any later id is checked.
      LinearLayout outContainer = (LinearLayout) rootView;

      id = R.id.textView_brand;
      TextView textViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrand == null) {
        break missingId;
      }

      id = R.id.textView_order;
      TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      id = R.id.top_menu_splite2;
      View topMenuSplite2 = ViewBindings.findChildViewById(rootView, id);
      if (topMenuSplite2 == null) {
        break missingId;
      }

      id = R.id.top_sep_line;
      View topSepLine = ViewBindings.findChildViewById(rootView, id);
      if (topSepLine == null) {
        break missingId;
      }

      id = R.id.topmenu_bottom_line;
      View topmenuBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (topmenuBottomLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new PricedownLayoutBinding((LinearLayout) rootView, bgLayout, carSerialNoDiscount,
          frameLayoutBrand, frameLayoutOrder, layout, listview, noData, outContainer, textViewBrand,
          textViewOrder, topMenuSplite2, topSepLine, topmenuBottomLine);
    }
    // Example: if bg_layout is present but car_serial_no_discount is not, the break leaves id as
    // R.id.car_serial_no_discount, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
