/*
 * Binds the item_vh_video_1 layout, whose root is a CardView, to fields for two image views and
 * for the card itself. bind treats the root as the card and searches by id only for the two
 * images, so the card field can never cause a missing-view error.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("all")
public final class ItemVhVideo1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, exposing the root card publicly under a second name.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPlay;

  private ItemVhVideo1Binding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull ImageView ivContent, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.item = item;
    this.ivContent = ivContent;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVhVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVhVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vh_video_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVhVideo1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails here with
      // ClassCastException before any id is checked.
      CardView item = (CardView) rootView;
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemVhVideo1Binding((CardView) rootView, item, ivContent, ivPlay);
    }
    // Only ivContent or ivPlay can be named here, since item is taken from the root rather than
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
