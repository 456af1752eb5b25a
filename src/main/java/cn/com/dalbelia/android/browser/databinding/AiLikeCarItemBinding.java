/*
 * Binds the ai_like_car_item layout, which has a RelativeLayout root holding two ImageViews (image
 * and select) and seven TextViews. inflate creates the view tree and hands its root to bind. bind
 * searches the root's children for each id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that carries that id's resource name. A successful bind returns
 * an instance whose public fields point at the found views and whose getRoot returns the root.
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

public final class AiLikeCarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askPrice;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView params;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView select;

  private AiLikeCarItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView askPrice,
      @NonNull TextView content, @NonNull ImageView image, @NonNull RelativeLayout itemRoot,
      @NonNull TextView match, @NonNull TextView name, @NonNull TextView params,
      @NonNull TextView photo, @NonNull TextView price, @NonNull ImageView select) {
    this.rootView = rootView;
    this.askPrice = askPrice;
    this.content = content;
    this.image = image;
    this.itemRoot = itemRoot;
    this.match = match;
    this.name = name;
    this.params = params;
    this.photo = photo;
    this.price = price;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLikeCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLikeCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_like_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLikeCarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break out of this block it still names the
    // view that failed. For example, if params is absent, the checks for ask_price through name
    // have passed and the error names params.
    missingId: {
      id = R.id.ask_price;
      TextView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is taken by cast because the child search only looks below rootView. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.params;
      TextView params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new AiLikeCarItemBinding((RelativeLayout) rootView, askPrice, content, image, itemRoot,
          match, name, params, photo, price, select);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
