/*
 * Holds typed references to the views of the dialog_car_apply_finish layout, whose root is a
 * ConstraintLayout: close, finish and top background images, success, tip and OK texts, and a
 * plain helper view. The inflate overloads build the tree and pass it to bind, which looks up all
 * seven children by ID in a fixed order and builds the binding through the private constructor.
 * The first ID not found makes bind throw a NullPointerException naming it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class DialogCarApplyFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commitSuccessTv;

  @NonNull
  public final ImageView finishIv;

  @NonNull
  public final TextView finishTipTv;

  /**
   * Typed as plain View, so the lookup accepts whatever view type the layout places at this ID.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView topBgIv;

  private DialogCarApplyFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView commitSuccessTv, @NonNull ImageView finishIv,
      @NonNull TextView finishTipTv, @NonNull View helpView, @NonNull TextView okTv,
      @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commitSuccessTv = commitSuccessTv;
    this.finishIv = finishIv;
    this.finishTipTv = finishTipTv;
    this.helpView = helpView;
    this.okTv = okTv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarApplyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarApplyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs, while a given parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_car_apply_finish, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarApplyFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the ID that was missing; closeIv is
    // searched first, so if it and okTv are both absent the message names closeIv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commitSuccessTv;
      TextView commitSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (commitSuccessTv == null) {
        break missingId;
      }

      id = R.id.finishIv;
      ImageView finishIv = ViewBindings.findChildViewById(rootView, id);
      if (finishIv == null) {
        break missingId;
      }

      id = R.id.finishTipTv;
      TextView finishTipTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTipTv == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // Only reached once all seven children were found.
      return new DialogCarApplyFinishBinding((ConstraintLayout) rootView, closeIv, commitSuccessTv,
          finishIv, finishTipTv, helpView, okTv, topBgIv);
    }
    // Converts the missing numeric ID into its resource name for the message; an ID unknown to
    // these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
