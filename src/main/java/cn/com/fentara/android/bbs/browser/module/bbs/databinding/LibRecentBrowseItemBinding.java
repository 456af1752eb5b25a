/*
 * Binds lib_recent_browse_item, a LinearLayout root with an icon and a name. bind checks
 * focus_forum_icon, takes the root itself as focusForumLayout, then checks focus_forum_name, so
 * only those two children can be reported missing. focusForumLayout and getRoot() return the same
 * view.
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

public final class LibRecentBrowseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView focusForumIcon;

  /**
   * Same object as rootView; it is never looked up among the children.
   */
  @NonNull
  public final LinearLayout focusForumLayout;

  @NonNull
  public final TextView focusForumName;

  private LibRecentBrowseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView focusForumIcon, @NonNull LinearLayout focusForumLayout,
      @NonNull TextView focusForumName) {
    this.rootView = rootView;
    this.focusForumIcon = focusForumIcon;
    this.focusForumLayout = focusForumLayout;
    this.focusForumName = focusForumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibRecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibRecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lib_recent_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRecentBrowseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the ID that failed, which the throw below
    // reports.
    missingId: {
      id = R.id.focus_forum_icon;
      ImageView focusForumIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusForumIcon == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot break out of the block and id
      // keeps the icon's ID until the name lookup replaces it.
      LinearLayout focusForumLayout = (LinearLayout) rootView;

      id = R.id.focus_forum_name;
      TextView focusForumName = ViewBindings.findChildViewById(rootView, id);
      if (focusForumName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as focusForumLayout.
      return new LibRecentBrowseItemBinding((LinearLayout) rootView, focusForumIcon,
          focusForumLayout, focusForumName);
    }
    // The numeric ID becomes its full resource name, such as package:id/focus_forum_name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
