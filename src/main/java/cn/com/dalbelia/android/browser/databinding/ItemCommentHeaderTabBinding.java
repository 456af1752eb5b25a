/*
 * Binds the item_comment_header_tab layout, whose root is a TextView that is also exposed as
 * tabNameTv. The inflate overloads inflate the layout and pass it to bind, which null-checks the
 * view and casts it once for each field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemCommentHeaderTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as the root, not to a child found by id.
   */
  @NonNull
  public final TextView tabNameTv;

  private ItemCommentHeaderTabBinding(@NonNull TextView rootView, @NonNull TextView tabNameTv) {
    this.rootView = rootView;
    this.tabNameTv = tabNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, is returned. A true attachToParent
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHeaderTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tabNameTv = (TextView) rootView;

    return new ItemCommentHeaderTabBinding((TextView) rootView, tabNameTv);
  }
}
