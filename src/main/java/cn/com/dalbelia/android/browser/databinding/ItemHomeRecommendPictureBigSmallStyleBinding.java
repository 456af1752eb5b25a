/*
 * Gives typed access to the views of the big-and-small picture recommendation item layout. inflate
 * loads R.layout.item_home_recommend_picture_big_small_style and hands the root to bind. bind
 * resolves ten child views by id in order: the author and image containers, three image slots, the
 * report icon, and four text views. It then passes them to the private constructor, so each public
 * field is set exactly once. A failed lookup ends bind with an exception naming the first missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecommendPictureBigSmallStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  /**
   * A LinearLayout here, whereas the VR style binding types its imageLayout as a FrameLayout, so
   * code shared between the two cannot assume a single container type.
   */
  @NonNull
  public final LinearLayout imageLayout;

  /**
   * The first of three separate image slots; each is a distinct field, with no array or index
   * tying them together.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView pictureItemName;

  /**
   * A TextView, so the count must be set as text by the caller.
   */
  @NonNull
  public final TextView pictureMoreCount;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument comes from a non-null lookup in bind.
   */
  private ItemHomeRecommendPictureBigSmallStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivReport, @NonNull TextView pictureItemName,
      @NonNull TextView pictureMoreCount, @NonNull TextView tvCarSerial,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.imageLayout = imageLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivReport = ivReport;
    this.pictureItemName = pictureItemName;
    this.pictureMoreCount = pictureMoreCount;
    this.tvCarSerial = tvCarSerial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendPictureBigSmallStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendPictureBigSmallStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; with true, it would return the parent, and the
    // RelativeLayout cast in bind could then fail or bind the wrong tree.
    View root = inflater.inflate(R.layout.item_home_recommend_picture_big_small_style, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, and requires rootView to be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static ItemHomeRecommendPictureBigSmallStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If, for example, iv2 and iv3 are both missing, authorLayout, imageLayout and iv1 are found
      // first, and the exception reports iv2 because the search stops there.
      id = R.id.authorLayout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.picture_item_name;
      TextView pictureItemName = ViewBindings.findChildViewById(rootView, id);
      if (pictureItemName == null) {
        break missingId;
      }

      id = R.id.picture_more_count;
      TextView pictureMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (pictureMoreCount == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups have succeeded.
      return new ItemHomeRecommendPictureBigSmallStyleBinding((RelativeLayout) rootView, authorLayout,
          imageLayout, iv1, iv2, iv3, ivReport, pictureItemName, pictureMoreCount, tvCarSerial,
          tvTitle);
    }
    // Only reached by a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
