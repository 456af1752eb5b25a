/*
 * Typed access to the view_post_common_bottom layout: a ConstraintLayout root with ivLogo,
 * ivQrcode and tvBottomText. inflate builds a fresh root, optionally adds it to a parent, and
 * hands it to bind, which checks each child in turn and throws naming the first one absent.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;

public final class ViewPostCommonBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final AppCompatTextView tvBottomText;

  private ViewPostCommonBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode,
      @NonNull AppCompatTextView tvBottomText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root have no container to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by addView afterwards, so the returned binding is
    // the same either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostCommonBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_logo, iv_qrcode, tv_bottom_text, and id is set before each, so
    // the exception names the first one missing.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      AppCompatTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      return new ViewPostCommonBottomBinding((ConstraintLayout) rootView, ivLogo, ivQrcode,
          tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
