/*
 * Holds typed references to the views of the information_live_article_relateinfo_night layout,
 * whose root is a LinearLayout. Callers either use an inflate overload, which inflates the layout
 * and hands its root to bind, or call bind directly on a root they already have. bind looks up
 * each required child by id and builds the instance only when every lookup succeeds; otherwise it
 * throws and names the first missing id. All fields are final, so the object stays tied to the one
 * view tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationLiveArticleRelateinfoNightBinding implements ViewBinding {
  /**
   * The root that was passed to bind. getRoot returns it, and llRelateInfo refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticlePhoto;

  @NonNull
  public final ImageView ivPricePhoto;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field equals getRoot().
   */
  @NonNull
  public final LinearLayout llRelateInfo;

  @NonNull
  public final RelativeLayout reGfj;

  @NonNull
  public final RelativeLayout rePl;

  @NonNull
  public final RelativeLayout reRelateinfoArticle;

  @NonNull
  public final RelativeLayout reRelateinfoPrice;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGfj;

  @NonNull
  public final TextView tvGfjTip;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final View viewRelateinfoLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores the references.
   */
  private InformationLiveArticleRelateinfoNightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticlePhoto, @NonNull ImageView ivPricePhoto,
      @NonNull LinearLayout llRelateInfo, @NonNull RelativeLayout reGfj, @NonNull RelativeLayout rePl,
      @NonNull RelativeLayout reRelateinfoArticle, @NonNull RelativeLayout reRelateinfoPrice,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvDate, @NonNull TextView tvGfj,
      @NonNull TextView tvGfjTip, @NonNull TextView tvPl, @NonNull TextView tvPriceTitle,
      @NonNull View viewRelateinfoLine) {
    this.rootView = rootView;
    this.ivArticlePhoto = ivArticlePhoto;
    this.ivPricePhoto = ivPricePhoto;
    this.llRelateInfo = llRelateInfo;
    this.reGfj = reGfj;
    this.rePl = rePl;
    this.reRelateinfoArticle = reRelateinfoArticle;
    this.reRelateinfoPrice = reRelateinfoPrice;
    this.tvArticleTitle = tvArticleTitle;
    this.tvDate = tvDate;
    this.tvGfj = tvGfj;
    this.tvGfjTip = tvGfjTip;
    this.tvPl = tvPl;
    this.tvPriceTitle = tvPriceTitle;
    this.viewRelateinfoLine = viewRelateinfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLiveArticleRelateinfoNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLiveArticleRelateinfoNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent. The parent still supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.information_live_article_relateinfo_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLiveArticleRelateinfoNightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so at any break, id names the view that was not
    // found. The order of the steps decides which id is reported when several are missing. For
    // example, if iv_article_photo is found but iv_price_photo is not, the message ends with a
    // name of the form package:id/iv_price_photo.
    missingId: {
      id = R.id.iv_article_photo;
      ImageView ivArticlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePhoto == null) {
        break missingId;
      }

      id = R.id.iv_price_photo;
      ImageView ivPricePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPricePhoto == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout, and it does so before any
      // of the later lookups run.
      LinearLayout llRelateInfo = (LinearLayout) rootView;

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

      id = R.id.re_relateinfo_article;
      RelativeLayout reRelateinfoArticle = ViewBindings.findChildViewById(rootView, id);
      if (reRelateinfoArticle == null) {
        break missingId;
      }

      id = R.id.re_relateinfo_price;
      RelativeLayout reRelateinfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (reRelateinfoPrice == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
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

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_relateinfo_line;
      View viewRelateinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRelateinfoLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every @NonNull field gets a
      // real view.
      return new InformationLiveArticleRelateinfoNightBinding((LinearLayout) rootView, ivArticlePhoto,
          ivPricePhoto, llRelateInfo, reGfj, rePl, reRelateinfoArticle, reRelateinfoPrice,
          tvArticleTitle, tvDate, tvGfj, tvGfjTip, tvPl, tvPriceTitle, viewRelateinfoLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
