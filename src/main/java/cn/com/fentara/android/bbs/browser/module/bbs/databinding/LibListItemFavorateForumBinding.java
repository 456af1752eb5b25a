/*
 * Inflates lib_list_item_favorate_forum, or wraps a copy already inflated, and keeps final
 * references to its LinearLayout root, a check image and a title text. Inflation always runs
 * through bind, which builds an instance only after both children are found.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibListItemFavorateForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final TextView textViewTitle;

  private LibListItemFavorateForumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibListItemFavorateForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibListItemFavorateForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the optional addView below does the attaching. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_list_item_favorate_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibListItemFavorateForumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView_check;
      // The lookups run in this fixed order. When both children are absent, the exception names
      // imageView_check and not textView_title.
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new LibListItemFavorateForumBinding((LinearLayout) rootView, imageViewCheck,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
