/*
 * Binds the item_bbs_tag layout, whose whole content is a single AppCompatTextView serving both as
 * the root and as the only named view. No child lookup happens, so bind just checks for null and
 * casts. The inflate overloads create the view unattached and add it to the parent only on
 * request.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemBbsTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView; the layout's single text view is also its root.
   */
  @NonNull
  public final AppCompatTextView idBbsTagTv;

  private ItemBbsTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView idBbsTagTv) {
    this.rootView = rootView;
    this.idBbsTagTv = idBbsTagTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bbs_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsTagBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java; without it, a binding with
    // null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not an AppCompatTextView.
    AppCompatTextView idBbsTagTv = (AppCompatTextView) rootView;

    return new ItemBbsTagBinding((AppCompatTextView) rootView, idBbsTagTv);
  }
}
