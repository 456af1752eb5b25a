/*
 * Binds a favorites list row for cars. inflate builds the row from R.layout.list_item_favorate_car
 * and passes its RelativeLayout root to bind. bind finds an image, a checkbox container, a content
 * text and a title text, in that order. It returns a holder only when all four exist, and
 * otherwise throws a NullPointerException naming the first absent view. Unlike the article row,
 * this row binds content text and no check image.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class ListItemFavorateCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
  * View of the imageView_car  {@link RecyclingImageView}
  */
  @NonNull
  public final RecyclingImageView imageViewCar;

  /**
  * View of the relativeLayout_checkbox  {@link RelativeLayout}
  */
  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  /**
  * View of the textView_content  {@link TextView}
  */
  @NonNull
  public final TextView textViewContent;

  /**
  * View of the textView_title  {@link TextView}
  */
  @NonNull
  public final TextView textViewTitle;

  private ListItemFavorateCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView imageViewCar, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull TextView textViewContent, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCar = imageViewCar;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavorateCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavorateCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is a separate addView under
    // the flag, which throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_favorate_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavorateCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the constructor with id left on the failed id. For example, if
    // textView_content is absent, the image and checkbox container were found, id equals
    // R.id.textView_content at the break, and textView_title is skipped.
    missingId: {
      id = R.id.imageView_car;
      RecyclingImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; any other type throws ClassCastException.
      return new ListItemFavorateCarBinding((RelativeLayout) rootView, imageViewCar,
          relativeLayoutCheckbox, textViewContent, textViewTitle);
    }
    // Reached only through a break; resolves id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
