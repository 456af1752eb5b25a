/*
 * Inflates the lib_list_item_favorate_article layout, or wraps a copy already inflated, and keeps
 * final references to its RelativeLayout root and four child views so callers need not search the
 * tree again. Both inflate overloads end in bind. bind finds every child by ID and calls the
 * private constructor only when all of them exist, so a returned instance never holds a null
 * field.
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

public final class LibListItemFavorateArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView imageViewCar;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView textViewTitle;

  private LibListItemFavorateArticleBinding(@NonNull RelativeLayout rootView,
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
  public static LibListItemFavorateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not resolved against any parent.
    // Callers that need those attributes should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibListItemFavorateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_list_item_favorate_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibListItemFavorateArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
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

      // The cast expects the layout's root to be a RelativeLayout. Binding a view of another type
      // throws ClassCastException here, after every child was already found.
      return new LibListItemFavorateArticleBinding((RelativeLayout) rootView, imageViewCar,
          imageViewCheck, relativeLayoutCheckbox, textViewTitle);
    }
    // For example, if imageView_car is found but imageView_check is not, id still holds
    // R.id.imageView_check. The message then ends with that ID's resource name, in the form
    // <package>:id/imageView_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
