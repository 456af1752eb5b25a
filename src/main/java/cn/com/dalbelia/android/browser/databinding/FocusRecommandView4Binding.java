/*
 * Wraps the focus_recommand_view_4 layout in typed references to eight child views under a
 * LinearLayout root: a CardView, two ImageViews, a CircularImage and four TextViews. inflate turns
 * the layout resource into an unattached tree, adds it to a parent when asked, and passes the root
 * to bind. bind resolves the eight ids one after another and constructs the instance only when
 * every lookup succeeds, so no field of a returned binding is null.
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

public final class FocusRecommandView4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgH;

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

  /**
   * Called only from bind, with arguments in the same order as the lookups.
   */
  private FocusRecommandView4Binding(@NonNull LinearLayout rootView, @NonNull CardView cvImg,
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
  public static FocusRecommandView4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusRecommandView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which is the
    // view bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.focus_recommand_view_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusRecommandView4Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The eight lookups run in field order; if, say, ivImg_h and tvTip are both absent, the
    // exception names ivImg_h because the block exits on the first null.
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FocusRecommandView4Binding((LinearLayout) rootView, cvImg, ivImg, ivImgH, ivLogo,
          tvAuthor, tvTip, tvTitle, tvViewCounts);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
