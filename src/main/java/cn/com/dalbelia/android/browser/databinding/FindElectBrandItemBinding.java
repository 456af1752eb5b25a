/*
 * Binds find_elect_brand_item, a LinearLayout root whose ten required descendants are two
 * LinearLayouts, a RelativeLayout, a RecyclingImageView and six TextViews. Either inflate overload
 * builds the view tree and passes its root to bind. bind searches for each child by id in a fixed
 * order, collects the children into final fields and throws if any is absent. Because the binding
 * is immutable, callers keep one instance per inflated tree and read views through its fields.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class FindElectBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView electcarBrandItemEndurance;

  @NonNull
  public final TextView electcarBrandItemEnduranceNum;

  /**
   * Typed as RecyclingImageView rather than a plain ImageView, so callers get that class's API
   * directly. The layout must declare that type or a subclass under this id.
   */
  @NonNull
  public final RecyclingImageView electcarBrandItemImage;

  @NonNull
  public final TextView electcarBrandListviewHeader;

  @NonNull
  public final LinearLayout electcarBrandListviewHeaderContainer;

  @NonNull
  public final RelativeLayout electcarBrandListviewItemLayout;

  @NonNull
  public final TextView electcarItemBrandTv;

  @NonNull
  public final TextView electcarItemParamsTv;

  @NonNull
  public final TextView electcarItemPriceTv;

  @NonNull
  public final LinearLayout electcarParamsLayout;

  private FindElectBrandItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView electcarBrandItemEndurance, @NonNull TextView electcarBrandItemEnduranceNum,
      @NonNull RecyclingImageView electcarBrandItemImage,
      @NonNull TextView electcarBrandListviewHeader,
      @NonNull LinearLayout electcarBrandListviewHeaderContainer,
      @NonNull RelativeLayout electcarBrandListviewItemLayout,
      @NonNull TextView electcarItemBrandTv, @NonNull TextView electcarItemParamsTv,
      @NonNull TextView electcarItemPriceTv, @NonNull LinearLayout electcarParamsLayout) {
    this.rootView = rootView;
    this.electcarBrandItemEndurance = electcarBrandItemEndurance;
    this.electcarBrandItemEnduranceNum = electcarBrandItemEnduranceNum;
    this.electcarBrandItemImage = electcarBrandItemImage;
    this.electcarBrandListviewHeader = electcarBrandListviewHeader;
    this.electcarBrandListviewHeaderContainer = electcarBrandListviewHeaderContainer;
    this.electcarBrandListviewItemLayout = electcarBrandListviewItemLayout;
    this.electcarItemBrandTv = electcarItemBrandTv;
    this.electcarItemParamsTv = electcarItemParamsTv;
    this.electcarItemPriceTv = electcarItemPriceTv;
    this.electcarParamsLayout = electcarParamsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindElectBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindElectBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the explicit addView below, keeping bind as the one
    // path that builds the binding. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.find_elect_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindElectBrandItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id about to be searched, so any break leaves it naming the missing view.
    // If electcar_item_brand_tv and electcar_params_layout are both missing,
    // electcar_item_brand_tv is reported, since it is checked first.
    missingId: {
      id = R.id.electcar_brand_item_endurance;
      TextView electcarBrandItemEndurance = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandItemEndurance == null) {
        break missingId;
      }

      // Resource ids mix underscores and camel case, as in electcar_brand_item_enduranceNum; the
      // field name joins the parts into electcarBrandItemEnduranceNum.
      id = R.id.electcar_brand_item_enduranceNum;
      TextView electcarBrandItemEnduranceNum = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandItemEnduranceNum == null) {
        break missingId;
      }

      id = R.id.electcar_brand_item_image;
      RecyclingImageView electcarBrandItemImage = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandItemImage == null) {
        break missingId;
      }

      id = R.id.electcar_brand_listview_header;
      TextView electcarBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandListviewHeader == null) {
        break missingId;
      }

      id = R.id.electcar_brand_listview_header_container;
      LinearLayout electcarBrandListviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandListviewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.electcar_brand_listview_item_layout;
      RelativeLayout electcarBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.electcar_item_brand_tv;
      TextView electcarItemBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarItemBrandTv == null) {
        break missingId;
      }

      id = R.id.electcar_item_params_tv;
      TextView electcarItemParamsTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarItemParamsTv == null) {
        break missingId;
      }

      id = R.id.electcar_item_price_tv;
      TextView electcarItemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (electcarItemPriceTv == null) {
        break missingId;
      }

      id = R.id.electcar_params_layout;
      LinearLayout electcarParamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (electcarParamsLayout == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so binding a view whose root has another type
      // throws ClassCastException after all lookups succeed.
      return new FindElectBrandItemBinding((LinearLayout) rootView, electcarBrandItemEndurance,
          electcarBrandItemEnduranceNum, electcarBrandItemImage, electcarBrandListviewHeader,
          electcarBrandListviewHeaderContainer, electcarBrandListviewItemLayout,
          electcarItemBrandTv, electcarItemParamsTv, electcarItemPriceTv, electcarParamsLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
