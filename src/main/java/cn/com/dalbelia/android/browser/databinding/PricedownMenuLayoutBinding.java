/*
 * Wraps one menu entry from pricedown_menu_layout: a RelativeLayout root holding two image views
 * and a text view. inflate builds the tree and adds it to a parent if asked. bind looks up
 * choose_tag, menu_icon and menu_name in that order and throws at the first one missing. It keeps
 * the root both as the private root and as menuContainer.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PricedownMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseTag;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  private PricedownMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseTag, @NonNull RelativeLayout menuContainer,
      @NonNull ImageView menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.chooseTag = chooseTag;
    this.menuContainer = menuContainer;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricedownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the entry is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricedownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the entry's own root. Attaching is done below by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pricedown_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricedownMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that was not
    // found.
    missingId: {
      id = R.id.choose_tag;
      ImageView chooseTag = ViewBindings.findChildViewById(rootView, id);
      if (chooseTag == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so it cannot trigger the missing-id
      // path. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout menuContainer = (RelativeLayout) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new PricedownMenuLayoutBinding((RelativeLayout) rootView, chooseTag, menuContainer,
          menuIcon, menuName);
    }
    // Example: if choose_tag is found but menu_icon is not, id is R.id.menu_icon when control
    // reaches here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
