/*
 * Binds the item_hot_brand layout, a ConstraintLayout root with an ImageView under brandIv and a
 * TextView under brandNameTv. The inflate overloads inflate the layout detached, attach it to the
 * parent when asked, and pass the root to bind. bind resolves brandIv and then brandNameTv. It
 * either returns the binding or throws naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHotBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandIv;

  @NonNull
  public final TextView brandNameTv;

  private ItemHotBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandIv,
      @NonNull TextView brandNameTv) {
    this.rootView = rootView;
    this.brandIv = brandIv;
    this.brandNameTv = brandNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, which bind depends
    // on.
    View root = inflater.inflate(R.layout.item_hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.brandIv;
      ImageView brandIv = ViewBindings.findChildViewById(rootView, id);
      if (brandIv == null) {
        break missingId;
      }

      // Only reached once brandIv was found, so a failure here means brandNameTv alone is absent.
      id = R.id.brandNameTv;
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      // Reached when both views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHotBrandBinding((ConstraintLayout) rootView, brandIv, brandNameTv);
    }
    // id holds whichever lookup failed; with brandIv absent, the message ends in ":id/brandIv"
    // regardless of brandNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
