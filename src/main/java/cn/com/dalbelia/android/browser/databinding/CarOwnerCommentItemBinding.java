/*
 * Turns the inflated car_owner_comment_item layout into an object holding typed references to its
 * root and 22 child views. Either inflate overload inflates the layout, can add it to a parent,
 * and passes the root to bind. bind can also be called on its own for a view inflated elsewhere.
 * bind looks up every child by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find, so a returned binding never has a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class CarOwnerCommentItemBinding implements ViewBinding {
  /**
   * The view given to bind and cast there, so bind throws ClassCastException if the layout's root
   * is not a RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  /**
   * Like every public field below, set once by the constructor from a lookup that bind has already
   * checked for null, so callers need no null test.
   */
  public final LinearLayout advantageLl;

  public final TextView advantageTv;

  public final TextView city;

  public final LinearLayout commentPhotoLl;

  public final TextView consumption;

  public final LinearLayout container;

  public final LinearLayout disadvantageLl;

  public final TextView disadvantageTv;

  public final TextView fuel;

  public final CircularImage icon;

  public final TextView icon1;

  public final TextView icon2;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final TextView modelName;

  public final TextView name;

  public final TextView price;

  public final TextView publishDate;

  public final TextView score;

  public final TextView tag1;

  public final TextView tag2;

  /**
   * Private, so instances come only from bind, after all 22 lookups have succeeded.
   */
  private CarOwnerCommentItemBinding(RelativeLayout rootView, LinearLayout advantageLl,
      TextView advantageTv, TextView city, LinearLayout commentPhotoLl, TextView consumption,
      LinearLayout container, LinearLayout disadvantageLl, TextView disadvantageTv, TextView fuel,
      CircularImage icon, TextView icon1, TextView icon2, ImageView image1, ImageView image2,
      ImageView image3, TextView modelName, TextView name, TextView price, TextView publishDate,
      TextView score, TextView tag1, TextView tag2) {
    this.rootView = rootView;
    this.advantageLl = advantageLl;
    this.advantageTv = advantageTv;
    this.city = city;
    this.commentPhotoLl = commentPhotoLl;
    this.consumption = consumption;
    this.container = container;
    this.disadvantageLl = disadvantageLl;
    this.disadvantageTv = disadvantageTv;
    this.fuel = fuel;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.modelName = modelName;
    this.name = name;
    this.price = price;
    this.publishDate = publishDate;
    this.score = score;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build params from
   * and nothing is attached; the caller adds getRoot to a hierarchy itself.
   */
  public static CarOwnerCommentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarOwnerCommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root rather than the
    // parent; a non-null parent still supplies layout params of its type.
    View root = inflater.inflate(R.layout.car_owner_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view is already in parent.
    return bind(root);
  }

  public static CarOwnerCommentItemBinding bind(View rootView) {
    // Set just before each lookup, so when a lookup breaks out, id still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.advantage_ll;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      LinearLayout advantageLl = ViewBindings.findChildViewById(rootView, R.id.advantage_ll);
      if (advantageLl == null) {
        break missingId;
      }

      id = R.id.advantage_tv;
      TextView advantageTv = ViewBindings.findChildViewById(rootView, R.id.advantage_tv);
      if (advantageTv == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.comment_photo_ll;
      LinearLayout commentPhotoLl = ViewBindings.findChildViewById(rootView, R.id.comment_photo_ll);
      if (commentPhotoLl == null) {
        break missingId;
      }

      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, R.id.consumption);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.disadvantage_ll;
      LinearLayout disadvantageLl = ViewBindings.findChildViewById(rootView, R.id.disadvantage_ll);
      if (disadvantageLl == null) {
        break missingId;
      }

      id = R.id.disadvantage_tv;
      TextView disadvantageTv = ViewBindings.findChildViewById(rootView, R.id.disadvantage_tv);
      if (disadvantageTv == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, R.id.fuel);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.icon;
      CircularImage icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      TextView icon1 = ViewBindings.findChildViewById(rootView, R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      TextView icon2 = ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, R.id.model_name);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, R.id.publish_date);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, R.id.tag1);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, R.id.tag2);
      if (tag2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The checks run in a fixed order, so if both city
      // and fuel were absent the break at city fires first and only city is reported.
      return new CarOwnerCommentItemBinding((RelativeLayout) rootView, advantageLl, advantageTv,
          city, commentPhotoLl, consumption, container, disadvantageLl, disadvantageTv, fuel, icon,
          icon1, icon2, image1, image2, image3, modelName, name, price, publishDate, score, tag1,
          tag2);
    }
    // getResourceName expands the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly filled binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
