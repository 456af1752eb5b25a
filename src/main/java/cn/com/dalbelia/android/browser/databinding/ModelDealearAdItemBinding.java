/*
 * Wraps the model_dealear_ad_item layout in typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up five children in a fixed order and builds an
 * instance only when all of them are found; otherwise it throws, naming the first missing id. The
 * constructor is private, so bind is the only way to get an instance, and each field is set once
 * there.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ModelDealearAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View competeLine;

  @NonNull
  public final AppCompatImageView tlAdIv;

  @NonNull
  public final RelativeLayout tlAdLl;

  @NonNull
  public final TextView tlAdTv;

  @NonNull
  public final TextView tvAd;

  private ModelDealearAdItemBinding(@NonNull LinearLayout rootView, @NonNull View competeLine,
      @NonNull AppCompatImageView tlAdIv, @NonNull RelativeLayout tlAdLl,
      @NonNull TextView tlAdTv, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.competeLine = competeLine;
    this.tlAdIv = tlAdIv;
    this.tlAdLl = tlAdLl;
    this.tlAdTv = tlAdTv;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelDealearAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root's layout_ attributes have no parent to resolve
    // against, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelDealearAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attaching
    // happens through addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.model_dealear_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelDealearAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id naming the first view not
    // found. For example, if tl_ad_iv is absent, id holds R.id.tl_ad_iv and the message ends in
    // :id/tl_ad_iv.
    missingId: {
      id = R.id.compete_line;
      View competeLine = ViewBindings.findChildViewById(rootView, id);
      if (competeLine == null) {
        break missingId;
      }

      id = R.id.tl_ad_iv;
      AppCompatImageView tlAdIv = ViewBindings.findChildViewById(rootView, id);
      if (tlAdIv == null) {
        break missingId;
      }

      id = R.id.tl_ad_ll;
      RelativeLayout tlAdLl = ViewBindings.findChildViewById(rootView, id);
      if (tlAdLl == null) {
        break missingId;
      }

      id = R.id.tl_ad_tv;
      TextView tlAdTv = ViewBindings.findChildViewById(rootView, id);
      if (tlAdTv == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // This cast holds only for a LinearLayout root; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ModelDealearAdItemBinding((LinearLayout) rootView, competeLine, tlAdIv, tlAdLl,
          tlAdTv, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
