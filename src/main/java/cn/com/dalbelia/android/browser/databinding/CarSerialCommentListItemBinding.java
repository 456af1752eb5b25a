/*
 * Builds and holds typed references to the views of the car_serial_comment_list_item layout, a
 * RelativeLayout root with twenty-two required children: four LinearLayout, fourteen TextView, one
 * CircularImage and three AppCompatImageView. Both inflate overloads pass the detached root to
 * bind. bind resolves the ids in alphabetical field order and builds the binding only if all
 * twenty-two are present; the first missing one aborts with its resource name. Each reference is
 * final and set once by the private constructor, so a binding stays tied to one inflated tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class CarSerialCommentListItemBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * advantageLl and advantageTv, like disadvantageLl and disadvantageTv, are separate lookups that
   * bind checks one by one, so the layout must define all four ids.
   */
  @NonNull
  public final LinearLayout advantageLl;

  @NonNull
  public final TextView advantageTv;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout commentPhotoLl;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout disadvantageLl;

  @NonNull
  public final TextView disadvantageTv;

  @NonNull
  public final TextView fuel;

  /**
   * Only icon is a CircularImage; icon1 and icon2 below are TextViews. Their ids must sit on
   * TextView elements, or the assignment after the lookup throws a ClassCastException.
   */
  @NonNull
  public final CircularImage icon;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final TextView icon2;

  /**
   * The three image views are separate fields rather than a collection, so code that fills them
   * must handle each one by name.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  /**
   * Private: the only caller is bind, after every one of the twenty-two arguments has been checked
   * non-null.
   */
  private CarSerialCommentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advantageLl, @NonNull TextView advantageTv, @NonNull TextView city,
      @NonNull LinearLayout commentPhotoLl, @NonNull TextView consumption,
      @NonNull LinearLayout container, @NonNull LinearLayout disadvantageLl,
      @NonNull TextView disadvantageTv, @NonNull TextView fuel, @NonNull CircularImage icon,
      @NonNull TextView icon1, @NonNull TextView icon2, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull TextView modelName, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView publishDate, @NonNull TextView score, @NonNull TextView tag1,
      @NonNull TextView tag2) {
    // Assignments follow the parameter order, which matches the argument order in bind's return.
    // Adding a view means updating the field, parameter, assignment, lookup and return together.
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the layout root that bind requires; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.car_serial_comment_list_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialCommentListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With twenty-two checks in sequence, the failure names only the first absent id; a layout
    // missing several views reports them one at a time across runs.
    missingId: {
      id = R.id.advantage_ll;
      LinearLayout advantageLl = ViewBindings.findChildViewById(rootView, id);
      if (advantageLl == null) {
        break missingId;
      }

      id = R.id.advantage_tv;
      TextView advantageTv = ViewBindings.findChildViewById(rootView, id);
      if (advantageTv == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.comment_photo_ll;
      LinearLayout commentPhotoLl = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoLl == null) {
        break missingId;
      }

      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.disadvantage_ll;
      LinearLayout disadvantageLl = ViewBindings.findChildViewById(rootView, id);
      if (disadvantageLl == null) {
        break missingId;
      }

      id = R.id.disadvantage_tv;
      TextView disadvantageTv = ViewBindings.findChildViewById(rootView, id);
      if (disadvantageTv == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.icon;
      CircularImage icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      TextView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      TextView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.publish_date;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // score is looked up after publish_date, so a layout lacking both is reported as missing
      // publish_date.
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new CarSerialCommentListItemBinding((RelativeLayout) rootView, advantageLl,
          advantageTv, city, commentPhotoLl, consumption, container, disadvantageLl, disadvantageTv,
          fuel, icon, icon1, icon2, image1, image2, image3, modelName, name, price, publishDate,
          score, tag1, tag2);
    }
    // id holds the failing step's value. For example, when advantage_ll through consumption
    // resolve but container does not, id is R.id.container and getResourceName yields its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
