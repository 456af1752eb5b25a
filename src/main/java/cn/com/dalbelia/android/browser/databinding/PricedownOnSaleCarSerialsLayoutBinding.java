/*
 * Binds the views of the pricedown_on_sale_car_serials_layout resource to typed fields, so callers
 * can skip repeated id lookups. Callers either use one of the two inflate methods, both of which
 * end in bind, or hand an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent; otherwise it builds the
 * holder through the private constructor. The nested top_layout view is wrapped in its own
 * AppTopBannerBinding instead of being kept as a plain View.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.CustomException;

public final class PricedownOnSaleCarSerialsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView bbsForumsItemImage;

  @NonNull
  public final TextView bbsForumsItemTitle;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView carSerialAskPhone;

  @NonNull
  public final TextView carSerialVisitShop;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final PinnedHeaderListView pinneredHeadListview;

  @NonNull
  public final TextView textViewCarType;

  @NonNull
  public final TextView textViewPriceRange;

  @NonNull
  public final RelativeLayout topItemContainer;

  /**
   * Holds a binding for the top_layout view rather than the view itself, so that view's children
   * are reached through this field's members.
   */
  @NonNull
  public final AppTopBannerBinding topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PricedownOnSaleCarSerialsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView bbsForumsItemImage, @NonNull TextView bbsForumsItemTitle,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView carSerialAskPhone,
      @NonNull TextView carSerialVisitShop, @NonNull CustomException exceptionView,
      @NonNull PinnedHeaderListView pinneredHeadListview, @NonNull TextView textViewCarType,
      @NonNull TextView textViewPriceRange, @NonNull RelativeLayout topItemContainer,
      @NonNull AppTopBannerBinding topLayout) {
    this.rootView = rootView;
    this.bbsForumsItemImage = bbsForumsItemImage;
    this.bbsForumsItemTitle = bbsForumsItemTitle;
    this.bottomLayout = bottomLayout;
    this.carSerialAskPhone = carSerialAskPhone;
    this.carSerialVisitShop = carSerialVisitShop;
    this.exceptionView = exceptionView;
    this.pinneredHeadListview = pinneredHeadListview;
    this.textViewCarType = textViewCarType;
    this.textViewPriceRange = textViewPriceRange;
    this.topItemContainer = topItemContainer;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownOnSaleCarSerialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownOnSaleCarSerialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater take layout params from
    // parent without adding the view; attaching happens in the next step, and only when asked for.
    View root = inflater.inflate(R.layout.pricedown_on_sale_car_serials_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownOnSaleCarSerialsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so reaching the return inside means all eleven lookups succeeded.
    missingId: {
      id = R.id.bbs_forums_item_image;
      RecyclingImageView bbsForumsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bbsForumsItemImage == null) {
        break missingId;
      }

      id = R.id.bbs_forums_item_title;
      TextView bbsForumsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsForumsItemTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_ask_phone;
      TextView carSerialAskPhone = ViewBindings.findChildViewById(rootView, id);
      if (carSerialAskPhone == null) {
        break missingId;
      }

      id = R.id.car_serial_visit_shop;
      TextView carSerialVisitShop = ViewBindings.findChildViewById(rootView, id);
      if (carSerialVisitShop == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.pinnered_head_listview;
      PinnedHeaderListView pinneredHeadListview = ViewBindings.findChildViewById(rootView, id);
      if (pinneredHeadListview == null) {
        break missingId;
      }

      id = R.id.textView_car_type;
      TextView textViewCarType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarType == null) {
        break missingId;
      }

      id = R.id.textView_price_range;
      TextView textViewPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceRange == null) {
        break missingId;
      }

      id = R.id.top_item_container;
      RelativeLayout topItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (topItemContainer == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Kept as a plain View because it is passed to AppTopBannerBinding.bind instead of being
      // stored directly.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view; anything it
      // throws propagates out of this method.
      AppTopBannerBinding binding_topLayout = AppTopBannerBinding.bind(topLayout);

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all children were found.
      return new PricedownOnSaleCarSerialsLayoutBinding((RelativeLayout) rootView,
          bbsForumsItemImage, bbsForumsItemTitle, bottomLayout, carSerialAskPhone,
          carSerialVisitShop, exceptionView, pinneredHeadListview, textViewCarType,
          textViewPriceRange, topItemContainer, binding_topLayout);
    }
    // Example: if bottom_layout is absent, the image and title lookups succeed, id still holds
    // R.id.bottom_layout at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
