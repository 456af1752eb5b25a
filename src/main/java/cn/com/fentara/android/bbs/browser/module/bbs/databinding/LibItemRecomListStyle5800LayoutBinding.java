/*
 * Maps the lib_item_recom_list_style580_0_layout row, whose root is a RelativeLayout, to typed
 * final fields: one AppCompatImageView, one FrameLayout and five text views. The inflate overloads
 * create the view tree and hand it to bind. bind looks up each of the seven children in order and
 * builds the holder only if none is missing; otherwise it throws with the name of the first absent
 * id.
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
 * <li>{@code lib_item_recom_list_style580_0_layout}</li>
 * </ul>
 */
public final class LibItemRecomListStyle5800LayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView tvFrom;

  /**
   * This field is a FrameLayout, not a TextView. bind casts whatever sits under R.id.tv_from_ad to
   * that type, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout tvFromAd;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all seven lookups succeed, so it stores arguments that are
   * all non-null.
   */
  private LibItemRecomListStyle5800LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull TextView tvFrom,
      @NonNull FrameLayout tvFromAd, @NonNull TextView tvLine, @NonNull TextView tvReplyCount,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvFrom = tvFrom;
    this.tvFromAd = tvFromAd;
    this.tvLine = tvLine;
    this.tvReplyCount = tvReplyCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemRecomListStyle5800LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemRecomListStyle5800LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_item_recom_list_style580_0_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemRecomListStyle5800LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A null lookup breaks to the code after this block while id still names that lookup. For
    // example, if iv_img and tv_from exist but tv_from_ad does not, id is R.id.tv_from_ad there.
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_ad;
      FrameLayout tvFromAd = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAd == null) {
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

      // The RelativeLayout cast throws ClassCastException if the inflated root has a different
      // class.
      return new LibItemRecomListStyle5800LayoutBinding((RelativeLayout) rootView, ivImg, tvFrom,
          tvFromAd, tvLine, tvReplyCount, tvTag, tvTitle);
    }
    // Resolves id to its resource name, so the message identifies the missing child by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
