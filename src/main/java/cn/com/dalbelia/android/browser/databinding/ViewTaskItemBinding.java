/*
 * Binds seven views of view_task_item to typed fields: task icon, name and detail texts, an action
 * text, a reward text of the app's own text-view class, a divider view and a nested RecyclerView.
 * inflate attaches the layout's views to the caller's parent and binds against that parent, which
 * becomes the root. bind looks the IDs up in a fixed order and throws on the first absent one, so
 * a returned binding has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewTaskItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView doTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final CustomDrawableSizeTextView rewardTv;

  @NonNull
  public final RecyclerView subItemRv;

  @NonNull
  public final TextView taskDetailTv;

  @NonNull
  public final ImageView taskIconIv;

  @NonNull
  public final TextView taskTv;

  private ViewTaskItemBinding(@NonNull View rootView, @NonNull TextView doTv,
      @NonNull View lineView, @NonNull CustomDrawableSizeTextView rewardTv,
      @NonNull RecyclerView subItemRv, @NonNull TextView taskDetailTv,
      @NonNull ImageView taskIconIv, @NonNull TextView taskTv) {
    this.rootView = rootView;
    this.doTv = doTv;
    this.lineView = lineView;
    this.rewardTv = rewardTv;
    this.subItemRv = subItemRv;
    this.taskDetailTv = taskDetailTv;
    this.taskIconIv = taskIconIv;
    this.taskTv = taskTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation does not stop nulls at run time, so this check gives a
    // NullPointerException with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go straight into parent, so parent, not a new root, is what bind
    // searches.
    inflater.inflate(R.layout.view_task_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup leaves the failing ID in id after a break. For example, if
    // doTv, lineView and rewardTv are found but subItemRv is not, id is R.id.subItemRv and the
    // later lookups never run.
    missingId: {
      id = R.id.doTv;
      TextView doTv = ViewBindings.findChildViewById(rootView, id);
      if (doTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      // The lookup casts to the app's CustomDrawableSizeTextView, so an element with this ID of
      // another class throws ClassCastException instead of the missing-ID error.
      CustomDrawableSizeTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.subItemRv;
      // Only located here; no adapter or layout manager is set on it by the binding.
      RecyclerView subItemRv = ViewBindings.findChildViewById(rootView, id);
      if (subItemRv == null) {
        break missingId;
      }

      id = R.id.taskDetailTv;
      TextView taskDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTv == null) {
        break missingId;
      }

      id = R.id.taskIconIv;
      ImageView taskIconIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIconIv == null) {
        break missingId;
      }

      id = R.id.taskTv;
      TextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      return new ViewTaskItemBinding(rootView, doTv, lineView, rewardTv, subItemRv, taskDetailTv,
          taskIconIv, taskTv);
    }
    // The message combines the prefix with the failing ID's resource name, so a layout edit that
    // drops a view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
