/*
 * Binds the lib_bbs_qqgroup_list_item_edit layout to typed fields: a RelativeLayout root with two
 * EditTexts, an ImageView and a plain View. The root is returned by getRoot and also stored as
 * editRoot. bind takes the root directly, then finds the four children by id in order and throws
 * with the resource name of the first one missing, so a returned binding has no null fields.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsQqgroupListItemEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it from the root without an id lookup.
   */
  @NonNull
  public final RelativeLayout editRoot;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etQqdesc;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View qqlistItemViewLine;

  private LibBbsQqgroupListItemEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editRoot, @NonNull EditText etQq, @NonNull EditText etQqdesc,
      @NonNull ImageView ivDelete, @NonNull View qqlistItemViewLine) {
    this.rootView = rootView;
    this.editRoot = editRoot;
    this.etQq = etQq;
    this.etQqdesc = etQqdesc;
    this.ivDelete = ivDelete;
    this.qqlistItemViewLine = qqlistItemViewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsQqgroupListItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsQqgroupListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_qqgroup_list_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsQqgroupListItemEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, and it cannot break out of the block. So id is
      // always set by the time the error path could read it.
      RelativeLayout editRoot = (RelativeLayout) rootView;

      id = R.id.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_qqdesc;
      EditText etQqdesc = ViewBindings.findChildViewById(rootView, id);
      if (etQqdesc == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.qqlist_item_view_line;
      // Accepted as any View type, since the field is declared as View.
      View qqlistItemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (qqlistItemViewLine == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so both fields end up holding the
      // same object.
      return new LibBbsQqgroupListItemEditBinding((RelativeLayout) rootView, editRoot, etQq, etQqdesc,
          ivDelete, qqlistItemViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
