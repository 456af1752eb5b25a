/*
 * Binds one recent_browse_item cell, exposing an icon ImageView, a name TextView and the
 * LinearLayout that wraps them. inflate creates the cell and passes its root to bind. bind
 * requires the icon and the name as children, but takes the wrapping layout to be the root view
 * itself. A missing child ends in a NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class RecentBrowseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon of the cell; bind checks it first, so its id is reported if it is absent even when the
   * name is absent too.
   */
  @NonNull
  public final ImageView focusForumIcon;

  /**
   * The same object as rootView, stored under a second name; no child lookup fills it.
   */
  @NonNull
  public final LinearLayout focusForumLayout;

  @NonNull
  public final TextView focusForumName;

  private RecentBrowseItemBinding(@NonNull LinearLayout rootView,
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
  public static RecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached and added to parent only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recent_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBrowseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_forum_icon;
      ImageView focusForumIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusForumIcon == null) {
        break missingId;
      }

      // The layout field is the root itself, so no id is searched here and id still holds
      // R.id.focus_forum_icon until the next assignment. A non-LinearLayout root throws
      // ClassCastException at this line.
      LinearLayout focusForumLayout = (LinearLayout) rootView;

      id = R.id.focus_forum_name;
      TextView focusForumName = ViewBindings.findChildViewById(rootView, id);
      if (focusForumName == null) {
        break missingId;
      }

      // Both children were found; rootView and focusForumLayout are passed as the same instance.
      return new RecentBrowseItemBinding((LinearLayout) rootView, focusForumIcon, focusForumLayout,
          focusForumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
