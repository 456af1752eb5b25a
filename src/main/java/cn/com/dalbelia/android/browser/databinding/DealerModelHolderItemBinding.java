/*
 * Wraps one inflated item layout and exposes its six required child views as typed fields, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which finds each child by id
 * and stops at the first one that is absent. It then either builds the binding around a
 * RelativeLayout root or throws an exception naming the missing id. The fields are set once by the
 * private constructor and never change.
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

public final class DealerModelHolderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private DealerModelHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView askPrice, @NonNull ImageView image, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.image = image;
    this.price1 = price1;
    this.price2 = price2;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerModelHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerModelHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root. Attaching is left
    // false and done below instead, because inflating with attach set to true would return the
    // parent rather than the new root.
    View root = inflater.inflate(R.layout.dealer_model_holder_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerModelHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ask_price;
      TextView askPrice = ViewBindings.findChildViewById(rootView, id);
      // Any break leaves the labeled block, skips the remaining lookups and the return, and falls
      // through to the throw below.
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price_1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price_2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DealerModelHolderItemBinding((RelativeLayout) rootView, askPrice, image, price1,
          price2, tag, title);
    }
    // Reached only through a break, so id holds the first id that found nothing. For example, if
    // ask_price and image resolve but price_1 does not, id is R.id.price_1, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
