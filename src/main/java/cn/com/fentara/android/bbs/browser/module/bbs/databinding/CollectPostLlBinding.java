/*
 * Maps the collect_post_ll layout onto final fields. These are a RelativeLayout root, one inner
 * RelativeLayout and a checkbox area, plus text views for name, read count, reply count,
 * separator, time and title. inflate builds the tree and calls bind. bind casts the root, resolves
 * nine children by id in a fixed order, and either returns the full binding or throws for the
 * first absent one. Nothing changes after construction.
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

public final class CollectPostLlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike container, this is a child found by its own id, bbs_post_item_rel, so it is a separate
   * view from the root.
   */
  @NonNull
  public final RelativeLayout bbsPostItemRel;

  /**
   * Holds the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageViewCheck;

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
   * Private, so every instance passes through bind, which has ensured all eleven arguments are
   * non-null.
   */
  private CollectPostLlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull RelativeLayout container,
      @NonNull ImageView imageViewCheck, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull TextView tvName, @NonNull TextView tvReadNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSeparator, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.container = container;
    this.imageViewCheck = imageViewCheck;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectPostLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectPostLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root instead of parent. The parent, when
    // present, lends only its layout parameters.
    View root = inflater.inflate(R.layout.collect_post_ll, parent, false);
    // Attaching is done by hand and needs parent to be non-null; with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectPostLlBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bbs_post_item_rel;
      // Searches under rootView and gives null when no view carries this id. A view with the id
      // but of another type causes a ClassCastException instead.
      RelativeLayout bbsPostItemRel = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostItemRel == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root cannot be reported missing. It must be a
      // RelativeLayout, or ClassCastException is thrown after bbsPostItemRel is found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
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

      // Reached only when all nine lookups returned non-null. rootView is cast again for the root
      // field, so it equals container.
      return new CollectPostLlBinding((RelativeLayout) rootView, bbsPostItemRel, container,
          imageViewCheck, relativeLayoutCheckbox, tvName, tvReadNum, tvReplyNum, tvSeparator,
          tvTime, tvTitle);
    }
    // id is the id assigned just before the failing lookup. For example, if tv_read_num and
    // tv_time are both absent, tv_read_num is checked first, so it is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
