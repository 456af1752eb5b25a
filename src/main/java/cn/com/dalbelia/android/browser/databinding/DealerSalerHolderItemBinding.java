/*
 * Gives typed access to the seven required child views of an item layout rooted at a
 * RelativeLayout: three ImageViews and four TextViews. Either inflate overload creates the view
 * tree and passes it to bind, or a caller can bind an existing view directly. bind checks each id
 * in a fixed order and returns a binding only when all seven resolve. Otherwise it throws, naming
 * the first missing id.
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

public final class DealerSalerHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here call is an ImageView, unlike the TextView of the same name in DealerNearItemBinding. Each
   * binding follows the view classes of its own layout.
   */
  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView tag;

  /**
   * Private, so instances come only from bind, which passes nothing but non-null views.
   */
  private DealerSalerHolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull TextView count1, @NonNull TextView count2, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ImageView sms, @NonNull TextView tag) {
    this.rootView = rootView;
    this.call = call;
    this.count1 = count1;
    this.count2 = count2;
    this.image = image;
    this.name = name;
    this.sms = sms;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerSalerHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerSalerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.dealer_saler_holder_item, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerSalerHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is call, count_1, count_2, image, name, sms, tag. That order decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.count_1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed. A root of another
      // class throws a ClassCastException at this point.
      return new DealerSalerHolderItemBinding((RelativeLayout) rootView, call, count1, count2,
          image, name, sms, tag);
    }
    // id is the one whose lookup returned null, so the message names exactly the view that bind
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
