/*
 * Binds the dialog_home_toast_tip layout, a RelativeLayout holding a BaseWebView and a TextView,
 * to typed references. inflate builds the view tree and passes its root to bind. bind looks up
 * base_webview and then tv_toast, stops at the first one absent and throws NullPointerException
 * with that id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

public final class DialogHomeToastTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseWebView baseWebview;

  @NonNull
  public final TextView tvToast;

  private DialogHomeToastTipBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseWebView baseWebview, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.baseWebview = baseWebview;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeToastTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeToastTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root instead of parent; attachment
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_toast_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogHomeToastTipBinding.bind(root);
  }

  @NonNull
  public static DialogHomeToastTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.base_webview;
      // The found view is cast to BaseWebView on assignment, so a view of another class under
      // base_webview fails with ClassCastException rather than a missing-view error.
      BaseWebView baseWebview = ViewBindings.findChildViewById(rootView, id);
      if (baseWebview == null) {
        break missingId;
      }

      // This lookup runs second, so when both children are absent the message names base_webview,
      // not tv_toast.
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new DialogHomeToastTipBinding((RelativeLayout) rootView, baseWebview, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
