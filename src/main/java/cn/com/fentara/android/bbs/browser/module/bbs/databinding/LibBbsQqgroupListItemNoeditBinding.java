/*
 * Binds the lib_bbs_qqgroup_list_item_noedit layout, a RelativeLayout root with two TextViews
 * (tv_qqdesc and tv_qqno), to typed fields. Both inflate overloads end in bind, which finds the
 * two views by id. It either returns a complete binding or throws a NullPointerException naming
 * the missing view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsQqgroupListItemNoeditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQqdesc;

  @NonNull
  public final TextView tvQqno;

  private LibBbsQqgroupListItemNoeditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvQqdesc, @NonNull TextView tvQqno) {
    this.rootView = rootView;
    this.tvQqdesc = tvQqdesc;
    this.tvQqno = tvQqno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsQqgroupListItemNoeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so nothing is added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsQqgroupListItemNoeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_qqgroup_list_item_noedit, parent, false);
    // Added after inflation so that bind still gets the item's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsQqgroupListItemNoeditBinding bind(@NonNull View rootView) {
    int id;
    // tv_qqdesc is checked before tv_qqno, so if both are absent only tv_qqdesc is reported.
    missingId: {
      id = R.id.tv_qqdesc;
      TextView tvQqdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQqdesc == null) {
        break missingId;
      }

      id = R.id.tv_qqno;
      TextView tvQqno = ViewBindings.findChildViewById(rootView, id);
      if (tvQqno == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LibBbsQqgroupListItemNoeditBinding((RelativeLayout) rootView, tvQqdesc, tvQqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
