/*
 * Binds the lib_item_recom_list_style7_layout row to typed final fields. It declares the same
 * fields, lookup order and error handling as LibItemRecomListStyle7Layout2Binding and differs only
 * in the layout resource it inflates. The inflate overloads create the tree and call bind, which
 * returns a holder with all three children or throws, naming the first one missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code lib_item_recom_list_style7_layout}</li>
 * </ul>
 */
public final class LibItemRecomListStyle7LayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * A FrameLayout; the unchecked lookup in bind throws ClassCastException if the view under
   * R.id.iv_img_close has an unrelated class.
   */
  @NonNull
  public final FrameLayout ivImgClose;

  @NonNull
  public final TextView tvLine;

  /**
   * Private; bind reaches it only after each lookup succeeded, so all stored views are non-null.
   */
  private LibItemRecomListStyle7LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull FrameLayout ivImgClose,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgClose = ivImgClose;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemRecomListStyle7LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemRecomListStyle7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which dereferences parent, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lib_item_recom_list_style7_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemRecomListStyle7LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out with id still set to it. For example, if iv_img and
    // iv_img_close are found but tv_line is not, id is R.id.tv_line.
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_close;
      FrameLayout ivImgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImgClose == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LibItemRecomListStyle7LayoutBinding((RelativeLayout) rootView, ivImg, ivImgClose,
          tvLine);
    }
    // The resource name of the failed id goes into the exception message, so it names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
