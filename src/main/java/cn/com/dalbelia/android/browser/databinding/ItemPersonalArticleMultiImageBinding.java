/*
 * Binds the item_personal_article_multi_image layout: a ConstraintLayout root with three image
 * views, two text views and a nested ConstraintLayout. inflate creates the tree and passes its
 * root to bind. bind resolves the six children by id in field order and stops at the first one
 * absent, throwing with that id's resource name. A binding is built only when all six are found,
 * and its fields are fixed at construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemPersonalArticleMultiImageBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView tvArticleInfo;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Looked up by id like the other children, so it is a view under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  private ItemPersonalArticleMultiImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull TextView tvArticleInfo, @NonNull TextView tvArticleTitle,
      @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.tvArticleInfo = tvArticleInfo;
    this.tvArticleTitle = tvArticleTitle;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalArticleMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalArticleMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching waits for attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_article_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalArticleMultiImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The three image ids are checked first, so a layout missing both img2 and tv_article_title
      // reports img2.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.tv_article_info;
      TextView tvArticleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleInfo == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // Last check; getting past it means all six lookups succeeded.
      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPersonalArticleMultiImageBinding((ConstraintLayout) rootView, img1, img2, img3,
          tvArticleInfo, tvArticleTitle, userContainer);
    }
    // Resolves the failed id, for example R.id.img3, to its package:id/img3 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
