/*
 * Holds typed references to the views of the three-picture recommend item layout, so an item can
 * be filled without searching its view tree again. inflate builds the layout from
 * R.layout.item_home_recommend_bbs_three_picture_style and passes the root to bind, or a caller
 * passes an existing root to bind directly. bind looks up 27 children by id in a fixed order and
 * throws at the first absent one. When all are present it passes them to the private constructor,
 * which stores them in final fields. Compared with the small-picture binding, the id set adds
 * authorLayout, imageLayout, iv1 to iv3 and tvPicNum, and drops contentLayout and iv.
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
 * As a ViewBinding, its top view can be reached through getRoot by code that handles bindings in
 * general.
 */
public final class ItemHomeRecommendBbsThreePictureStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found by the id of the same name. bind supplies every one,
   * so all are non-null for the life of the instance.
   */
  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final RelativeLayout bbsSquareNameLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * iv1, iv2 and iv3 are separate ImageViews, each looked up by its own id; bind requires all
   * three, so a layout with fewer of them cannot be bound.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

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
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSquareName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private so that only bind creates instances. Parameters are taken by position, and many share
   * a type, so bind's argument list must follow this exact order or views would be stored in the
   * wrong fields without any compile error.
   */
  private ItemHomeRecommendBbsThreePictureStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull RelativeLayout bbsSquareNameLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout imageLayout, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBBSIcon,
      @NonNull ImageView ivComment, @NonNull ImageView ivGoSquareIcon,
      @NonNull ImageView ivPraise, @NonNull ImageView ivReport, @NonNull ImageView ivTransfer,
      @NonNull LinearLayout praiseLayout, @NonNull LinearLayout transferLayout,
      @NonNull TextView tvArea, @NonNull TextView tvAuthor, @NonNull TextView tvCarSerial,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvGoSquare,
      @NonNull TextView tvNewestComment, @NonNull TextView tvPicNum, @NonNull TextView tvPraise,
      @NonNull TextView tvSquareName, @NonNull TextView tvTitle, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.bbsSquareNameLayout = bbsSquareNameLayout;
    this.commentLayout = commentLayout;
    this.imageLayout = imageLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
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
    this.tvPicNum = tvPicNum;
    this.tvPraise = tvPraise;
    this.tvSquareName = tvSquareName;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at construction rather than searching again, so every call yields
    // the same view.
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBbsThreePictureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater has no container to build the root's layout params
    // from and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBbsThreePictureStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. Attach is kept false because inflate would
    // otherwise return parent, and bind needs the item's own root to find its children and cast it
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.item_home_recommend_bbs_three_picture_style, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child; this branch needs a non-null parent.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBbsThreePictureStyleBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    // id is assigned before each search, so when a break leaves the block it still names the
    // lookup that failed. For example, if iv1 is found but iv2 is not, the sixth check breaks with
    // id equal to R.id.iv2, and iv3 and the later views are never searched.
    missingId: {
      id = R.id.authorLayout;
      // ViewBindings.findChildViewById searches below rootView and yields null when no view has
      // this id; the result is cast to the declared type, so a view of a different class under
      // this id throws a ClassCastException.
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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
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

      id = R.id.tvPicNum;
      // tvPicNum is looked up after tvNewestComment, so it is checked only when all 22 earlier
      // views were found.
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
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

      // Runs only when all 27 lookups succeeded. The cast of rootView fails with a
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemHomeRecommendBbsThreePictureStyleBinding((RelativeLayout) rootView,
          authorLayout, bbsSquareNameLayout, commentLayout, imageLayout, iv1, iv2, iv3, ivBBSIcon,
          ivComment, ivGoSquareIcon, ivPraise, ivReport, ivTransfer, praiseLayout, transferLayout,
          tvArea, tvAuthor, tvCarSerial, tvComment, tvContent, tvGoSquare, tvNewestComment,
          tvPicNum, tvPraise, tvSquareName, tvTitle, tvTransfer);
    }
    // Reached only through a break. getResourceName gives the readable package:type/name of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps bind's result non-null, as its @NonNull
    // annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
