/*
 * Provides typed access to a LinearLayout-rooted row that holds a checked text view and a text
 * view. Either inflate overload builds the row and calls bind. bind finds both children by id and
 * throws a NullPointerException naming the first absent one.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsDeleteSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView bbsDeleteSetItemCtv;

  @NonNull
  public final TextView bbsDeleteSetItemTxt;

  /**
   * The constructor is private, so instances come only from bind, where both children have already
   * been checked for null.
   */
  private LibBbsDeleteSetItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView bbsDeleteSetItemCtv, @NonNull TextView bbsDeleteSetItemTxt) {
    this.rootView = rootView;
    this.bbsDeleteSetItemCtv = bbsDeleteSetItemCtv;
    this.bbsDeleteSetItemTxt = bbsDeleteSetItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsDeleteSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsDeleteSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the flag below; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_bbs_delete_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsDeleteSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is checked first, so when both ids are missing only bbs_delete_set_item_ctv is
      // reported.
      id = R.id.bbs_delete_set_item_ctv;
      CheckedTextView bbsDeleteSetItemCtv = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetItemCtv == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_item_txt;
      TextView bbsDeleteSetItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetItemTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type throws ClassCastException here.
      return new LibBbsDeleteSetItemBinding((LinearLayout) rootView, bbsDeleteSetItemCtv,
          bbsDeleteSetItemTxt);
    }
    // id is the resource id of the lookup that returned null, and it is turned into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
