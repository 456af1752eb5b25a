/*
 * Binds the lib_travel_edit_opt_item layout, exposing its extra icon, its menu LinearLayout with
 * three TextViews, and the root RelativeLayout as final fields. inflate builds the tree and passes
 * its root to bind, which resolves five ids in order and then reuses the root for the last field.
 * A missing view ends bind with a NullPointerException naming the first absent id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelEditOptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView libTravelOptExtra;

  @NonNull
  public final LinearLayout libTravelOptMenu;

  @NonNull
  public final TextView libTravelOptMenuContent;

  @NonNull
  public final TextView libTravelOptMenuImage;

  @NonNull
  public final TextView libTravelOptMenuTitle;

  /**
   * Refers to the same RelativeLayout as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout libTravelOptRoot;

  private LibTravelEditOptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView libTravelOptExtra, @NonNull LinearLayout libTravelOptMenu,
      @NonNull TextView libTravelOptMenuContent, @NonNull TextView libTravelOptMenuImage,
      @NonNull TextView libTravelOptMenuTitle, @NonNull RelativeLayout libTravelOptRoot) {
    this.rootView = rootView;
    this.libTravelOptExtra = libTravelOptExtra;
    this.libTravelOptMenu = libTravelOptMenu;
    this.libTravelOptMenuContent = libTravelOptMenuContent;
    this.libTravelOptMenuImage = libTravelOptMenuImage;
    this.libTravelOptMenuTitle = libTravelOptMenuTitle;
    this.libTravelOptRoot = libTravelOptRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelEditOptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditOptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root depends on the false flag. Attaching is done afterwards only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.lib_travel_edit_opt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditOptItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed check breaks to the shared throw with id still set to the view just searched.
    // For example, a missing lib_travel_opt_menu_image stops at the fourth check, after extra,
    // menu and menu content were found.
    missingId: {
      id = R.id.lib_travel_opt_extra;
      ImageView libTravelOptExtra = ViewBindings.findChildViewById(rootView, id);
      if (libTravelOptExtra == null) {
        break missingId;
      }

      id = R.id.lib_travel_opt_menu;
      LinearLayout libTravelOptMenu = ViewBindings.findChildViewById(rootView, id);
      if (libTravelOptMenu == null) {
        break missingId;
      }

      id = R.id.lib_travel_opt_menu_content;
      TextView libTravelOptMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (libTravelOptMenuContent == null) {
        break missingId;
      }

      id = R.id.lib_travel_opt_menu_image;
      TextView libTravelOptMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (libTravelOptMenuImage == null) {
        break missingId;
      }

      id = R.id.lib_travel_opt_menu_title;
      TextView libTravelOptMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (libTravelOptMenuTitle == null) {
        break missingId;
      }

      // The root cannot come from findChildViewById, which skips rootView itself, so it is cast
      // directly; a root of another type throws ClassCastException.
      RelativeLayout libTravelOptRoot = (RelativeLayout) rootView;

      return new LibTravelEditOptItemBinding((RelativeLayout) rootView, libTravelOptExtra,
          libTravelOptMenu, libTravelOptMenuContent, libTravelOptMenuImage, libTravelOptMenuTitle,
          libTravelOptRoot);
    }
    // Reached only through a break, so id is one of the five looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
