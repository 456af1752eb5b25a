/*
 * Binds the adapter_home_hot_point layout, a ConstraintLayout with fourteen required children:
 * five text views, four image views, two nested ConstraintLayouts and three views typed only as
 * View. Both inflate overloads end in bind, which checks the children one by one against their
 * ids. It either builds the binding or throws, naming the first absent child. The private
 * constructor only copies references, so each public field is the exact view instance found in the
 * tree passed to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AdapterHomeHotPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentDetailCl;

  @NonNull
  public final TextView commentDetailTv;

  @NonNull
  public final ConstraintLayout commentInfoCl;

  @NonNull
  public final ImageView commentInfoIv1;

  @NonNull
  public final ImageView commentInfoIv2;

  @NonNull
  public final ImageView commentInfoIv3;

  @NonNull
  public final TextView commentInfoTv;

  /**
   * help1, help2 and line are typed as plain View, so a widget of any class under these ids passes
   * bind without a cast failure.
   */
  @NonNull
  public final View help1;

  @NonNull
  public final View help2;

  @NonNull
  public final TextView hotPointTitleTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final ImageView tagIv;

  private AdapterHomeHotPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentDetailCl, @NonNull TextView commentDetailTv,
      @NonNull ConstraintLayout commentInfoCl, @NonNull ImageView commentInfoIv1,
      @NonNull ImageView commentInfoIv2, @NonNull ImageView commentInfoIv3,
      @NonNull TextView commentInfoTv, @NonNull View help1, @NonNull View help2,
      @NonNull TextView hotPointTitleTv, @NonNull TextView hotTv, @NonNull View line,
      @NonNull TextView rankTv, @NonNull ImageView tagIv) {
    // Parameters are in alphabetical order of field name. Several share a type, so bind must pass
    // its arguments in this same order; a swap would still compile.
    this.rootView = rootView;
    this.commentDetailCl = commentDetailCl;
    this.commentDetailTv = commentDetailTv;
    this.commentInfoCl = commentInfoCl;
    this.commentInfoIv1 = commentInfoIv1;
    this.commentInfoIv2 = commentInfoIv2;
    this.commentInfoIv3 = commentInfoIv3;
    this.commentInfoTv = commentInfoTv;
    this.help1 = help1;
    this.help2 = help2;
    this.hotPointTitleTv = hotPointTitleTv;
    this.hotTv = hotTv;
    this.line = line;
    this.rankTv = rankTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root whose layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params; the attach flag is false here and is
    // honored by addView below.
    View root = inflater.inflate(R.layout.adapter_home_hot_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotPointBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if help2 is absent, the first eight lookups succeed, the ninth sets id to
    // R.id.help2 and breaks, and hotPointTitleTv through tagIv are never searched. A layout
    // missing both help2 and tagIv therefore reports only help2.
    missingId: {
      id = R.id.commentDetailCl;
      ConstraintLayout commentDetailCl = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailCl == null) {
        break missingId;
      }

      id = R.id.commentDetailTv;
      TextView commentDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTv == null) {
        break missingId;
      }

      id = R.id.commentInfoCl;
      ConstraintLayout commentInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoCl == null) {
        break missingId;
      }

      // commentInfoIv1, commentInfoIv2 and commentInfoIv3 are fetched separately and each must
      // exist, so a layout with fewer than three of them fails bind.
      id = R.id.commentInfoIv1;
      ImageView commentInfoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoIv1 == null) {
        break missingId;
      }

      id = R.id.commentInfoIv2;
      ImageView commentInfoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoIv2 == null) {
        break missingId;
      }

      id = R.id.commentInfoIv3;
      ImageView commentInfoIv3 = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoIv3 == null) {
        break missingId;
      }

      id = R.id.commentInfoTv;
      TextView commentInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoTv == null) {
        break missingId;
      }

      id = R.id.help1;
      View help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help2;
      View help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.hotPointTitleTv;
      TextView hotPointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointTitleTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Passing bind a view of another class throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new AdapterHomeHotPointBinding((ConstraintLayout) rootView, commentDetailCl,
          commentDetailTv, commentInfoCl, commentInfoIv1, commentInfoIv2, commentInfoIv3,
          commentInfoTv, help1, help2, hotPointTitleTv, hotTv, line, rankTv, tagIv);
    }
    // Reached only by a break. id names the missing view, e.g.
    // "cn.com.dalbelia.android.browser:id/tagIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
