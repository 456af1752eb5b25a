/*
 * Binds the eight required children of the recommand_view_6 layout to typed fields, with a
 * LinearLayout as root. Either inflate overload inflates that layout and passes the result to
 * bind, which finds every child in turn before calling the private constructor, so a returned
 * binding never has an unset field. The first missing child, in lookup order, is reported through
 * a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class RecommandView6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgH;

  /**
   * Must match the class of the view at iv_logo; a different view class there throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircularImage ivLogo;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCounts;

  private RecommandView6Binding(@NonNull LinearLayout rootView, @NonNull CardView cvImg,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgH, @NonNull CircularImage ivLogo,
      @NonNull TextView tvAuthor, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivImg = ivImg;
    this.ivImgH = ivImgH;
    this.ivLogo = ivLogo;
    this.tvAuthor = tvAuthor;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandView6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given; the parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.recommand_view_6, parent, false);
    // attachToParent true with a null parent throws on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandView6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The search covers descendants of rootView, not the root itself, and a root that is not a
      // ViewGroup finds nothing, so cvImg is then reported as missing.
      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImg_h;
      ImageView ivImgH = ViewBindings.findChildViewById(rootView, id);
      if (ivImgH == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircularImage ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCounts;
      TextView tvViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCounts == null) {
        break missingId;
      }

      // All eight children were found; the cast fails only if the root is not a LinearLayout.
      return new RecommandView6Binding((LinearLayout) rootView, cvImg, ivImg, ivImgH, ivLogo,
          tvAuthor, tvTip, tvTitle, tvViewCounts);
    }
    // Example: if cvImg, ivImg and ivImg_h exist but iv_logo does not, id is R.id.iv_logo and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
