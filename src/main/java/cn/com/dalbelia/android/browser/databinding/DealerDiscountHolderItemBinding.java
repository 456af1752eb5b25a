/*
 * Binds the dealer_discount_holder_item layout, whose RelativeLayout root carries an image, two
 * tag texts and a title. The inflate overloads create the view and pass it to bind, which finds
 * image, tag_1, tag_2 and title in that order and fails on the first absent one, so a constructed
 * binding always has all four children.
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

public final class DealerDiscountHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance and the non-null annotations on the
   * fields hold.
   */
  private DealerDiscountHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerDiscountHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerDiscountHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the returned root
    // equal to the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dealer_discount_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerDiscountHolderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DealerDiscountHolderItemBinding((RelativeLayout) rootView, image, tag1, tag2,
          title);
    }
    // For example, a layout with image and tag_1 but no tag_2 ends here with id equal to
    // R.id.tag_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
