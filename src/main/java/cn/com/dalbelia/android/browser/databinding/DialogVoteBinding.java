/*
 * Binds the dialog_vote layout, whose root is a ConstraintLayout, and exposes three plain views, a
 * header ImageView and three TextViews as final fields. inflate creates the hierarchy from the
 * layout resource and hands off to bind, which alone decides whether binding succeeds by finding
 * all seven ids. Unlike the FrameLayout- and LinearLayout-rooted bindings above, getRoot here
 * returns a ConstraintLayout.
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

public final class DialogVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgView, bottomView and helpView are typed as plain View, so any widget in the layout with
   * these ids satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final View helpView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; the fields are assigned once here and, being final, are never reassigned.
   */
  private DialogVoteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View bottomView, @NonNull ImageView headerIv, @NonNull View helpView,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.headerIv = headerIv;
    this.helpView = helpView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater itself never attaches the root; only the addView below does, and
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // This layout uses camelCase ids, unlike the snake_case ids of the other dialogs; the order
      // from bgView to titleTv decides which missing id gets reported.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all seven views were found.
      return new DialogVoteBinding((ConstraintLayout) rootView, bgView, bottomView, headerIv,
          helpView, leftBtn, rightBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
