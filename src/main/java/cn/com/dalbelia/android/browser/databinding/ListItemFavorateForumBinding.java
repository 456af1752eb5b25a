/*
 * Binds a favorites list row for forum entries: a check image, a checkbox container and a title,
 * with no picture. inflate builds the row from R.layout.list_item_favorate_forum and binds its
 * RelativeLayout root. bind searches for the three views in order and builds a holder only if all
 * are present. Otherwise it throws a NullPointerException with the first missing view's name.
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

public final class ListItemFavorateForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ListItemFavorateForumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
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
  public static ListItemFavorateForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavorateForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape the root's layout params without adding it; addView
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favorate_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavorateForumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id on its own id. For example, if imageView_check is absent,
    // id equals R.id.imageView_check at the break, and neither later view is searched.
    missingId: {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemFavorateForumBinding((RelativeLayout) rootView, imageViewCheck,
          relativeLayoutCheckbox, textViewTitle);
    }
    // Only reached after a break; the full package:type/entry name identifies the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
