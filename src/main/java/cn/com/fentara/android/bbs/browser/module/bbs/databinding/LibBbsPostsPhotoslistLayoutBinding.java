/*
 * Binds the lib_bbs_posts_photoslist_layout, which is inflated straight into a caller-supplied
 * parent rather than as a standalone tree. The parent itself therefore becomes the binding's root,
 * and only the ListView is held as a child field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsPhotoslistLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView bbsPostsList;

  private LibBbsPostsPhotoslistLayoutBinding(@NonNull View rootView,
      @NonNull ListView bbsPostsList) {
    this.rootView = rootView;
    this.bbsPostsList = bbsPostsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsPhotoslistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so null is checked here and fails at once with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lib_bbs_posts_photoslist_layout, parent);
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // bbs_posts_list.
    return bind(parent);
  }

  @NonNull
  public static LibBbsPostsPhotoslistLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbs_posts_list;
      ListView bbsPostsList = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostsList == null) {
        break missingId;
      }

      return new LibBbsPostsPhotoslistLayoutBinding(rootView, bbsPostsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
