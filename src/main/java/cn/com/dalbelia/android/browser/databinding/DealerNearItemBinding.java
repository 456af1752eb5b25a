/*
 * Holds the eleven required child views of a list item layout under a RelativeLayout root; one of
 * them is the custom StarView. Callers either inflate the layout through an inflate overload,
 * which hands the new view to bind, or pass an already inflated view straight to bind. bind
 * resolves each id in turn and returns a binding only when every view is present. Otherwise it
 * throws, naming the first absent id. The fields are final and set once by the private
 * constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.dealer.StarView;

public final class DealerNearItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The covariant return type gives callers the
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView focus;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView shop;

  /**
   * The view at R.id.star must be a StarView or a subclass of it. Otherwise the assignment of the
   * findChildViewById result in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final StarView star;

  @NonNull
  public final TextView tag;

  private DealerNearItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView call, @NonNull TextView distance, @NonNull TextView focus,
      @NonNull TextView guide, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView score, @NonNull TextView shop, @NonNull StarView star,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.address = address;
    this.call = call;
    this.distance = distance;
    this.focus = focus;
    this.guide = guide;
    this.logo = logo;
    this.name = name;
    this.score = score;
    this.shop = shop;
    this.star = star;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerNearItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The new root is attached below, if at all, so
    // the method returns this root and not the parent.
    View root = inflater.inflate(R.layout.dealer_near_item, parent, false);
    // Calls addView on parent, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerNearItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters, and only the first missing view is
    // ever reported, even when several are absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.focus;
      TextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all eleven arguments are non-null, matching the @NonNull
      // fields.
      return new DealerNearItemBinding((RelativeLayout) rootView, address, call, distance, focus,
          guide, logo, name, score, shop, star, tag);
    }
    // If the layout lacks the distance view, the address and call lookups pass, id is
    // R.id.distance at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
