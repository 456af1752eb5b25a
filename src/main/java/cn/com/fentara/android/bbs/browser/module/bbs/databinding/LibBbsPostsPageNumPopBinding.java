/*
 * Binds the lib_bbs_posts_page_num_pop layout, a LinearLayout root with a ListView plus a bottom
 * and a top LinearLayout, to typed fields. inflate builds the tree and calls bind. bind checks the
 * three IDs in a fixed order and throws a NullPointerException naming the first one absent, so a
 * built instance never holds a null view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsPageNumPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView pageNumListView;

  @NonNull
  public final LinearLayout pageNumPopButtomLayout;

  @NonNull
  public final LinearLayout pageNumPopTopLayout;

  /**
   * Private, so instances come only from bind. Its three views are passed by position, list then
   * bottom layout then top layout.
   */
  private LibBbsPostsPageNumPopBinding(@NonNull LinearLayout rootView,
      @NonNull ListView pageNumListView, @NonNull LinearLayout pageNumPopButtomLayout,
      @NonNull LinearLayout pageNumPopTopLayout) {
    this.rootView = rootView;
    this.pageNumListView = pageNumListView;
    this.pageNumPopButtomLayout = pageNumPopButtomLayout;
    this.pageNumPopTopLayout = pageNumPopTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsPageNumPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsPageNumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens by hand,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_bbs_posts_page_num_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so on a failed lookup the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsPageNumPopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // The lookups run in the order list, bottom, top. For example, if only the bottom and top
      // layouts are missing, the message names pageNumPopButtomLayout.
      id = R.id.pageNumListView;
      ListView pageNumListView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumListView == null) {
        break missingId;
      }

      id = R.id.pageNumPopButtomLayout;
      LinearLayout pageNumPopButtomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageNumPopButtomLayout == null) {
        break missingId;
      }

      id = R.id.pageNumPopTopLayout;
      LinearLayout pageNumPopTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageNumPopTopLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsPostsPageNumPopBinding((LinearLayout) rootView, pageNumListView,
          pageNumPopButtomLayout, pageNumPopTopLayout);
    }
    // Reached only through a break. id still holds the ID of the view that was not found, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
