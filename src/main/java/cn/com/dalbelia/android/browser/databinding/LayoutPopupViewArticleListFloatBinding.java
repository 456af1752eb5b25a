/*
 * Binds the floating article-list popup. inflate builds the tree from
 * layout_popup_view_article_list_float, and bind collects the close icon, the two text views and
 * the RecyclerView by id into one holder rooted at a ConstraintLayout. Lookups run in a fixed
 * order, and the first missing view stops binding with an exception naming that id, so later views
 * are never searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutPopupViewArticleListFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView deleteAllTv;

  @NonNull
  public final TextView quickChangeTv;

  @NonNull
  public final RecyclerView rv;

  private LayoutPopupViewArticleListFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView deleteAllTv, @NonNull TextView quickChangeTv,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deleteAllTv = deleteAllTv;
    this.quickChangeTv = quickChangeTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupViewArticleListFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupViewArticleListFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value handed to bind. The parent still
    // sets layout params, and attaching is done explicitly so that bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.layout_popup_view_article_list_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupViewArticleListFloatBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.delete_all_tv;
      TextView deleteAllTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllTv == null) {
        break missingId;
      }

      id = R.id.quick_change_tv;
      TextView quickChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (quickChangeTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // Last required lookup. Once all four views are found, the cast below assumes the layout's
      // root is a ConstraintLayout and otherwise throws ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new LayoutPopupViewArticleListFloatBinding((ConstraintLayout) rootView, closeIv,
          deleteAllTv, quickChangeTv, rv);
    }
    // id names the first view not found. For example, a layout missing both quick_change_tv and rv
    // reports only quick_change_tv, because the block exits at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
