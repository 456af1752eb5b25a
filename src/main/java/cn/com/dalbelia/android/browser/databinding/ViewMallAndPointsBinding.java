/*
 * Binds the mall and points layout, ten views in all: a mall container with two images, then a
 * points container, an exchange container and five texts. inflate attaches the layout into a
 * required parent and then binds that parent, so the parent is the root. bind looks each id up in
 * declaration order and returns a binding only when all ten are present. Otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class ViewMallAndPointsBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view the caller hands to bind; the lookups search
   * only beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout mallCl;

  @NonNull
  public final ImageView mallIv1;

  @NonNull
  public final ImageView mallIv2;

  @NonNull
  public final ConstraintLayout pointsCl;

  @NonNull
  public final ConstraintLayout pointsExchangeCl;

  @NonNull
  public final TextView pointsExchangeDescTv;

  @NonNull
  public final TextView pointsExchangeTv;

  @NonNull
  public final TextView pointsSignTv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView toLotteryTv;

  private ViewMallAndPointsBinding(@NonNull View rootView, @NonNull ConstraintLayout mallCl,
      @NonNull ImageView mallIv1, @NonNull ImageView mallIv2, @NonNull ConstraintLayout pointsCl,
      @NonNull ConstraintLayout pointsExchangeCl, @NonNull TextView pointsExchangeDescTv,
      @NonNull TextView pointsExchangeTv, @NonNull TextView pointsSignTv, @NonNull TextView pointsTv,
      @NonNull TextView toLotteryTv) {
    this.rootView = rootView;
    this.mallCl = mallCl;
    this.mallIv1 = mallIv1;
    this.mallIv2 = mallIv2;
    this.pointsCl = pointsCl;
    this.pointsExchangeCl = pointsExchangeCl;
    this.pointsExchangeDescTv = pointsExchangeDescTv;
    this.pointsExchangeTv = pointsExchangeTv;
    this.pointsSignTv = pointsSignTv;
    this.pointsTv = pointsTv;
    this.toLotteryTv = toLotteryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is mandatory: it receives the inflated views and is also the root handed to bind.
   */
  @NonNull
  public static ViewMallAndPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating anything when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent makes the layout's views its children, which is where bind then
    // searches.
    inflater.inflate(R.layout.view_mall_and_points, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMallAndPointsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it still names the missing view.
    int id;
    // Every failed lookup breaks out of this block; the statements after it run only on failure.
    missingId: {
      id = R.id.mallCl;
      ConstraintLayout mallCl = ViewBindings.findChildViewById(rootView, id);
      if (mallCl == null) {
        break missingId;
      }

      id = R.id.mallIv1;
      ImageView mallIv1 = ViewBindings.findChildViewById(rootView, id);
      if (mallIv1 == null) {
        break missingId;
      }

      id = R.id.mallIv2;
      ImageView mallIv2 = ViewBindings.findChildViewById(rootView, id);
      if (mallIv2 == null) {
        break missingId;
      }

      id = R.id.pointsCl;
      ConstraintLayout pointsCl = ViewBindings.findChildViewById(rootView, id);
      if (pointsCl == null) {
        break missingId;
      }

      id = R.id.pointsExchangeCl;
      ConstraintLayout pointsExchangeCl = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeCl == null) {
        break missingId;
      }

      id = R.id.pointsExchangeDescTv;
      TextView pointsExchangeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeDescTv == null) {
        break missingId;
      }

      id = R.id.pointsExchangeTv;
      TextView pointsExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsExchangeTv == null) {
        break missingId;
      }

      id = R.id.pointsSignTv;
      TextView pointsSignTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.toLotteryTv;
      TextView toLotteryTv = ViewBindings.findChildViewById(rootView, id);
      if (toLotteryTv == null) {
        break missingId;
      }

      // Reached only if none of the ten lookups broke out.
      return new ViewMallAndPointsBinding(rootView, mallCl, mallIv1, mallIv2, pointsCl,
          pointsExchangeCl, pointsExchangeDescTv, pointsExchangeTv, pointsSignTv, pointsTv,
          toLotteryTv);
    }
    // Example: with mallCl, mallIv1 and mallIv2 found but pointsCl missing, id holds
    // R.id.pointsCl, its resource name goes into the message, and the six later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
