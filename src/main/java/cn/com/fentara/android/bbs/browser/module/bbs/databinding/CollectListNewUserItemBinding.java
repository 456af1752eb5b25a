/*
 * Holds the views of the collect_list_new_user_item layout, a RelativeLayout root with seven
 * children found by id. inflate builds the tree and delegates to bind. bind first casts the root
 * and then checks each child in turn, so the reported missing id is always the earliest one in
 * that order. getRoot and container expose the same root object.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class CollectListNewUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hasGet;

  @NonNull
  public final ImageView icon;

  /**
   * R.id.imageView_check and R.id.relativeLayout_checkbox are also bound in other layouts here.
   * Each lookup searches only under its own root, so every binding gets its own copy.
   */
  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final TextView look;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView title;

  /**
   * Private, and reached only from bind after every lookup has succeeded, so no field can be null.
   */
  private CollectListNewUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView desc, @NonNull TextView hasGet,
      @NonNull ImageView icon, @NonNull ImageView imageViewCheck, @NonNull TextView look,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.hasGet = hasGet;
    this.icon = icon;
    this.imageViewCheck = imageViewCheck;
    this.look = look;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListNewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListNewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while a non-null parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.collect_list_new_user_item, parent, false);
    // addView is called on parent, so true here with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListNewUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any id is checked. A root that is not a RelativeLayout therefore
      // throws ClassCastException even when every child exists, and id is never read.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.desc;
      // The result is typed by the variable, so a view with this id that is not a TextView fails
      // with ClassCastException rather than returning null.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hasGet;
      TextView hasGet = ViewBindings.findChildViewById(rootView, id);
      if (hasGet == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CollectListNewUserItemBinding((RelativeLayout) rootView, container, desc, hasGet,
          icon, imageViewCheck, look, relativeLayoutCheckbox, title);
    }
    // On a break, id equals the lookup that failed. For example, with desc present but hasGet
    // absent, the message ends in the resource name for hasGet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
