/*
 * Binds the item_home_recommend_car_serials layout to typed fields, including a CardView and a
 * HorizontalRecyclerView. inflate creates the tree and forwards its root to bind, or callers pass
 * an existing root to bind directly. bind resolves seventeen child IDs in order and throws naming
 * the first one absent. The eighteenth field, recommendCarSerialsLayout, is not looked up; it is
 * the root itself, so it and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class ItemHomeRecommendCarSerialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout carNews;

  @NonNull
  public final ImageView carNewsArrow;

  @NonNull
  public final LinearLayout carSerialDetailLayout;

  /**
   * Typed only as View, so callers get just View methods unless they cast; carSerialsNewsIcon is
   * typed the same way.
   */
  @NonNull
  public final View carSerialsExpandLayout;

  @NonNull
  public final CardView carSerialsLayout;

  @NonNull
  public final View carSerialsNewsIcon;

  @NonNull
  public final LinearLayout goSeeCar;

  @NonNull
  public final TextView homeRecommendCarSerialsText;

  @NonNull
  public final ImageView ivCarPicture;

  /**
   * Holds the same object as rootView. bind assigns it from the root rather than finding it among
   * the children.
   */
  @NonNull
  public final RelativeLayout recommendCarSerialsLayout;

  @NonNull
  public final HorizontalRecyclerView rvRecommendCarSerials;

  @NonNull
  public final ImageView seeCarArrow;

  @NonNull
  public final TextView tvCarNews;

  /**
   * Typed as ImageView, so the view with ID tv_car_news_icon must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvCarNewsIcon;

  @NonNull
  public final TextView tvCarPictureCount;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoSeeCar;

  /**
   * Only stores references. Presence checks are done in bind before this runs.
   */
  private ItemHomeRecommendCarSerialsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout carNews, @NonNull ImageView carNewsArrow,
      @NonNull LinearLayout carSerialDetailLayout, @NonNull View carSerialsExpandLayout,
      @NonNull CardView carSerialsLayout, @NonNull View carSerialsNewsIcon,
      @NonNull LinearLayout goSeeCar, @NonNull TextView homeRecommendCarSerialsText,
      @NonNull ImageView ivCarPicture, @NonNull RelativeLayout recommendCarSerialsLayout,
      @NonNull HorizontalRecyclerView rvRecommendCarSerials, @NonNull ImageView seeCarArrow,
      @NonNull TextView tvCarNews, @NonNull ImageView tvCarNewsIcon,
      @NonNull TextView tvCarPictureCount, @NonNull TextView tvCarPrice,
      @NonNull TextView tvDescription, @NonNull TextView tvGoSeeCar) {
    this.rootView = rootView;
    this.carNews = carNews;
    this.carNewsArrow = carNewsArrow;
    this.carSerialDetailLayout = carSerialDetailLayout;
    this.carSerialsExpandLayout = carSerialsExpandLayout;
    this.carSerialsLayout = carSerialsLayout;
    this.carSerialsNewsIcon = carSerialsNewsIcon;
    this.goSeeCar = goSeeCar;
    this.homeRecommendCarSerialsText = homeRecommendCarSerialsText;
    this.ivCarPicture = ivCarPicture;
    this.recommendCarSerialsLayout = recommendCarSerialsLayout;
    this.rvRecommendCarSerials = rvRecommendCarSerials;
    this.seeCarArrow = seeCarArrow;
    this.tvCarNews = tvCarNews;
    this.tvCarNewsIcon = tvCarNewsIcon;
    this.tvCarPictureCount = tvCarPictureCount;
    this.tvCarPrice = tvCarPrice;
    this.tvDescription = tvDescription;
    this.tvGoSeeCar = tvGoSeeCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but attachToRoot
    // stays false, so the root is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_home_recommend_car_serials, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendCarSerialsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.car_news;
      LinearLayout carNews = ViewBindings.findChildViewById(rootView, id);
      if (carNews == null) {
        break missingId;
      }

      id = R.id.car_news_arrow;
      ImageView carNewsArrow = ViewBindings.findChildViewById(rootView, id);
      if (carNewsArrow == null) {
        break missingId;
      }

      id = R.id.car_serial_detail_layout;
      LinearLayout carSerialDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialDetailLayout == null) {
        break missingId;
      }

      id = R.id.car_serials_expand_layout;
      // A View-typed lookup accepts any view class, so this step can fail only by absence, never
      // by ClassCastException.
      View carSerialsExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsExpandLayout == null) {
        break missingId;
      }

      id = R.id.car_serials_layout;
      CardView carSerialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsLayout == null) {
        break missingId;
      }

      id = R.id.car_serials_news_icon;
      View carSerialsNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsNewsIcon == null) {
        break missingId;
      }

      id = R.id.go_see_car;
      LinearLayout goSeeCar = ViewBindings.findChildViewById(rootView, id);
      if (goSeeCar == null) {
        break missingId;
      }

      id = R.id.home_recommend_car_serials_text;
      TextView homeRecommendCarSerialsText = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendCarSerialsText == null) {
        break missingId;
      }

      id = R.id.iv_car_picture;
      ImageView ivCarPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPicture == null) {
        break missingId;
      }

      // The root view itself is the recommend car serials layout
      RelativeLayout recommendCarSerialsLayout = (RelativeLayout) rootView;

      // Unlike the other IDs in this layout, this one is camel case, and an error message would
      // show it that way.
      id = R.id.rvRecommendCarSerials;
      HorizontalRecyclerView rvRecommendCarSerials = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCarSerials == null) {
        break missingId;
      }

      id = R.id.see_car_arrow;
      ImageView seeCarArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeCarArrow == null) {
        break missingId;
      }

      id = R.id.tv_car_news;
      TextView tvCarNews = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNews == null) {
        break missingId;
      }

      id = R.id.tv_car_news_icon;
      ImageView tvCarNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNewsIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_picture_count;
      TextView tvCarPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPictureCount == null) {
        break missingId;
      }

      id = R.id.tv_car_price;
      TextView tvCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Last lookup. The order decides only which ID is reported when several are absent, because
      // the first miss ends the search.
      id = R.id.tv_go_see_car;
      TextView tvGoSeeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSeeCar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, here and for recommendCarSerialsLayout, and both
      // casts give the same object. A root of another type would already have failed at the
      // earlier cast.
      return new ItemHomeRecommendCarSerialsBinding((RelativeLayout) rootView, carNews, carNewsArrow,
          carSerialDetailLayout, carSerialsExpandLayout, carSerialsLayout, carSerialsNewsIcon,
          goSeeCar, homeRecommendCarSerialsText, ivCarPicture, recommendCarSerialsLayout,
          rvRecommendCarSerials, seeCarArrow, tvCarNews, tvCarNewsIcon, tvCarPictureCount,
          tvCarPrice, tvDescription, tvGoSeeCar);
    }
    // Example: if every view up to iv_car_picture exists but rvRecommendCarSerials does not, id
    // still equals R.id.rvRecommendCarSerials, the message names that resource, and the remaining
    // seven lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
