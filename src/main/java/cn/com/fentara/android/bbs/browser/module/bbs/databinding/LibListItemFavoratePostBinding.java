/*
 * Inflates lib_list_item_favorate_post, or wraps a copy already inflated, and holds final
 * references to its LinearLayout root and ten children. The children are two RelativeLayouts, a
 * nested LinearLayout, a check image and six text views. Control always flows from inflate to bind
 * to the private constructor, and bind can also be called alone on a view inflated elsewhere. An
 * instance exists only when all ten lookups succeeded, so callers may use any field without a null
 * check.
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

public final class LibListItemFavoratePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView imageViewCheck;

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

  private LibListItemFavoratePostBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView imageViewCheck,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull TextView tvName, @NonNull TextView tvReadNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSeparator, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.imageViewCheck = imageViewCheck;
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
    // The return type is narrowed to LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static LibListItemFavoratePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibListItemFavoratePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the addView below does it,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.lib_list_item_favorate_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibListItemFavoratePostBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block gives one exit for failure. Any null lookup breaks out to the throw below,
    // and only passing all ten checks reaches the return.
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

      id = R.id.ll_top;
      // findChildViewById is generic, so the result is cast to the local variable's type. A view
      // of another class under this ID makes the assignment throw ClassCastException instead of
      // returning null.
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

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new LibListItemFavoratePostBinding((LinearLayout) rootView, bbsPostItemRel,
          imageViewCheck, llTop, relativeLayoutCheckbox, tvName, tvReadNum, tvReplyNum, tvSeparator,
          tvTime, tvTitle);
    }
    // For example, with tv_time missing, the ninth lookup leaves id at R.id.tv_time and tv_title
    // is never searched. The message is the fixed prefix followed by the resource name of tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
