/*
 * Binds the views of the expert_article_item layout: a card, an image, a circular logo, an inner
 * RelativeLayout and three text views, under a RelativeLayout root. Either inflate overload builds
 * the layout and passes its root to bind, which looks up each child by id and throws for the first
 * one absent. The root is also exposed as reRoot, so reRoot and getRoot return the same object.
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
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.common.widget.RadiusCardView;

public final class ExpertArticleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CircularImage ivLogo;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reRoot;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ExpertArticleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusCardView cardView, @NonNull ImageView ivImage, @NonNull CircularImage ivLogo,
      @NonNull RelativeLayout reRoot, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.ivLogo = ivLogo;
    this.reRoot = reRoot;
    this.relativeLayout1 = relativeLayout1;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the root is added exactly
    // once, by the addView below; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.expert_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertArticleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. With tv_name absent, the
    // first five lookups pass and the error names tv_name.
    missingId: {
      id = R.id.cardView;
      RadiusCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircularImage ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a RelativeLayout throws ClassCastException here,
      // after cardView, iv_image and iv_logo were found.
      RelativeLayout reRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExpertArticleItemBinding((RelativeLayout) rootView, cardView, ivImage, ivLogo,
          reRoot, relativeLayout1, tvDate, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
