/*
 * Binds an inflated layout whose root is a LinearLayout, collecting a ProgressBar, a RecyclerView,
 * an ImageView, a LinearLayout, a RelativeLayout and two TextViews from below it.
 * bbsCommentListLayout is not looked up by id: bind casts the root itself into it, so it and
 * getRoot() return the same object. Every instance is produced by bind, either directly or through
 * the inflate overloads. bind throws NullPointerException with the resource name of the first
 * required id it cannot find, checking them in declaration order.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout {@code green_video_comment_list_layout.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GreenVideoCommentListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  // Same object as rootView, not a separate child, so changes made through either reference affect
  // one view.
  @NonNull
  public final LinearLayout bbsCommentListLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView writeYourComment;

  private GreenVideoCommentListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull LinearLayout bbsCommentListLayout,
      @NonNull RecyclerView commentList, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle, @NonNull TextView writeYourComment) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.bbsCommentListLayout = bbsCommentListLayout;
    this.commentList = commentList;
    this.ivClose = ivClose;
    this.llNoData = llNoData;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.writeYourComment = writeYourComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenVideoCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent is used during inflation only for layout params; attachment, when asked for, is done by
  // parent.addView before bind, so a true flag with a null parent throws.
  @NonNull
  public static GreenVideoCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.green_video_comment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenVideoCommentListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      // No lookup happens here, so no id is set; if the root is not a LinearLayout, the result is
      // a ClassCastException rather than the missing-id exception.
      LinearLayout bbsCommentListLayout = (LinearLayout) rootView;

      // Lookups resume after the root cast; if comment_list is absent, id still equals
      // R.id.comment_list when the block is left, and that name goes into the message.
      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.write_your_comment;
      TextView writeYourComment = ViewBindings.findChildViewById(rootView, id);
      if (writeYourComment == null) {
        break missingId;
      }

      return new GreenVideoCommentListLayoutBinding((LinearLayout) rootView, appProgressbar,
          bbsCommentListLayout, commentList, ivClose, llNoData, titleLayout, tvTitle,
          writeYourComment);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
