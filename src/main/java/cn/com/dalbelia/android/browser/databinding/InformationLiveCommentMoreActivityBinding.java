/*
 * Gives typed access to the information_live_comment_more_activity layout, rooted at a FrameLayout
 * that holds a BaseWebView, a CustomException view, two LinearLayouts, a RelativeLayout and a
 * TextView. inflate builds the view tree and passes its root to bind. bind resolves six children
 * by id and either constructs the instance or throws, naming the first missing one. The fields are
 * final references into that single tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class InformationLiveCommentMoreActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CustomException, which bind requires to be a View. The assignment in bind throws
   * ClassCastException if the view with id exceptionView is of another class.
   */
  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final LinearLayout informationArticleBottomLayout;

  @NonNull
  public final RelativeLayout informationArticleFillvideo;

  @NonNull
  public final TextView informationArticleToComment;

  @NonNull
  public final LinearLayout informationLiveCotentView;

  /**
   * Resolved through R.id.webView, so the layout must keep that exact id and the BaseWebView type
   * for bind to succeed.
   */
  @NonNull
  public final BaseWebView webView;

  /**
   * Private and assignment-only; the null checks happen in bind before this constructor is called.
   */
  private InformationLiveCommentMoreActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException exceptionView,
      @NonNull LinearLayout informationArticleBottomLayout,
      @NonNull RelativeLayout informationArticleFillvideo,
      @NonNull TextView informationArticleToComment,
      @NonNull LinearLayout informationLiveCotentView, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.informationArticleBottomLayout = informationArticleBottomLayout;
    this.informationArticleFillvideo = informationArticleFillvideo;
    this.informationArticleToComment = informationArticleToComment;
    this.informationLiveCotentView = informationLiveCotentView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLiveCommentMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLiveCommentMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. When attachToParent is
    // true, the addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.information_live_comment_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLiveCommentMoreActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in a fixed order and stop at the first null. For example, with
    // exceptionView present and the bottom layout missing, id holds
    // R.id.information_article_bottom_layout when control leaves the block.
    missingId: {
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.information_article_bottom_layout;
      LinearLayout informationArticleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleBottomLayout == null) {
        break missingId;
      }

      id = R.id.information_article_fillvideo;
      RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleFillvideo == null) {
        break missingId;
      }

      id = R.id.information_article_to_comment;
      TextView informationArticleToComment = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleToComment == null) {
        break missingId;
      }

      id = R.id.information_live_cotent_view;
      LinearLayout informationLiveCotentView = ViewBindings.findChildViewById(rootView, id);
      if (informationLiveCotentView == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though all six
      // children were found.
      return new InformationLiveCommentMoreActivityBinding((FrameLayout) rootView, exceptionView,
          informationArticleBottomLayout, informationArticleFillvideo, informationArticleToComment,
          informationLiveCotentView, webView);
    }
    // Converts the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
