/*
 * Holds typed references to the views of the item_home_recommend_bbs_two_picture_style layout, so
 * callers can reach them without their own lookups. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass a root inflated elsewhere straight to bind.
 * bind looks up twenty-five child views by ID in a fixed order. It either builds the binding from
 * all of them or throws naming the first absent ID, so a returned binding never holds a missing
 * view. The root must be a RelativeLayout, because bind casts it to one.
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
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or inflate and never change afterwards.
 */
public final class ItemHomeRecommendBbsTwoPictureStyleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final RelativeLayout bbsSquareNameLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * iv1 and iv2 are plain ImageViews found in the layout; nothing in this class sets their
   * content, so callers must.
   */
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

  /**
   * Only stores the views. All presence checks happen in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private ItemHomeRecommendBbsTwoPictureStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorLayout, @NonNull RelativeLayout bbsSquareNameLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivBBSIcon,
      @NonNull ImageView ivComment, @NonNull ImageView ivGoSquareIcon, @NonNull ImageView ivPraise,
      @NonNull ImageView ivReport, @NonNull ImageView ivTransfer, @NonNull LinearLayout praiseLayout,
      @NonNull LinearLayout transferLayout, @NonNull TextView tvArea, @NonNull TextView tvAuthor,
      @NonNull TextView tvCarSerial, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvGoSquare, @NonNull TextView tvNewestComment, @NonNull TextView tvPraise,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBbsTwoPictureStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params yet and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBbsTwoPictureStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params of the parent's
    // type from the root's layout attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.item_home_recommend_bbs_two_picture_style, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBbsTwoPictureStyleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that failed,
    // which the error message below uses.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.authorLayout;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID. The result is cast to the declared type, so a view of another class with this ID fails
      // with ClassCastException rather than with a missing-view error.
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

      // Last lookup. The order only decides which ID an error reports when several are absent.
      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemHomeRecommendBbsTwoPictureStyleBinding((RelativeLayout) rootView, authorLayout,
          bbsSquareNameLayout, commentLayout, imageLayout, iv1, iv2, ivBBSIcon, ivComment,
          ivGoSquareIcon, ivPraise, ivReport, ivTransfer, praiseLayout, transferLayout, tvArea,
          tvAuthor, tvCarSerial, tvComment, tvContent, tvGoSquare, tvNewestComment, tvPraise,
          tvSquareName, tvTitle, tvTransfer);
    }
    // Example: if authorLayout is found but bbsSquareNameLayout is not, id still equals
    // R.id.bbsSquareNameLayout and the message shows that resource in
    // package:id/bbsSquareNameLayout form. Lookups after the first miss are never tried, so only
    // one missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a dedicated type, so a caller that
    // wants to handle them must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
