/*
 * Binds the activity_new_car_new_add layout: a LinearLayout root with a RelativeLayout content
 * area, two image views, a FrameLayout, an AppCompatCheckBox and an AppCompatTextView. inflate
 * builds the tree and passes its root to bind. bind looks up the six child views in a fixed order,
 * stops at the first one absent and throws with its resource name. The root appears twice in the
 * result, as rootView and as idRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityNewCarNewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView idBlackArrow;

  @NonNull
  public final FrameLayout idFragmentLayout;

  @NonNull
  public final ImageView idRightShare;

  /**
   * Typed as AppCompatCheckBox, so it carries a checked state as well as its text.
   */
  @NonNull
  public final AppCompatCheckBox idRightText;

  /**
   * Same object as rootView; bind takes it from the root view instead of looking it up.
   */
  @NonNull
  public final LinearLayout idRoot;

  @NonNull
  public final AppCompatTextView idTitle;

  private ActivityNewCarNewAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView idBlackArrow,
      @NonNull FrameLayout idFragmentLayout, @NonNull ImageView idRightShare,
      @NonNull AppCompatCheckBox idRightText, @NonNull LinearLayout idRoot,
      @NonNull AppCompatTextView idTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.idBlackArrow = idBlackArrow;
    this.idFragmentLayout = idFragmentLayout;
    this.idRightShare = idRightShare;
    this.idRightText = idRightText;
    this.idRoot = idRoot;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCarNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCarNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_car_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCarNewAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.id_black_arrow;
      ImageView idBlackArrow = ViewBindings.findChildViewById(rootView, id);
      if (idBlackArrow == null) {
        break missingId;
      }

      id = R.id.id_fragment_layout;
      FrameLayout idFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFragmentLayout == null) {
        break missingId;
      }

      id = R.id.id_right_share;
      ImageView idRightShare = ViewBindings.findChildViewById(rootView, id);
      if (idRightShare == null) {
        break missingId;
      }

      id = R.id.id_right_text;
      AppCompatCheckBox idRightText = ViewBindings.findChildViewById(rootView, id);
      if (idRightText == null) {
        break missingId;
      }

      // There is no lookup here because the child lookup only searches below the root. id still
      // holds R.id.id_right_text but is set to R.id.id_title next, so a missing title is still
      // reported by its own id. A root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout idRoot = (LinearLayout) rootView;

      id = R.id.id_title;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      return new ActivityNewCarNewAddBinding((LinearLayout) rootView, contentLayout, idBlackArrow,
          idFragmentLayout, idRightShare, idRightText, idRoot, idTitle);
    }
    // For example, with id_black_arrow absent, contentLayout was found and the block is left
    // before id_fragment_layout. The message then ends with the full resource name of
    // id_black_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
