/*
 * Binds the imformation_live_article_listview_item layout: a RelativeLayout root with an ImageView
 * named photo, two RelativeLayouts and five TextViews. A caller can inflate a new tree or bind an
 * existing one. bind resolves all eight children up front, so the returned object can be kept and
 * reused without searching again. The first absent child ends binding with a NullPointerException
 * that carries its resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ImformationLiveArticleListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout reGfj;

  @NonNull
  public final RelativeLayout rePl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGfj;

  @NonNull
  public final TextView tvGfjTip;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTitle;

  private ImformationLiveArticleListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photo, @NonNull RelativeLayout reGfj, @NonNull RelativeLayout rePl,
      @NonNull TextView tvDate, @NonNull TextView tvGfj, @NonNull TextView tvGfjTip,
      @NonNull TextView tvPl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photo = photo;
    this.reGfj = reGfj;
    this.rePl = rePl;
    this.tvDate = tvDate;
    this.tvGfj = tvGfj;
    this.tvGfjTip = tvGfjTip;
    this.tvPl = tvPl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImformationLiveArticleListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout attributes that need a parent's LayoutParams are not
    // applied, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImformationLiveArticleListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the new root rather than parent.
    // Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.imformation_live_article_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImformationLiveArticleListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order photo, re_gfj, re_pl, tv_date, tv_gfj, tv_gfj_tip, tv_pl,
    // tv_title. If, say, tv_date and tv_title are both missing, id still holds tv_date when the
    // block is left, so only tv_date is named.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.re_gfj;
      RelativeLayout reGfj = ViewBindings.findChildViewById(rootView, id);
      if (reGfj == null) {
        break missingId;
      }

      id = R.id.re_pl;
      RelativeLayout rePl = ViewBindings.findChildViewById(rootView, id);
      if (rePl == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gfj;
      TextView tvGfj = ViewBindings.findChildViewById(rootView, id);
      if (tvGfj == null) {
        break missingId;
      }

      id = R.id.tv_gfj_tip;
      TextView tvGfjTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGfjTip == null) {
        break missingId;
      }

      id = R.id.tv_pl;
      TextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five arguments are TextViews, so swapping two would still compile but bind the wrong
      // views; the order must match the constructor's parameters.
      return new ImformationLiveArticleListviewItemBinding((RelativeLayout) rootView, photo, reGfj,
          rePl, tvDate, tvGfj, tvGfjTip, tvPl, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
