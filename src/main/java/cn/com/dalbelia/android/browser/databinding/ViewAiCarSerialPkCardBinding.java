/*
 * Binds the children of the car serial pk card layout: two AiCarSerialPkItem views, two ImageView
 * backgrounds and an ImageView called pk. inflate attaches the layout's views under a non-null
 * parent and passes that parent to bind, so the binding's root is the caller's parent. bind
 * resolves the five IDs in a fixed order and returns a holder only when all are present; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.card.AiCarSerialPkItem;

public final class ViewAiCarSerialPkCardBinding implements ViewBinding {
  private final View rootView;

  public final AiCarSerialPkItem itemLeft;

  public final AiCarSerialPkItem itemRight;

  public final ImageView ivBgLeft;

  public final ImageView ivBgRight;

  public final ImageView pk;

  private ViewAiCarSerialPkCardBinding(View rootView, AiCarSerialPkItem itemLeft,
      AiCarSerialPkItem itemRight, ImageView ivBgLeft, ImageView ivBgRight, ImageView pk) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.pk = pk;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarSerialPkCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException labelled "parent" before inflating, because the annotation
    // does not enforce non-null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout to parent, so bind is
    // given parent rather than a separate inflated view.
    inflater.inflate(R.layout.view_ai_car_serial_pk_card, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarSerialPkCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A break out of this labelled block therefore
    // reports exactly the first missing view: for example, a missing iv_bg_left reports that ID,
    // even though both items were already found.
    missingId: {
      id = R.id.item_left;
      // item_left and item_right share the type AiCarSerialPkItem, so only their IDs tell them
      // apart. A view of another class under either ID throws ClassCastException on assignment.
      AiCarSerialPkItem itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      AiCarSerialPkItem itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_left;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.pk;
      ImageView pk = ViewBindings.findChildViewById(rootView, id);
      if (pk == null) {
        break missingId;
      }

      return new ViewAiCarSerialPkCardBinding(rootView, itemLeft, itemRight, ivBgLeft, ivBgRight,
          pk);
    }
    // Turns the failing numeric ID into its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
