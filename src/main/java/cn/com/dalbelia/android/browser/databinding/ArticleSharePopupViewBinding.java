/*
 * Binds the views of the article_share_popup_view layout, a ConstraintLayout, into one holder of
 * fifteen required children. These are a system-share entry with its icon and text, a share-card
 * entry, a cancel row, a divider and a set of share-target text views. inflate builds the tree
 * from the layout resource and passes its root to bind. bind checks each id in declaration order
 * and returns the holder only if all fifteen are found; otherwise it throws naming the first
 * missing id. The public fields are final, so a binding keeps referring to the view instances it
 * was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ArticleSharePopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the system-share entry. Its icon and text are bound separately, and all three
   * are looked up from the root, not from this container.
   */
  @NonNull
  public final RelativeLayout idSystemShare;

  @NonNull
  public final ImageView idSystemShareIcon;

  @NonNull
  public final TextView idSystemShareText;

  /**
   * Bound from id velrelin_share_card as a TextView. The assignment in bind throws
   * ClassCastException if the layout holds another view class under that id.
   */
  @NonNull
  public final TextView velrelinShareCard;

  @NonNull
  public final ImageView ivShareCard;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlShareCard;

  /**
   * Typed as plain View, so a view of any class under share_divider satisfies the binding.
   */
  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWxMoment;

  private ArticleSharePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout idSystemShare, @NonNull ImageView idSystemShareIcon,
      @NonNull TextView idSystemShareText, @NonNull TextView velrelinShareCard,
      @NonNull ImageView ivShareCard, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlShareCard,
      @NonNull View shareDivider, @NonNull TextView tvCopy, @NonNull TextView tvQq,
      @NonNull TextView tvQzone, @NonNull TextView tvSina, @NonNull TextView tvWeixin,
      @NonNull TextView tvWxMoment) {
    this.rootView = rootView;
    this.idSystemShare = idSystemShare;
    this.idSystemShareIcon = idSystemShareIcon;
    this.idSystemShareText = idSystemShareText;
    this.velrelinShareCard = velrelinShareCard;
    this.ivShareCard = ivShareCard;
    this.llType = llType;
    this.rlCancel = rlCancel;
    this.rlShareCard = rlShareCard;
    this.shareDivider = shareDivider;
    this.tvCopy = tvCopy;
    this.tvQq = tvQq;
    this.tvQzone = tvQzone;
    this.tvSina = tvSina;
    this.tvWeixin = tvWeixin;
    this.tvWxMoment = tvWxMoment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleSharePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleSharePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call. Attaching, if requested, happens through
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_share_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleSharePopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Across the fifteen lookups, a layout missing both tv_qq and tv_sina reports only tv_qq,
    // because the break at the first failure skips every later check.
    missingId: {
      id = R.id.id_system_share;
      RelativeLayout idSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShare == null) {
        break missingId;
      }

      id = R.id.id_system_share_icon;
      ImageView idSystemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShareIcon == null) {
        break missingId;
      }

      id = R.id.id_system_share_text;
      TextView idSystemShareText = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShareText == null) {
        break missingId;
      }

      id = R.id.velrelin_share_card;
      TextView velrelinShareCard = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCard == null) {
        break missingId;
      }

      id = R.id.iv_share_card;
      ImageView ivShareCard = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCard == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_share_card;
      RelativeLayout rlShareCard = ViewBindings.findChildViewById(rootView, id);
      if (rlShareCard == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_wx_moment;
      TextView tvWxMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvWxMoment == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. bind called on a root
      // of another type fails here, even after all lookups succeed.
      return new ArticleSharePopupViewBinding((ConstraintLayout) rootView, idSystemShare,
          idSystemShareIcon, idSystemShareText, velrelinShareCard, ivShareCard, llType, rlCancel,
          rlShareCard, shareDivider, tvCopy, tvQq, tvQzone, tvSina, tvWeixin, tvWxMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so any caller catching that type also catches a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
