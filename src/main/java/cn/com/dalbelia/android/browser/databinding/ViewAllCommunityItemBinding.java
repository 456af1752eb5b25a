/*
 * Binds the view_all_community_item layout by inflating it straight into a caller-supplied parent,
 * which then serves as the binding's root. inflate adds the layout's views to that parent and
 * calls bind on the parent. bind looks up followTv, iconIv, line and nameTv in order and throws on
 * the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Generated class from view binding.
 */
public final class ViewAllCommunityItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent passed to inflate, or whatever view is
   * passed to bind, rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  private ViewAllCommunityItemBinding(@NonNull View rootView, @NonNull TextView followTv,
      @NonNull ImageView iconIv, @NonNull View line, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.followTv = followTv;
    this.iconIv = iconIv;
    this.line = line;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, since the layout's views need a container to be added to.
   */
  @NonNull
  public static ViewAllCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent; this check throws before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches the whole
    // parent. If the parent already holds a view with one of these ids, the lookup can return that
    // view instead of the new one.
    inflater.inflate(R.layout.view_all_community_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAllCommunityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No cast is made, so bind accepts any View as root, as long as all four children are found
      // under it.
      return new ViewAllCommunityItemBinding(rootView, followTv, iconIv, line, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
