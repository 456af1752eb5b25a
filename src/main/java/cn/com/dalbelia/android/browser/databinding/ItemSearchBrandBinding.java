/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView brandLogoIv and a TextView
 * brandNameTv. Inflating goes through bind, which finds the logo first and then the name among the
 * root's descendants. It wraps both with the root, or throws naming the first absent ID, so
 * neither field is null in a returned binding.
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

public final class ItemSearchBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogoIv;

  @NonNull
  public final TextView brandNameTv;

  private ItemSearchBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogoIv, @NonNull TextView brandNameTv) {
    this.rootView = rootView;
    this.brandLogoIv = brandLogoIv;
    this.brandNameTv = brandNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself. Attaching is done by hand just
    // after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The logo is checked before the name, so when both are missing the exception names
    // brandLogoIv.
    missingId: {
      id = R.id.brandLogoIv;
      ImageView brandLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoIv == null) {
        break missingId;
      }

      id = R.id.brandNameTv;
      // findChildViewById returns null when the root is not a ViewGroup, so a wrong root type also
      // ends in the missing-view exception.
      TextView brandNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTv == null) {
        break missingId;
      }

      return new ItemSearchBrandBinding((ConstraintLayout) rootView, brandLogoIv, brandNameTv);
    }
    // The numeric ID is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
