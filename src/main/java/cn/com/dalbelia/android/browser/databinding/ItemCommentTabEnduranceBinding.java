/*
 * Binds the item_comment_tab_endurance layout, whose root is an EnduranceView, and keeps that same
 * object both as the root and as the enduranceView field. The inflate overloads inflate the layout
 * and hand it to bind, which null-checks the view and casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.EnduranceView;

public final class ItemCommentTabEnduranceBinding implements ViewBinding {
  @NonNull
  private final EnduranceView rootView;

  @NonNull
  public final EnduranceView enduranceView;

  private ItemCommentTabEnduranceBinding(@NonNull EnduranceView rootView,
      @NonNull EnduranceView enduranceView) {
    this.rootView = rootView;
    this.enduranceView = enduranceView;
  }

  @Override
  @NonNull
  public EnduranceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTabEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTabEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, so the inflater returns the new root. When
    // attachToParent is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.item_comment_tab_endurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTabEnduranceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is an EnduranceView.
    EnduranceView enduranceView = (EnduranceView) rootView;

    return new ItemCommentTabEnduranceBinding((EnduranceView) rootView, enduranceView);
  }
}
