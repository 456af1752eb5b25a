/*
 * Gives typed access to the eight required child views of the information_article_top_layout
 * layout, whose root is a LinearLayout: three ImageViews, three TextViews and two nested
 * LinearLayouts. The inflate overloads inflate the layout and delegate to bind. bind looks up each
 * child id in turn, stops at the first miss, and builds the binding only when all eight are found.
 * The stored root and views never change after construction, so callers may keep the binding as
 * long as they keep the view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationArticleTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appBackBtn;

  @NonNull
  public final ImageView headRightMenu;

  @NonNull
  public final LinearLayout headSerialLayout;

  @NonNull
  public final ImageView infoArticleSerialIm;

  @NonNull
  public final TextView infoArticleSerialPrice;

  @NonNull
  public final TextView infoArticleSerialTile;

  @NonNull
  public final TextView infoArticleSerialType;

  @NonNull
  public final LinearLayout inforArticleSerialCenter;

  private InformationArticleTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appBackBtn, @NonNull ImageView headRightMenu,
      @NonNull LinearLayout headSerialLayout, @NonNull ImageView infoArticleSerialIm,
      @NonNull TextView infoArticleSerialPrice, @NonNull TextView infoArticleSerialTile,
      @NonNull TextView infoArticleSerialType, @NonNull LinearLayout inforArticleSerialCenter) {
    this.rootView = rootView;
    this.appBackBtn = appBackBtn;
    this.headRightMenu = headRightMenu;
    this.headSerialLayout = headSerialLayout;
    this.infoArticleSerialIm = infoArticleSerialIm;
    this.infoArticleSerialPrice = infoArticleSerialPrice;
    this.infoArticleSerialTile = infoArticleSerialTile;
    this.infoArticleSerialType = infoArticleSerialType;
    this.inforArticleSerialCenter = inforArticleSerialCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and from returning the parent
    // instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.information_article_top_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here, after inflation has
      // already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several views are missing the error names only the
    // earliest one, e.g. app_back_btn ahead of head_right_menu.
    missingId: {
      id = R.id.app_back_btn;
      ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.head_right_menu;
      ImageView headRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (headRightMenu == null) {
        break missingId;
      }

      id = R.id.head_serial_layout;
      LinearLayout headSerialLayout = ViewBindings.findChildViewById(rootView, id);
      if (headSerialLayout == null) {
        break missingId;
      }

      id = R.id.info_article_serial_im;
      ImageView infoArticleSerialIm = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialIm == null) {
        break missingId;
      }

      id = R.id.info_article_serial_price;
      TextView infoArticleSerialPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialPrice == null) {
        break missingId;
      }

      id = R.id.info_article_serial_tile;
      TextView infoArticleSerialTile = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialTile == null) {
        break missingId;
      }

      id = R.id.info_article_serial_type;
      TextView infoArticleSerialType = ViewBindings.findChildViewById(rootView, id);
      if (infoArticleSerialType == null) {
        break missingId;
      }

      id = R.id.infor_article_serial_center;
      LinearLayout inforArticleSerialCenter = ViewBindings.findChildViewById(rootView, id);
      if (inforArticleSerialCenter == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new InformationArticleTopLayoutBinding((LinearLayout) rootView, appBackBtn,
          headRightMenu, headSerialLayout, infoArticleSerialIm, infoArticleSerialPrice,
          infoArticleSerialTile, infoArticleSerialType, inforArticleSerialCenter);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // failure is thrown as NullPointerException rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
