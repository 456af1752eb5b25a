/*
 * Binds the text-size setting dialog layout, a LinearLayout root holding three parallel groups
 * (big, middle and small), each made of a LinearLayout, an ImageView and a TextView. inflate
 * builds the tree and hands it to bind. bind takes the root by a cast and looks up the nine
 * children in a fixed order, stopping at the first absent one and throwing with its resource name.
 * Only bind reaches the private constructor, so an instance always holds the root plus all nine
 * children.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbsTextsizeSettingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns it by casting the root, because
   * findChildViewById checks only descendants and could never return the root.
   */
  @NonNull
  public final LinearLayout idRootView;

  @NonNull
  public final ImageView ivTextsizeBig;

  @NonNull
  public final ImageView ivTextsizeMiddle;

  @NonNull
  public final ImageView ivTextsizeSmall;

  /**
   * The three LinearLayouts, like the image and text fields, come in big, middle and small
   * variants looked up under separate ids.
   */
  @NonNull
  public final LinearLayout llTextsizeBig;

  @NonNull
  public final LinearLayout llTextsizeMiddle;

  @NonNull
  public final LinearLayout llTextsizeSmall;

  @NonNull
  public final TextView tvTextsizeBig;

  @NonNull
  public final TextView tvTextsizeMiddle;

  @NonNull
  public final TextView tvTextsizeSmall;

  /**
   * Private, with bind as the only caller, so every field is set from a view that was actually
   * found.
   */
  private BbsTextsizeSettingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idRootView, @NonNull ImageView ivTextsizeBig,
      @NonNull ImageView ivTextsizeMiddle, @NonNull ImageView ivTextsizeSmall,
      @NonNull LinearLayout llTextsizeBig, @NonNull LinearLayout llTextsizeMiddle,
      @NonNull LinearLayout llTextsizeSmall, @NonNull TextView tvTextsizeBig,
      @NonNull TextView tvTextsizeMiddle, @NonNull TextView tvTextsizeSmall) {
    this.rootView = rootView;
    this.idRootView = idRootView;
    this.ivTextsizeBig = ivTextsizeBig;
    this.ivTextsizeMiddle = ivTextsizeMiddle;
    this.ivTextsizeSmall = ivTextsizeSmall;
    this.llTextsizeBig = llTextsizeBig;
    this.llTextsizeMiddle = llTextsizeMiddle;
    this.llTextsizeSmall = llTextsizeSmall;
    this.tvTextsizeBig = tvTextsizeBig;
    this.tvTextsizeMiddle = tvTextsizeMiddle;
    this.tvTextsizeSmall = tvTextsizeSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsTextsizeSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsTextsizeSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.bbs_textsize_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsTextsizeSettingDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view report.
      LinearLayout idRootView = (LinearLayout) rootView;

      // Each step sets id before its lookup so that, after a break, id names exactly the absent
      // view. For example, if iv_textsize_middle is missing, the big image was found, id holds
      // R.id.iv_textsize_middle, and the remaining seven lookups never run.
      id = R.id.iv_textsize_big;
      ImageView ivTextsizeBig = ViewBindings.findChildViewById(rootView, id);
      if (ivTextsizeBig == null) {
        break missingId;
      }

      id = R.id.iv_textsize_middle;
      ImageView ivTextsizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivTextsizeMiddle == null) {
        break missingId;
      }

      id = R.id.iv_textsize_small;
      ImageView ivTextsizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTextsizeSmall == null) {
        break missingId;
      }

      id = R.id.ll_textsize_big;
      LinearLayout llTextsizeBig = ViewBindings.findChildViewById(rootView, id);
      if (llTextsizeBig == null) {
        break missingId;
      }

      id = R.id.ll_textsize_middle;
      LinearLayout llTextsizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llTextsizeMiddle == null) {
        break missingId;
      }

      id = R.id.ll_textsize_small;
      LinearLayout llTextsizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (llTextsizeSmall == null) {
        break missingId;
      }

      id = R.id.tv_textsize_big;
      TextView tvTextsizeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeBig == null) {
        break missingId;
      }

      id = R.id.tv_textsize_middle;
      TextView tvTextsizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeMiddle == null) {
        break missingId;
      }

      id = R.id.tv_textsize_small;
      TextView tvTextsizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeSmall == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as idRootView, so both fields point at
      // one view.
      return new BbsTextsizeSettingDialogLayoutBinding((LinearLayout) rootView, idRootView,
          ivTextsizeBig, ivTextsizeMiddle, ivTextsizeSmall, llTextsizeBig, llTextsizeMiddle,
          llTextsizeSmall, tvTextsizeBig, tvTextsizeMiddle, tvTextsizeSmall);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
