/*
 * Wraps the share dialog layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, binds the nested card layout through LayoutShareLiveCardBinding, and
 * passes everything to the private constructor. A binding therefore exists only once every
 * required view has been found. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from, and a reinflated layout needs a new binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.PcLinearLayout;

public final class DialogLiveShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * rlyRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomShareLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final LinearLayout cardLoading;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llLoadingRoot;

  @NonNull
  public final PcLinearLayout llShareControl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding of the included card layout rather than the raw view found under rly_card,
   * so callers reach the card's own children through it.
   */
  @NonNull
  public final LayoutShareLiveCardBinding rlyCard;

  @NonNull
  public final RelativeLayout rlyLoadFailed;

  @NonNull
  public final RelativeLayout rlyLoading;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final HorizontalScrollView scrollCard;

  @NonNull
  public final TextView shareDown;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWebchat;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefaultCard;

  @NonNull
  public final TextView tvDefaultWechat;

  @NonNull
  public final TextView tvDefaultWechatFriends;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references.
   */
  private DialogLiveShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomShareLayout, @NonNull RelativeLayout cardLayout,
      @NonNull LinearLayout cardLoading, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llLoadingRoot, @NonNull PcLinearLayout llShareControl,
      @NonNull ProgressBar progressBar, @NonNull LayoutShareLiveCardBinding rlyCard,
      @NonNull RelativeLayout rlyLoadFailed, @NonNull RelativeLayout rlyLoading,
      @NonNull RelativeLayout rlyRoot, @NonNull HorizontalScrollView scrollCard,
      @NonNull TextView shareDown, @NonNull TextView shareQq, @NonNull TextView shareQzone,
      @NonNull TextView shareSina, @NonNull TextView shareWebchat, @NonNull TextView shareWeixin,
      @NonNull TextView tv1, @NonNull TextView tvCancel, @NonNull TextView tvDefaultCard,
      @NonNull TextView tvDefaultWechat, @NonNull TextView tvDefaultWechatFriends,
      @NonNull TextView tvReport, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomShareLayout = bottomShareLayout;
    this.cardLayout = cardLayout;
    this.cardLoading = cardLoading;
    this.llDefault = llDefault;
    this.llLoadingRoot = llLoadingRoot;
    this.llShareControl = llShareControl;
    this.progressBar = progressBar;
    this.rlyCard = rlyCard;
    this.rlyLoadFailed = rlyLoadFailed;
    this.rlyLoading = rlyLoading;
    this.rlyRoot = rlyRoot;
    this.scrollCard = scrollCard;
    this.shareDown = shareDown;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareSina = shareSina;
    this.shareWebchat = shareWebchat;
    this.shareWeixin = shareWeixin;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvDefaultCard = tvDefaultCard;
    this.tvDefaultWechat = tvDefaultWechat;
    this.tvDefaultWechatFriends = tvDefaultWechatFriends;
    this.tvReport = tvReport;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is only used to build
    // layout params for the root; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every required id resolves below rootView. The lookups run in a fixed order
   * and each assigns id first, so if both card_layout and tv_report were missing, only card_layout
   * is reported. A root that is not a RelativeLayout fails at a cast instead, with a
   * ClassCastException.
   */
  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_share_layout;
      LinearLayout bottomShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_loading;
      LinearLayout cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_loading_root;
      LinearLayout llLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingRoot == null) {
        break missingId;
      }

      id = R.id.ll_share_control;
      PcLinearLayout llShareControl = ViewBindings.findChildViewById(rootView, id);
      if (llShareControl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rly_card;
      View rlyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlyCard == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method before the remaining ids
      // below are checked.
      LayoutShareLiveCardBinding binding_rlyCard = LayoutShareLiveCardBinding.bind(rlyCard);

      id = R.id.rly_load_failed;
      RelativeLayout rlyLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rlyLoadFailed == null) {
        break missingId;
      }

      id = R.id.rly_loading;
      RelativeLayout rlyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlyLoading == null) {
        break missingId;
      }

      // The root view fills rlyRoot directly rather than through a lookup; this cast throws
      // ClassCastException if the layout's root is not a RelativeLayout, before any later missing
      // id can be reported.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.scroll_card;
      HorizontalScrollView scrollCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollCard == null) {
        break missingId;
      }

      id = R.id.share_down;
      TextView shareDown = ViewBindings.findChildViewById(rootView, id);
      if (shareDown == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_webchat;
      TextView shareWebchat = ViewBindings.findChildViewById(rootView, id);
      if (shareWebchat == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_default_card;
      TextView tvDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCard == null) {
        break missingId;
      }

      id = R.id.tv_default_wechat;
      TextView tvDefaultWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultWechat == null) {
        break missingId;
      }

      id = R.id.tv_default_wechat_friends;
      TextView tvDefaultWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultWechatFriends == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is passed both as the
      // private root and as rlyRoot.
      return new DialogLiveShareBinding((RelativeLayout) rootView, bottomShareLayout, cardLayout,
          cardLoading, llDefault, llLoadingRoot, llShareControl, progressBar, binding_rlyCard,
          rlyLoadFailed, rlyLoading, rlyRoot, scrollCard, shareDown, shareQq, shareQzone, shareSina,
          shareWebchat, shareWeixin, tv1, tvCancel, tvDefaultCard, tvDefaultWechat,
          tvDefaultWechatFriends, tvReport, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number; if card_layout is missing, the message ends with the app package
    // followed by ":id/card_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // promise on bind and on both inflate overloads that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
