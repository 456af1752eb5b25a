/*
 * Binds the item_popup_im_quest layout. Its RelativeLayout root is also exposed as
 * itemPopupImLayout, and a single text view is found by id. inflate creates the root and hands it
 * to bind, which casts it and throws, naming item_popup_im_text, when that child is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemPopupImQuestBinding implements ViewBinding {

  /**
   * Same object as itemPopupImLayout; bind fills both from one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemPopupImLayout;

  @NonNull
  public final TextView itemPopupImText;

  private ItemPopupImQuestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPopupImLayout, @NonNull TextView itemPopupImText) {
    this.rootView = rootView;
    this.itemPopupImLayout = itemPopupImLayout;
    this.itemPopupImText = itemPopupImText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupImQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupImQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_im_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupImQuestBinding bind(@NonNull View rootView) {
    // The root view doubles as itemPopupImLayout.
    RelativeLayout itemPopupImLayout = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when the text view exists.
    int id;
    missingId: {
      // This is the only id checked, so the failure message always names item_popup_im_text.
      id = R.id.item_popup_im_text;
      TextView itemPopupImText = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupImText == null) {
        break missingId;
      }

      return new ItemPopupImQuestBinding((RelativeLayout) rootView, itemPopupImLayout,
          itemPopupImText);
    }
    // Resolved to package:id/item_popup_im_text form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
