/*
 * Gives typed access to the car_owner_comment_verify_popup_view layout: a ConstraintLayout root
 * and five required children, namely a nested ConstraintLayout, an image view and three text
 * views. inflate can attach the new root to parent and then calls bind. bind resolves the five ids
 * in order and throws on the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarOwnerCommentVerifyPopupViewBinding implements ViewBinding {
  /**
   * Not the same view as cl: rootView is the view passed to bind, while cl is found among its
   * descendants.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout cl;

  public final AppCompatImageView ivClose;

  public final AppCompatTextView tvSign;

  public final AppCompatTextView tvTips1;

  public final AppCompatTextView tvWriteComment;

  private CarOwnerCommentVerifyPopupViewBinding(ConstraintLayout rootView, ConstraintLayout cl,
      AppCompatImageView ivClose, AppCompatTextView tvSign, AppCompatTextView tvTips1,
      AppCompatTextView tvWriteComment) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivClose = ivClose;
    this.tvSign = tvSign;
    this.tvTips1 = tvTips1;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarOwnerCommentVerifyPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarOwnerCommentVerifyPopupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; parent, if given, only
    // supplies matching layout params until addView runs.
    View root = inflater.inflate(R.layout.car_owner_comment_verify_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarOwnerCommentVerifyPopupViewBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup so the exception after the block can name it; the checks
    // run cl, ivClose, tvSign, tvTips1, then tv_write_comment.
    missingId: {
      id = R.id.cl;
      // findChildViewById does not test the root itself, so R.id.cl must be on a nested view even
      // if the root carries the same id.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, R.id.tvSign);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, R.id.tvTips1);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_write_comment;
      AppCompatTextView tvWriteComment = ViewBindings.findChildViewById(rootView, R.id.tv_write_comment);
      if (tvWriteComment == null) {
        break missingId;
      }

      return new CarOwnerCommentVerifyPopupViewBinding((ConstraintLayout) rootView, cl, ivClose,
          tvSign, tvTips1, tvWriteComment);
    }
    // Only a failed lookup reaches here; when all five views exist, the constructor call above
    // returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
