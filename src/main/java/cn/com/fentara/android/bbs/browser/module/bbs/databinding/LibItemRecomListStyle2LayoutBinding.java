/*
 * Holds typed references to the children of the lib_item_recom_list_style2_layout row: a
 * LinearLayout root with three image views, a LinearLayout, a RelativeLayout and five text views.
 * Both inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind resolves every child by id and builds the holder only when all ten are present;
 * otherwise it throws, so no field of a built holder is null. The fields are final and set once,
 * and getRoot returns the same root the holder was built from.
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

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code lib_item_recom_list_style2_layout}</li>
 * </ul>
 */
public final class LibItemRecomListStyle2LayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendImg0;

  @NonNull
  public final ImageView ivRecommendImg1;

  @NonNull
  public final ImageView ivRecommendImg2;

  @NonNull
  public final LinearLayout llRecommendImg;

  @NonNull
  public final RelativeLayout rlRecommendMsg;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it
   * actually found; the arguments are stored without further checks.
   */
  private LibItemRecomListStyle2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendImg0, @NonNull ImageView ivRecommendImg1,
      @NonNull ImageView ivRecommendImg2, @NonNull LinearLayout llRecommendImg,
      @NonNull RelativeLayout rlRecommendMsg, @NonNull TextView tvFrom, @NonNull TextView tvLine,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRecommendImg0 = ivRecommendImg0;
    this.ivRecommendImg1 = ivRecommendImg1;
    this.ivRecommendImg2 = ivRecommendImg2;
    this.llRecommendImg = llRecommendImg;
    this.rlRecommendMsg = rlRecommendMsg;
    this.tvFrom = tvFrom;
    this.tvLine = tvLine;
    this.tvReplyCount = tvReplyCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemRecomListStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemRecomListStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching happens solely through the addView below. With attachToParent true, parent must
    // not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.lib_item_recom_list_style2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemRecomListStyle2LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor, and id still
    // holds the identifier just tried. For example, if img0 and img1 are found but img2 is not, id
    // equals R.id.iv_recommend_img2 at the break.
    missingId: {
      id = R.id.iv_recommend_img0;
      ImageView ivRecommendImg0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg0 == null) {
        break missingId;
      }

      id = R.id.iv_recommend_img1;
      ImageView ivRecommendImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg1 == null) {
        break missingId;
      }

      id = R.id.iv_recommend_img2;
      ImageView ivRecommendImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg2 == null) {
        break missingId;
      }

      id = R.id.ll_recommend_img;
      LinearLayout llRecommendImg = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendImg == null) {
        break missingId;
      }

      id = R.id.rl_recommend_msg;
      RelativeLayout rlRecommendMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendMsg == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_replyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LibItemRecomListStyle2LayoutBinding((LinearLayout) rootView, ivRecommendImg0,
          ivRecommendImg1, ivRecommendImg2, llRecommendImg, rlRecommendMsg, tvFrom, tvLine,
          tvReplyCount, tvTag, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception names the first missing child.
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
