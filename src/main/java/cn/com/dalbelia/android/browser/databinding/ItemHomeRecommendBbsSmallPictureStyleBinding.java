/*
 * Holds typed references to the views of the small-picture recommend item layout, so callers can
 * reach each one without searching the view tree again. Either inflate builds the layout from
 * R.layout.item_home_recommend_bbs_small_picture_style and passes the new root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up 23 children by id in a
 * fixed order and throws at the first one that is absent. Otherwise it hands every view it found
 * to the private constructor, which stores them in final fields that are only read afterwards.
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

/**
 * Implements ViewBinding, so code that works with any binding can reach this layout's top view
 * through getRoot without knowing this class.
 */
public final class ItemHomeRecommendBbsSmallPictureStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child found by the id of the same name, and bind fills every
   * one of them, so none is null once an instance exists.
   */
  @NonNull
  public final RelativeLayout bbsSquareNameLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iv;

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

  /**
   * Private, so instances come only from bind. Arguments are matched by position, so two views of
   * the same type swapped in bind's call would still compile but land in the wrong fields.
   */
  private ItemHomeRecommendBbsSmallPictureStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsSquareNameLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iv, @NonNull ImageView ivBBSIcon,
      @NonNull ImageView ivComment, @NonNull ImageView ivGoSquareIcon,
      @NonNull ImageView ivPraise, @NonNull ImageView ivReport, @NonNull ImageView ivTransfer,
      @NonNull LinearLayout praiseLayout, @NonNull LinearLayout transferLayout,
      @NonNull TextView tvArea, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvGoSquare,
      @NonNull TextView tvNewestComment, @NonNull TextView tvPraise,
      @NonNull TextView tvSquareName, @NonNull TextView tvTitle, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.bbsSquareNameLayout = bbsSquareNameLayout;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.iv = iv;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBbsSmallPictureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBbsSmallPictureStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build fitting layout params. Attaching is kept false here and done
    // below, because with attach set to true inflate returns the parent, and bind would then get
    // the parent instead of the item's own root.
    View root = inflater.inflate(R.layout.item_home_recommend_bbs_small_picture_style, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent; this branch needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBbsSmallPictureStyleBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. For
    // example, if the first twelve views are found but tvArea is not, the thirteenth check breaks
    // with id equal to R.id.tvArea.
    missingId: {
      id = R.id.bbsSquareNameLayout;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches; the result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException.
      RelativeLayout bbsSquareNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareNameLayout == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      // Reached only when all 23 lookups found a view. The cast fails with a ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ItemHomeRecommendBbsSmallPictureStyleBinding((RelativeLayout) rootView,
          bbsSquareNameLayout, commentLayout, contentLayout, iv, ivBBSIcon, ivComment,
          ivGoSquareIcon, ivPraise, ivReport, ivTransfer, praiseLayout, transferLayout, tvArea,
          tvAuthor, tvCarSerial, tvComment, tvContent, tvGoSquare, tvNewestComment, tvPraise,
          tvSquareName, tvTitle, tvTransfer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
