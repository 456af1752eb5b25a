/*
 * Binds the ai_share_post_bottom layout, which is inflated directly into a caller-supplied parent
 * instead of under a root of its own. inflate attaches the layout's views to parent and then binds
 * parent itself. So getRoot returns that parent, and the three children logoIv, qrCodeIv and tv
 * are looked up beneath it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AiSharePostBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView tv;

  private AiSharePostBottomBinding(@NonNull View rootView, @NonNull ImageView logoIv,
      @NonNull ImageView qrCodeIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.qrCodeIv = qrCodeIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSharePostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the views have no container, so a null parent is refused up front with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ai_share_post_bottom, parent);
    // parent itself is bound. bind searches all of parent's children, so the ids are also matched
    // against any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static AiSharePostBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new AiSharePostBottomBinding(rootView, logoIv, qrCodeIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
