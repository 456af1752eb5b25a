/*
 * Gives typed access to the views of the pullscreen_webview_layout_3 layout: a RelativeLayout
 * root, two LinearLayout containers and a BaseWebViewSupportDsBridge web view. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * looks up each child by id and throws as soon as one is absent. Because the constructor is
 * private and only bind calls it, an instance never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebViewSupportDsBridge;

public final class PullscreenWebviewLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final BaseWebViewSupportDsBridge webview;

  private PullscreenWebviewLayout3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull BaseWebViewSupportDsBridge webview) {
    this.rootView = rootView;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was passed to bind, already cast there to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PullscreenWebviewLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullscreenWebviewLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's LayoutParams but
    // leaves attaching to the explicit addView below. That way inflate returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.pullscreen_webview_layout_3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullscreenWebviewLayout3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id just
    // searched, so the code after the block can name it. The lookups run in order: if
    // ll_share_layout is found but ll_share_layout_src is not, the message names
    // ll_share_layout_src.
    missingId: {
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

      id = R.id.webview;
      BaseWebViewSupportDsBridge webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new PullscreenWebviewLayout3Binding((RelativeLayout) rootView, llShareLayout,
          llShareLayoutSrc, webview);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
