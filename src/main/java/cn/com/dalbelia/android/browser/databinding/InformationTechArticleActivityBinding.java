/*
 * Binds the information_tech_article_activity layout, whose root is a RelativeLayout, and holds
 * six child views from it in final fields, among them a BaseWebView and a second RelativeLayout
 * found by id. The inflate overloads create the view tree and delegate to bind; bind searches for
 * each id in turn and returns a binding only when all six exist. Because the fields are set once
 * in the private constructor, a binding's references always point into the tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class InformationTechArticleActivityBinding implements ViewBinding {
  /**
   * Held only for getRoot; bind fills it by casting the view it was given, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appBackLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final BaseWebView informationAdWebview;

  @NonNull
  public final FrameLayout informationArticleCenterLayout;

  @NonNull
  public final ImageView informationArticleShareLayout;

  @NonNull
  public final RelativeLayout informationArticleTopLayout;

  private InformationTechArticleActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appBackLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull BaseWebView informationAdWebview,
      @NonNull FrameLayout informationArticleCenterLayout,
      @NonNull ImageView informationArticleShareLayout,
      @NonNull RelativeLayout informationArticleTopLayout) {
    this.rootView = rootView;
    this.appBackLayout = appBackLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.informationAdWebview = informationAdWebview;
    this.informationArticleCenterLayout = informationArticleCenterLayout;
    this.informationArticleShareLayout = informationArticleShareLayout;
    this.informationArticleTopLayout = informationArticleTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationTechArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationTechArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, addView below does, and that step
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.information_tech_article_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationTechArticleActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing exits this labeled block early to the throw, and the only
    // return lies at the end of the block.
    missingId: {
      id = R.id.app_back_layout;
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      // The BaseWebView is required like the plain views; if the tree lacks this id, bind throws
      // rather than leaving the field null.
      id = R.id.information_ad_webview;
      BaseWebView informationAdWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationAdWebview == null) {
        break missingId;
      }

      id = R.id.information_article_center_layout;
      FrameLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCenterLayout == null) {
        break missingId;
      }

      id = R.id.information_article_share_layout;
      ImageView informationArticleShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleShareLayout == null) {
        break missingId;
      }

      id = R.id.information_article_top_layout;
      RelativeLayout informationArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout == null) {
        break missingId;
      }

      return new InformationTechArticleActivityBinding((RelativeLayout) rootView, appBackLayout,
          appTopBannerLeftText, informationAdWebview, informationArticleCenterLayout,
          informationArticleShareLayout, informationArticleTopLayout);
    }
    // id names the first lookup that failed; for example, a missing information_ad_webview gives a
    // message ending in that id's resource name, after app_back_layout and
    // app_top_banner_left_text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
