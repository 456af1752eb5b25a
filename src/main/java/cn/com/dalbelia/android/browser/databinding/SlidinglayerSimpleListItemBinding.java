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
 * A view binding class for the layout slidinglayer_simple_list_item.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SlidinglayerSimpleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView listItemContent;

  private SlidinglayerSimpleListItemBinding(@NonNull TextView rootView,
      @NonNull TextView listItemContent) {
    this.rootView = rootView;
    this.listItemContent = listItemContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayerSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayerSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.slidinglayer_simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayerSimpleListItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the list item TextView itself, so rootView and listItemContent are the
    // same object. A root of another type throws ClassCastException.
    TextView view = (TextView) rootView;

    return new SlidinglayerSimpleListItemBinding((TextView) rootView, view);
  }
}
