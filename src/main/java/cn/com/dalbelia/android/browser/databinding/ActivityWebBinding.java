/*
 * Binds the activity_web layout's back ImageView, title TextView and BaseWebView under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up the three
 * children by id and either constructs the binding or throws a NullPointerException naming the
 * first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The web view bound from R.id.useragreement_webview, typed as BaseWebView.
   */
  @NonNull
  public final BaseWebView useragreementWebview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull BaseWebView useragreementWebview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.useragreementWebview = useragreementWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; if attachToParent is true, parent must be
    // non-null, because it receives addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result leaves the id of the absent view for
    // the message after this block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.useragreement_webview;
      BaseWebView useragreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (useragreementWebview == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a LinearLayout for the cast.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, tvTitle, useragreementWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
