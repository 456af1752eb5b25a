/*
 * Binds the lib_bbs_post_stick_listview_item layout, a LinearLayout holding three TextViews, to
 * typed fields. Both inflate overloads route through bind, which finds each child by id before
 * building the holder. If any child is missing, bind throws an exception naming it rather than
 * returning an instance with a null field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostStickListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStickTagIv;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all three TextViews were found, so none of the fields can be null.
   */
  private LibBbsPostStickListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStickTagIv, @NonNull TextView tvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemStickTagIv = itemStickTagIv;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostStickListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostStickListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_bbs_post_stick_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostStickListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tag, line, then title, and id is set before each one, so a break reports the
    // first missing view; e.g. with item_stick_tag_iv found but tv_line absent, tv_line is named
    // even if tv_title is also absent.
    missingId: {
      id = R.id.item_stick_tag_iv;
      // item_stick_tag_iv is read as a TextView, so the layout must declare a TextView, or a
      // subclass of one, under that id.
      TextView itemStickTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemStickTagIv == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new LibBbsPostStickListviewItemBinding((LinearLayout) rootView, itemStickTagIv, tvLine,
          tvTitle);
    }
    // Resolving the id to its resource name makes the exception message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
