/*
 * Wraps one inflated list-item layout whose root is a RelativeLayout and holds typed references to
 * its twenty-five named child views: layouts, image views and text views. inflate inflates
 * R.layout.item_home_recommend_bbs_no_picture_style and passes the root to bind, and bind can also
 * be called directly on an existing tree. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws naming the first id it
 * could not find. All fields are final, so a binding always reflects the tree it was built from
 * and is never repointed.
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

public final class ItemHomeRecommendBbsNoPictureStyleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout, so a caller can add it to a container
   * or pass it to a list holder without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final RelativeLayout bbsSquareNameLayout;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Like every other field here, this one is required: if the layout has no view with this id,
   * every bind call throws, so removing a view from the layout means removing its field and lookup
   * too.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBBSIcon;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGoSquareIcon;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCarSerial;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoSquare;

  @NonNull
  public final TextView tvNewestComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSquareName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  private ItemHomeRecommendBbsNoPictureStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull RelativeLayout bbsSquareNameLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivBBSIcon,
      @NonNull ImageView ivComment, @NonNull ImageView ivGoSquareIcon, @NonNull ImageView ivPraise,
      @NonNull ImageView ivReport, @NonNull ImageView ivTransfer,
      @NonNull LinearLayout praiseLayout, @NonNull LinearLayout transferLayout,
      @NonNull TextView tvArea, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvGoSquare,
      @NonNull TextView tvNewestComment, @NonNull TextView tvPraise,
      @NonNull TextView tvSquareName, @NonNull TextView tvTitle, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.bbsSquareNameLayout = bbsSquareNameLayout;
    this.commentLayout = commentLayout;
    this.imageLayout = imageLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBBSIcon = ivBBSIcon;
    this.ivComment = ivComment;
    this.ivGoSquareIcon = ivGoSquareIcon;
    this.ivPraise = ivPraise;
    this.ivReport = ivReport;
    this.ivTransfer = ivTransfer;
    this.praiseLayout = praiseLayout;
    this.transferLayout = transferLayout;
    this.tvArea = tvArea;
    this.tvAuthor = tvAuthor;
    this.tvCarSerial = tvCarSerial;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvGoSquare = tvGoSquare;
    this.tvNewestComment = tvNewestComment;
    this.tvPraise = tvPraise;
    this.tvSquareName = tvSquareName;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
  }

  /**
   * Returns the same RelativeLayout that bind was given, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller attaches it.
   */
  @NonNull
  public static ItemHomeRecommendBbsNoPictureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBbsNoPictureStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of parent, while a non-null parent
    // still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_home_recommend_bbs_no_picture_style, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids under rootView, not only one built by inflate, but the
   * root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemHomeRecommendBbsNoPictureStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw, with id still
    // set to the lookup that came back null.
    missingId: {
      id = R.id.authorLayout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.bbsSquareNameLayout;
      RelativeLayout bbsSquareNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareNameLayout == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Each lookup searches the views below rootView and takes the first one whose id matches, so
      // a duplicate id deeper in the tree could bind the wrong view rather than fail.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivBBSIcon;
      ImageView ivBBSIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBBSIcon == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivGoSquareIcon;
      ImageView ivGoSquareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSquareIcon == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.praiseLayout;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCarSerial;
      TextView tvCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerial == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoSquare;
      TextView tvGoSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSquare == null) {
        break missingId;
      }

      id = R.id.tvNewestComment;
      TextView tvNewestComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestComment == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvSquareName;
      TextView tvSquareName = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast is the last thing that can fail: a root of any other type throws
      // ClassCastException even when every child was found.
      return new ItemHomeRecommendBbsNoPictureStyleBinding((RelativeLayout) rootView, authorLayout,
          bbsSquareNameLayout, commentLayout, imageLayout, iv1, iv2, ivBBSIcon, ivComment,
          ivGoSquareIcon, ivPraise, ivReport, ivTransfer, praiseLayout, transferLayout, tvArea,
          tvAuthor, tvCarSerial, tvComment, tvContent, tvGoSquare, tvNewestComment, tvPraise,
          tvSquareName, tvTitle, tvTransfer);
    }
    // Only the first missing id in lookup order is reported; for example, if both tvArea and
    // tvTitle were absent, the message would name tvArea, and fixing it would then reveal tvTitle
    // on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
