/*
 * Binds lib_recent_browse_item_night, which the code handles like the day item: a LinearLayout
 * root with an icon and a name found under the same IDs. bind checks the icon, reuses the root as
 * focusForumLayout, then checks the name. Only the inflated layout resource differs from the day
 * class.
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

public final class LibRecentBrowseItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView focusForumIcon;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout focusForumLayout;

  @NonNull
  public final TextView focusForumName;

  private LibRecentBrowseItemNightBinding(@NonNull LinearLayout rootView,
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
  public static LibRecentBrowseItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibRecentBrowseItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the night layout resource; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lib_recent_browse_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRecentBrowseItemNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it naming the missing child.
    missingId: {
      id = R.id.focus_forum_icon;
      ImageView focusForumIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusForumIcon == null) {
        break missingId;
      }

      // The root stands in for focusForumLayout without a lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout focusForumLayout = (LinearLayout) rootView;

      id = R.id.focus_forum_name;
      TextView focusForumName = ViewBindings.findChildViewById(rootView, id);
      if (focusForumName == null) {
        break missingId;
      }

      // Reached only when both focus_forum_icon and focus_forum_name were found.
      return new LibRecentBrowseItemNightBinding((LinearLayout) rootView, focusForumIcon,
          focusForumLayout, focusForumName);
    }
    // Only the icon or the name can be named here, since the root step never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
