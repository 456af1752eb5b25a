/*
 * Binds three views of view_sub_task_item to typed fields: an icon image, a name text and a share
 * text. inflate adds the layout's views into the caller's parent and binds against that parent, so
 * the parent becomes the root. bind looks the IDs up in order and throws, naming the first one
 * missing.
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

public final class ViewSubTaskItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subTaskIconIv;

  @NonNull
  public final TextView subTaskNameTv;

  @NonNull
  public final TextView toShareTv;

  private ViewSubTaskItemBinding(@NonNull View rootView, @NonNull ImageView subTaskIconIv,
      @NonNull TextView subTaskNameTv, @NonNull TextView toShareTv) {
    this.rootView = rootView;
    this.subTaskIconIv = subTaskIconIv;
    this.subTaskNameTv = subTaskNameTv;
    this.toShareTv = toShareTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the annotation is not
    // checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, and parent is then used as the root to search.
    inflater.inflate(R.layout.view_sub_task_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the missing ID in id. For example, if
    // subTaskIconIv and subTaskNameTv exist but toShareTv does not, id is R.id.toShareTv and the
    // message ends with that ID's resource name.
    missingId: {
      id = R.id.subTaskIconIv;
      ImageView subTaskIconIv = ViewBindings.findChildViewById(rootView, id);
      if (subTaskIconIv == null) {
        break missingId;
      }

      id = R.id.subTaskNameTv;
      TextView subTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subTaskNameTv == null) {
        break missingId;
      }

      id = R.id.toShareTv;
      TextView toShareTv = ViewBindings.findChildViewById(rootView, id);
      if (toShareTv == null) {
        break missingId;
      }

      return new ViewSubTaskItemBinding(rootView, subTaskIconIv, subTaskNameTv, toShareTv);
    }
    // Builds the message from the resource name so the error identifies which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
