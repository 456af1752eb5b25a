/*
 * Binds a favorites list row for articles. inflate builds the row from
 * R.layout.list_item_favorate_article under a RelativeLayout root and passes it to bind. bind
 * finds an image, a check image, a checkbox container and a title, in that order. A holder is
 * built only when all four are present; otherwise bind throws a NullPointerException naming the
 * first one missing. bind makes a new holder on every call, so binding the same tree twice yields
 * two holders over the same views.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class ListItemFavorateArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
  * View of the imageView_car  {@link RecyclingImageView}
  */
  @NonNull
  public final RecyclingImageView imageViewCar;

  /**
  * View of the imageView_check  {@link ImageView}
  */
  @NonNull
  public final ImageView imageViewCheck;

  /**
  * View of the relativeLayout_checkbox  {@link RelativeLayout}
  */
  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  /**
  * View of the textView_title  {@link TextView}
  */
  @NonNull
  public final TextView textViewTitle;

  private ListItemFavorateArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView imageViewCar, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCar = imageViewCar;
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavorateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavorateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it; addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favorate_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavorateArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id on the failed id. For example, if relativeLayout_checkbox
    // is absent, imageView_car and imageView_check have been found, id equals
    // R.id.relativeLayout_checkbox at the break, and textView_title is never searched.
    missingId: {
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

      // The row root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemFavorateArticleBinding((RelativeLayout) rootView, imageViewCar,
          imageViewCheck, relativeLayoutCheckbox, textViewTitle);
    }
    // Reached only through a break; the message carries the full package:type/entry name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
