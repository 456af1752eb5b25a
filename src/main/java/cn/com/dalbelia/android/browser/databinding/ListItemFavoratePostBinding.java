/*
 * Holds typed references to the views of the list_item_favorate_post layout, whose root is a
 * LinearLayout. The inflate overloads build that tree and hand it to bind. bind looks up eleven
 * child views by ID in a fixed order and passes them, with the cast root, to the private
 * constructor. An instance therefore exists only once every required view has been found;
 * otherwise bind throws before any object is made, and the final fields keep the same views for
 * the binding's lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class ListItemFavoratePostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * view found under the root.
   */
  private ListItemFavoratePostBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView imageViewCheck,
      @NonNull ImageView ivTag, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView tvName,
      @NonNull TextView tvReadNum, @NonNull TextView tvReplyNum, @NonNull TextView tvSeparator,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.imageViewCheck = imageViewCheck;
    this.ivTag = ivTag;
    this.llTop = llTop;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.tvName = tvName;
    this.tvReadNum = tvReadNum;
    this.tvReplyNum = tvReplyNum;
    this.tvSeparator = tvSeparator;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoratePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoratePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns this layout's own root rather than parent,
    // which is what bind needs. The parent, when given, only shapes the root's LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_favorate_post, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoratePostBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the last ID tried, so a break names the first view found missing in this
    // lookup order.
    missingId: {
      id = R.id.bbs_post_item_rel;
      RelativeLayout bbsPostItemRel = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostItemRel == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check; if the layout root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error.
      return new ListItemFavoratePostBinding((LinearLayout) rootView, bbsPostItemRel, imageViewCheck,
          ivTag, llTop, relativeLayoutCheckbox, tvName, tvReadNum, tvReplyNum, tvSeparator, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, a
    // missing tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
