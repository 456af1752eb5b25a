/*
 * Binds the item_personal_article_single_or_no_image layout: a ConstraintLayout root with one
 * image view, two text views and a nested ConstraintLayout. bind finds these four children by id
 * in order and throws, naming the first absent one. Otherwise it returns a binding whose fields
 * keep those views for its lifetime.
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

public final class ItemPersonalArticleSingleOrNoImageBinding implements ViewBinding {

  /**
   * Exposed only through getRoot. bind fills it by casting the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other fields: a layout without R.id.img fails in bind before any other child
   * is checked.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvArticleInfo;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final ConstraintLayout userContainer;

  private ItemPersonalArticleSingleOrNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView tvArticleInfo, @NonNull TextView tvArticleTitle,
      @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.img = img;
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
  public static ItemPersonalArticleSingleOrNoImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalArticleSingleOrNoImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView below attaches the root when asked and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_personal_article_single_or_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalArticleSingleOrNoImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First lookup, so a missing img is reported even if other children are also absent.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // The lookup is generic, so a view of another class carrying this id throws
      // ClassCastException at this assignment.
      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is another class.
      return new ItemPersonalArticleSingleOrNoImageBinding((ConstraintLayout) rootView, img,
          tvArticleInfo, tvArticleTitle, userContainer);
    }
    // Turns the failed id into its full resource name; for example, the message ends in
    // id/user_container when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
