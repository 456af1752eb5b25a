/*
 * Binds the cartop_terminal_layout layout, rooted at a RelativeLayout, to fourteen public final
 * fields. The fields are ImageViews, FrameLayouts, RelativeLayouts, LinearLayouts, a TextView and
 * a BaseWebView. The inflate overloads inflate the layout and pass the root to bind, which looks
 * up each child id in a fixed order and constructs the binding only when all of them are found.
 * The first missing id ends the lookups with a NullPointerException naming that resource, so
 * callers never receive a binding with some fields unset.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class CartopTerminalLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appBackBtn;

  /**
   * Declared as ImageView, so the view under app_back_layout must be an ImageView for bind to
   * succeed.
   */
  @NonNull
  public final ImageView appBackLayout;

  @NonNull
  public final ImageView appMoreLayout;

  /**
   * A separate view from appMoreLayout, with its own id app_more_layout1; bind requires both to be
   * present.
   */
  @NonNull
  public final ImageView appMoreLayout1;

  @NonNull
  public final FrameLayout informationArticleAdvert;

  @NonNull
  public final FrameLayout informationArticleCenterLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final RelativeLayout informationArticleTopLayout1;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Declared as BaseWebView, so the view under R.id.webView must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseWebView webView;

  /**
   * Private, so the only way to get an instance is through bind; it stores the found views without
   * checking them again.
   */
  private CartopTerminalLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appBackBtn,
      @NonNull ImageView appBackLayout, @NonNull ImageView appMoreLayout,
      @NonNull ImageView appMoreLayout1, @NonNull FrameLayout informationArticleAdvert,
      @NonNull FrameLayout informationArticleCenterLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull RelativeLayout informationArticleTopLayout1, @NonNull ImageView ivCard,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull TextView title, @NonNull RelativeLayout topLayout, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.appBackBtn = appBackBtn;
    this.appBackLayout = appBackLayout;
    this.appMoreLayout = appMoreLayout;
    this.appMoreLayout1 = appMoreLayout1;
    this.informationArticleAdvert = informationArticleAdvert;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleTopLayout1 = informationArticleTopLayout1;
    this.ivCard = ivCard;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.title = title;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, narrowed from View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CartopTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartopTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the inflater never attaches
    // here, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.cartop_terminal_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CartopTerminalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one, so a break leaves id set to the
      // first id that was not found.
      id = R.id.app_back_btn;
      ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.app_back_layout;
      ImageView appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_more_layout;
      ImageView appMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMoreLayout == null) {
        break missingId;
      }

      id = R.id.app_more_layout1;
      ImageView appMoreLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appMoreLayout1 == null) {
        break missingId;
      }

      id = R.id.information_article_advert;
      FrameLayout informationArticleAdvert = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleAdvert == null) {
        break missingId;
      }

      id = R.id.information_article_center_layout;
      FrameLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCenterLayout == null) {
        break missingId;
      }

      id = R.id.information_article_fillvideo;
      RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
        break missingId;
      }

      id = R.id.information_article_top_layout1;
      RelativeLayout informationArticleTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The last lookup; it runs only if the thirteen lookups before it all succeeded.
      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view.
      return new CartopTerminalLayoutBinding((RelativeLayout) rootView, appBackBtn, appBackLayout,
          appMoreLayout, appMoreLayout1, informationArticleAdvert, informationArticleCenterLayout,
          informationArticleFillvideo, informationArticleTopLayout1, ivCard, llShareLayout,
          llShareLayoutSrc, title, topLayout, webView);
    }
    // getResourceName gives the package:type/entry form of id; it throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
