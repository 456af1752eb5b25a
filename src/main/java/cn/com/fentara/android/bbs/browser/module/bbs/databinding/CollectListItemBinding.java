/*
 * Wraps the collect_list_item layout in final view fields, so code can fill a list row without
 * calling findViewById. inflate creates the RelativeLayout tree, and bind resolves its six
 * children in a fixed order. It stops at the first id that yields null and turns it into a
 * NullPointerException that names the resource. The container field and getRoot return the same
 * root view.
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
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

public final class CollectListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RelativeLayout container;

  /**
   * The view with this id must be a RecyclingImageView. The lookup in bind is generic and
   * unchecked, so a view of another class fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final RecyclingImageView imageViewCar;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final TextView pubDate;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling it.
   */
  private CollectListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentCount,
      @NonNull RelativeLayout container, @NonNull RecyclingImageView imageViewCar,
      @NonNull ImageView imageViewCheck, @NonNull TextView pubDate,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.container = container;
    this.imageViewCar = imageViewCar;
    this.imageViewCheck = imageViewCheck;
    this.pubDate = pubDate;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout parameters
    // until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_list_item, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.comment_count;
      // The search covers the views under rootView and returns null when no view has this id; that
      // null is what each if below tests.
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView_car;
      RecyclingImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.pub_date;
      TextView pubDate = ViewBindings.findChildViewById(rootView, id);
      if (pubDate == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CollectListItemBinding((RelativeLayout) rootView, commentCount, container,
          imageViewCar, imageViewCheck, pubDate, relativeLayoutCheckbox, textViewTitle);
    }
    // id holds the last id assigned before the break. For example, when pub_date is absent but the
    // three earlier views exist, the message names pub_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
