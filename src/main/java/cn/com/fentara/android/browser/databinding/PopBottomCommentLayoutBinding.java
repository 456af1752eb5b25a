/*
 * Binds the pop_bottom_comment_layout layout: a FrameLayout root holding a content container, a
 * SelectionChangeEditText for the reply text, a submit text view and a Lottie loading animation.
 * The inflate overloads build the root and pass it to bind. bind finds the four children by ID and
 * either returns an instance whose fields are all non-null or throws naming the first missing ID.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.common.widget.SelectionChangeEditText;

import com.airbnb.lottie.LottieAnimationView;

public final class PopBottomCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as SelectionChangeEditText, so bind needs that class or a subclass under
   * comment_reply_edt; any other view class there fails with ClassCastException.
   */
  @NonNull
  public final SelectionChangeEditText commentReplyEdt;

  @NonNull
  public final TextView commentReplySubmit;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LottieAnimationView loadingProgress;

  private PopBottomCommentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SelectionChangeEditText commentReplyEdt, @NonNull TextView commentReplySubmit,
      @NonNull ConstraintLayout contentContainer, @NonNull LottieAnimationView loadingProgress) {
    this.rootView = rootView;
    this.commentReplyEdt = commentReplyEdt;
    this.commentReplySubmit = commentReplySubmit;
    this.contentContainer = contentContainer;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attachment, when requested, is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_bottom_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomCommentLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it identifies the missing view, e.g.
    // R.id.content_container if the first two lookups passed and the third failed.
    int id;
    missingId: {
      id = R.id.comment_reply_edt;
      SelectionChangeEditText commentReplyEdt = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyEdt == null) {
        break missingId;
      }

      id = R.id.comment_reply_submit;
      TextView commentReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentReplySubmit == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LottieAnimationView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only with all four children found; this throws ClassCastException if the root is
      // not a FrameLayout.
      return new PopBottomCommentLayoutBinding((FrameLayout) rootView, commentReplyEdt,
          commentReplySubmit, contentContainer, loadingProgress);
    }
    // Resource name of the failing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
