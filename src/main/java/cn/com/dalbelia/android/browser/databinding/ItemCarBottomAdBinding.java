/*
 * Binds the item_car_bottom_ad layout: a LinearLayout root containing a normal ad group and a VIP
 * ad group, each with its own dealer and distance text views. The inflate overloads create the
 * tree and delegate to bind. bind takes the root itself as layoutAdBottom and looks up the
 * remaining eight children by id. It returns a binding only if all are found, and otherwise throws
 * naming the first id missing. The binding sets no visibility or text, so choosing between the
 * normal and VIP groups is left to the caller.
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

public final class ItemCarBottomAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, so it and rootView are the same object; it is never searched for by id.
   */
  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdNormal;

  /**
   * The VIP group and the normal group above are both required; each must exist in the layout even
   * if only one is shown.
   */
  @NonNull
  public final LinearLayout layoutAdVip;

  @NonNull
  public final TextView tvAdDealer;

  @NonNull
  public final TextView tvAdDealerVip;

  @NonNull
  public final TextView tvAdDistance;

  @NonNull
  public final TextView tvAdDistanceSuffix;

  @NonNull
  public final TextView tvAdDistanceVip;

  @NonNull
  public final TextView tvAdDistanceVipSuffix;

  @NonNull
  public final TextView tvAdTagVip;

  /**
   * Private and called only from bind once all children are found.
   */
  private ItemCarBottomAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdNormal,
      @NonNull LinearLayout layoutAdVip, @NonNull TextView tvAdDealer,
      @NonNull TextView tvAdDealerVip, @NonNull TextView tvAdDistance,
      @NonNull TextView tvAdDistanceSuffix, @NonNull TextView tvAdDistanceVip,
      @NonNull TextView tvAdDistanceVipSuffix, @NonNull TextView tvAdTagVip) {
    this.rootView = rootView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdNormal = layoutAdNormal;
    this.layoutAdVip = layoutAdVip;
    this.tvAdDealer = tvAdDealer;
    this.tvAdDealerVip = tvAdDealerVip;
    this.tvAdDistance = tvAdDistance;
    this.tvAdDistanceSuffix = tvAdDistanceSuffix;
    this.tvAdDistanceVip = tvAdDistanceVip;
    this.tvAdDistanceVipSuffix = tvAdDistanceVipSuffix;
    this.tvAdTagVip = tvAdTagVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBottomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and then added manually, so bind always gets the
   * LinearLayout root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemCarBottomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_bottom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is layout_ad_normal, layout_ad_vip, then the text views; the first one absent
   * is the one reported.
   */
  @NonNull
  public static ItemCarBottomAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check can run.
      LinearLayout layoutAdBottom = (LinearLayout) rootView;

      // The lookup covers only descendants of the root, which is why layoutAdBottom was taken by
      // casting rather than by this search.
      id = R.id.layout_ad_normal;
      LinearLayout layoutAdNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNormal == null) {
        break missingId;
      }

      id = R.id.layout_ad_vip;
      LinearLayout layoutAdVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdVip == null) {
        break missingId;
      }

      id = R.id.tv_ad_dealer;
      TextView tvAdDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDealer == null) {
        break missingId;
      }

      id = R.id.tv_ad_dealer_vip;
      TextView tvAdDealerVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDealerVip == null) {
        break missingId;
      }

      id = R.id.tv_ad_distance;
      TextView tvAdDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDistance == null) {
        break missingId;
      }

      id = R.id.tv_ad_distance_suffix;
      TextView tvAdDistanceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDistanceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_ad_distance_vip;
      TextView tvAdDistanceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDistanceVip == null) {
        break missingId;
      }

      id = R.id.tv_ad_distance_vip_suffix;
      TextView tvAdDistanceVipSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDistanceVipSuffix == null) {
        break missingId;
      }

      // The VIP tag is checked last; if it alone is missing, every earlier lookup has already run
      // and id ends as R.id.tv_ad_tag_vip.
      id = R.id.tv_ad_tag_vip;
      TextView tvAdTagVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTagVip == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutAdBottom.
      return new ItemCarBottomAdBinding((LinearLayout) rootView, layoutAdBottom, layoutAdNormal,
          layoutAdVip, tvAdDealer, tvAdDealerVip, tvAdDistance, tvAdDistanceSuffix, tvAdDistanceVip,
          tvAdDistanceVipSuffix, tvAdTagVip);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
