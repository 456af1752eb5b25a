/*
 * Binds the collect_serial_ll layout, a RelativeLayout root holding a checkbox area, an image and
 * three text views. Either inflate overload creates the tree and routes its root to bind. bind
 * casts the root, then finds six children by id, giving up at the first that is absent and naming
 * it in a NullPointerException. The finished binding keeps final references, and container is the
 * same view as getRoot.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class CollectSerialLlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself rather than a looked-up child, so it never appears in the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Found by R.id.imageView_check, an id also bound in other layouts here. The search stays under
   * this binding's root, so the two do not mix.
   */
  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView searchBrandCarLevel;

  @NonNull
  public final TextView searchBrandCarPrice;

  @NonNull
  public final TextView searchBrandCarTitle;

  @NonNull
  public final ImageView searchBrandIv;

  /**
   * Private. bind is the only caller, and it passes only views it has verified are non-null.
   */
  private CollectSerialLlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView searchBrandCarLevel,
      @NonNull TextView searchBrandCarPrice, @NonNull TextView searchBrandCarTitle,
      @NonNull ImageView searchBrandIv) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.searchBrandCarLevel = searchBrandCarLevel;
    this.searchBrandCarPrice = searchBrandCarPrice;
    this.searchBrandCarTitle = searchBrandCarTitle;
    this.searchBrandIv = searchBrandIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectSerialLlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout parameters
    // until some container adopts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectSerialLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; false keeps the returned view as the layout
    // root instead of parent.
    View root = inflater.inflate(R.layout.collect_serial_ll, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches this call on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectSerialLlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.search_brand_car_level;
      // A view with this id that is not a TextView fails with ClassCastException here instead of
      // producing null.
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

      return new CollectSerialLlBinding((RelativeLayout) rootView, container, imageViewCheck,
          relativeLayoutCheckbox, searchBrandCarLevel, searchBrandCarPrice, searchBrandCarTitle,
          searchBrandIv);
    }
    // Only a break reaches this line, so id names the failing lookup. For example, with
    // search_brand_car_price absent but level present, the message ends with
    // search_brand_car_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
