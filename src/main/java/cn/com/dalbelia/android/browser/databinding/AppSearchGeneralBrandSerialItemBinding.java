/*
 * Inflates or wraps the brand-serial item layout and checks it. Both inflate overloads build the
 * view tree from app_search_general_brand_serial_item and pass its root to bind. bind looks up
 * four child views by ID and stores them, with the LinearLayout root, in an immutable holder. A
 * child that cannot be found ends in a NullPointerException naming its ID, so a returned instance
 * has no null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchGeneralBrandSerialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBrandCarLevel;

  @NonNull
  public final TextView searchBrandCarPrice;

  @NonNull
  public final TextView searchBrandCarTitle;

  @NonNull
  public final ImageView searchBrandIv;

  private AppSearchGeneralBrandSerialItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchBrandCarLevel, @NonNull TextView searchBrandCarPrice,
      @NonNull TextView searchBrandCarTitle, @NonNull ImageView searchBrandIv) {
    this.rootView = rootView;
    this.searchBrandCarLevel = searchBrandCarLevel;
    this.searchBrandCarPrice = searchBrandCarPrice;
    this.searchBrandCarTitle = searchBrandCarTitle;
    this.searchBrandIv = searchBrandIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralBrandSerialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralBrandSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so inflate returns the item root itself rather
    // than the parent, and bind gets the view it expects. The parent still goes in so the root's
    // layout params can be resolved against it.
    View root = inflater.inflate(R.layout.app_search_general_brand_serial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralBrandSerialItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, so the constructor is never called. id
    // keeps the last ID tried, so the message names the first missing view in lookup order. For
    // example, if level and price are found but title is absent, id is R.id.search_brand_car_title
    // when the block exits.
    missingId: {
      id = R.id.search_brand_car_level;
      TextView searchBrandCarLevel = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandCarLevel == null) {
        break missingId;
      }

      id = R.id.search_brand_car_price;
      TextView searchBrandCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandCarPrice == null) {
        break missingId;
      }

      id = R.id.search_brand_car_title;
      TextView searchBrandCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandCarTitle == null) {
        break missingId;
      }

      id = R.id.search_brand_iv;
      ImageView searchBrandIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new AppSearchGeneralBrandSerialItemBinding((LinearLayout) rootView, searchBrandCarLevel,
          searchBrandCarPrice, searchBrandCarTitle, searchBrandIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
