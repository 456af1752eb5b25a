/*
 * Binds the view_sign layout to typed fields with the caller's parent as the root. inflate adds
 * the layout's views directly into that parent and hands the parent to bind. bind searches it for
 * twelve children by ID in a fixed order. The binding is built only when all twelve are found;
 * otherwise bind throws naming the first missing one. Instances come only from bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSignBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView signGroupLeftIv;

  @NonNull
  public final LinearLayout signGroupLl;

  @NonNull
  public final ImageView signGroupRightIv;

  @NonNull
  public final TextView signGroupTv;

  @NonNull
  public final TextView signInfoTv;

  @NonNull
  public final TextView signItemInfoTv;

  @NonNull
  public final TextView signNotificationTv;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final ImageView signTitleIv;

  @NonNull
  public final ImageView topBgIv;

  /**
   * Private and reached only after every lookup in bind has returned a view, so every field is
   * non-null.
   */
  private ViewSignBinding(@NonNull View rootView, @NonNull View bgView, @NonNull View bottomView,
      @NonNull ImageView signGroupLeftIv, @NonNull LinearLayout signGroupLl,
      @NonNull ImageView signGroupRightIv, @NonNull TextView signGroupTv,
      @NonNull TextView signInfoTv, @NonNull TextView signItemInfoTv,
      @NonNull TextView signNotificationTv, @NonNull RecyclerView signRv,
      @NonNull ImageView signTitleIv, @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.signGroupLeftIv = signGroupLeftIv;
    this.signGroupLl = signGroupLl;
    this.signGroupRightIv = signGroupRightIv;
    this.signGroupTv = signGroupTv;
    this.signInfoTv = signInfoTv;
    this.signItemInfoTv = signItemInfoTv;
    this.signNotificationTv = signNotificationTv;
    this.signRv = signRv;
    this.signTitleIv = signTitleIv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check gives a clear
    // NullPointerException before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so nothing new needs to be
    // returned or added here.
    inflater.inflate(R.layout.view_sign, parent);
    // Binding parent means the twelve lookups run over all of parent's children, including any
    // that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewSignBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.bgView;
      // Declared as plain View, so bgView and bottomView accept any view type under their IDs; the
      // typed fields below throw ClassCastException if their view has an incompatible class.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.signGroupLeftIv;
      ImageView signGroupLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (signGroupLeftIv == null) {
        break missingId;
      }

      id = R.id.signGroupLl;
      LinearLayout signGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (signGroupLl == null) {
        break missingId;
      }

      id = R.id.signGroupRightIv;
      ImageView signGroupRightIv = ViewBindings.findChildViewById(rootView, id);
      if (signGroupRightIv == null) {
        break missingId;
      }

      id = R.id.signGroupTv;
      TextView signGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (signGroupTv == null) {
        break missingId;
      }

      id = R.id.signInfoTv;
      TextView signInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (signInfoTv == null) {
        break missingId;
      }

      id = R.id.signItemInfoTv;
      TextView signItemInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemInfoTv == null) {
        break missingId;
      }

      id = R.id.signNotificationTv;
      TextView signNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (signNotificationTv == null) {
        break missingId;
      }

      id = R.id.signRv;
      RecyclerView signRv = ViewBindings.findChildViewById(rootView, id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.signTitleIv;
      ImageView signTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (signTitleIv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ViewSignBinding(rootView, bgView, bottomView, signGroupLeftIv, signGroupLl,
          signGroupRightIv, signGroupTv, signInfoTv, signItemInfoTv, signNotificationTv, signRv,
          signTitleIv, topBgIv);
    }
    // Example: if the first nine views are found but signRv is not, id equals R.id.signRv, the
    // message ends with signRv's resource name, and signTitleIv and topBgIv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
