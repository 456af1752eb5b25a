/*
 * Binds the views of the information_live_article_relateinfo layout, whose root is a LinearLayout,
 * to typed final fields. inflate turns the layout into a view tree and hands its root to bind.
 * bind checks each required child in a fixed order and passes them to the private constructor. The
 * root itself is also stored as llRelateInfo, so that field and getRoot return the same
 * LinearLayout. A missing child stops bind with a NullPointerException naming its ID.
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

public final class InformationLiveArticleRelateinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticlePhoto;

  @NonNull
  public final ImageView ivPricePhoto;

  /**
   * The same object as rootView: bind sets it by casting the root, not by an ID lookup.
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

  /**
   * Held as plain View, so any view class at view_relateinfo_line satisfies bind.
   */
  @NonNull
  public final View viewRelateinfoLine;

  /**
   * Private, so instances come only from bind, which calls it only after every looked-up view has
   * been checked for null; values are stored in field order without further checks.
   */
  private InformationLiveArticleRelateinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticlePhoto, @NonNull ImageView ivPricePhoto,
      @NonNull LinearLayout llRelateInfo, @NonNull RelativeLayout reGfj,
      @NonNull RelativeLayout rePl, @NonNull RelativeLayout reRelateinfoArticle,
      @NonNull RelativeLayout reRelateinfoPrice, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvDate, @NonNull TextView tvGfj, @NonNull TextView tvGfjTip,
      @NonNull TextView tvPl, @NonNull TextView tvPriceTitle, @NonNull View viewRelateinfoLine) {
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
  public static InformationLiveArticleRelateinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLiveArticleRelateinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_live_article_relateinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLiveArticleRelateinfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.iv_article_photo;
      // findChildViewById searches only the root's children and their descendants, returning the
      // first match; the assignment casts the result, so a view of another class at this ID raises
      // ClassCastException.
      ImageView ivArticlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePhoto == null) {
        break missingId;
      }

      id = R.id.iv_price_photo;
      ImageView ivPricePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPricePhoto == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById never matches
      // the root itself. A root that is not a LinearLayout fails here with ClassCastException,
      // before the remaining lookups run.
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

      // Reached only when all 13 lookups succeeded; the root is cast again for the rootView
      // parameter, so rootView and llRelateInfo refer to the same view.
      return new InformationLiveArticleRelateinfoBinding((LinearLayout) rootView, ivArticlePhoto,
          ivPricePhoto, llRelateInfo, reGfj, rePl, reRelateinfoArticle, reRelateinfoPrice,
          tvArticleTitle, tvDate, tvGfj, tvGfjTip, tvPl, tvPriceTitle, viewRelateinfoLine);
    }
    // getResourceName turns the failed int ID back into its resource name for the message, for
    // example one ending in id/tv_date when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
