package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout slidinglayer_pinnedheader_list_item_header.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SlidinglayerPinnedheaderListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView header;

  private SlidinglayerPinnedheaderListItemHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.slidinglayer_pinnedheader_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemHeaderBinding bind(@NonNull View rootView) {
    // The layout's root is the header TextView itself, so no child lookup is done. A null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    // rootView and header are the same object. A root that is not a TextView throws
    // ClassCastException.
    return new SlidinglayerPinnedheaderListItemHeaderBinding((TextView) rootView, view);
  }
}
