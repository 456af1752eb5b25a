/*
 * Binds one recent_browse_item_night cell with the same three fields as RecentBrowseItemBinding,
 * so cell-filling code works unchanged with either binding. inflate creates the night cell and
 * passes its root to bind. bind looks up the icon and the name among the root's children and uses
 * the root itself as the wrapping LinearLayout. A missing child ends in a NullPointerException
 * naming that child's id.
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

public final class RecentBrowseItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView focusForumIcon;

  /**
   * Refers to the same view as rootView; it is set from the root cast, not from a lookup by id.
   */
  @NonNull
  public final LinearLayout focusForumLayout;

  @NonNull
  public final TextView focusForumName;

  private RecentBrowseItemNightBinding(@NonNull LinearLayout rootView,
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
  public static RecentBrowseItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBrowseItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the cell is added by addView when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recent_browse_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBrowseItemNightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_forum_icon;
      ImageView focusForumIcon = ViewBindings.findChildViewById(rootView, id);
      if (focusForumIcon == null) {
        break missingId;
      }

      // No lookup is made for the wrapping layout because it is the root. Any ClassCastException
      // for a root that is not a LinearLayout is thrown here, before the name lookup.
      LinearLayout focusForumLayout = (LinearLayout) rootView;

      id = R.id.focus_forum_name;
      TextView focusForumName = ViewBindings.findChildViewById(rootView, id);
      if (focusForumName == null) {
        break missingId;
      }

      // Reached with icon and name both found; the root instance fills two fields.
      return new RecentBrowseItemNightBinding((LinearLayout) rootView, focusForumIcon,
          focusForumLayout, focusForumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
