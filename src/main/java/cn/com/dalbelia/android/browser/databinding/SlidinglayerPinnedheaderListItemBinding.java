/*
 * Binds the slidinglayer_pinnedheader_list_item layout, whose LinearLayout root must contain a
 * TextView with ID list_item_content. Both inflate overloads inflate the layout and pass its root
 * to bind, which finds that TextView or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout slidinglayer_pinnedheader_list_item.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SlidinglayerPinnedheaderListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the concrete LinearLayout type; bind performs the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView listItemContent;

  private SlidinglayerPinnedheaderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemContent) {
    this.rootView = rootView;
    this.listItemContent = listItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so inflate returns the
    // item's own root, and attachment, when asked for, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slidinglayer_pinnedheader_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean list_item_content was not found, and id
    // already holds that ID for the message.
    missingId: {
      id = R.id.list_item_content;
      TextView listItemContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new SlidinglayerPinnedheaderListItemBinding((LinearLayout) rootView, listItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
