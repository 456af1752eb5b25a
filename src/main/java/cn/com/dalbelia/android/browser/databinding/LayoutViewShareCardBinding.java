/*
 * Binds the share-card layout: a FrameLayout root holding blur and card images, a cancel image, a
 * RecyclerView and a ProgressBar. Inflation yields the layout root, attached to parent only on
 * request, and bind then looks the five children up by id in a fixed order. The binding is built
 * only when all five are found; otherwise NullPointerException names the first id that returned
 * null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewShareCardBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardShareCancel;

  @NonNull
  public final RecyclerView viewCardShareRecycler;

  @NonNull
  public final ProgressBar viewLoadingBar;

  private LayoutViewShareCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlur,
      @NonNull ImageView ivCard, @NonNull ImageView ivCardShareCancel,
      @NonNull RecyclerView viewCardShareRecycler, @NonNull ProgressBar viewLoadingBar) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.ivCard = ivCard;
    this.ivCardShareCancel = ivCardShareCancel;
    this.viewCardShareRecycler = viewCardShareRecycler;
    this.viewLoadingBar = viewLoadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; parent, if given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.layout_view_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewShareCardBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both iv_card and view_loading_bar missing, id is
    // R.id.iv_card at the break and the message names iv_card.
    missingId: {
      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_share_cancel;
      ImageView ivCardShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCardShareCancel == null) {
        break missingId;
      }

      id = R.id.view_card_share_recycler;
      RecyclerView viewCardShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewCardShareRecycler == null) {
        break missingId;
      }

      id = R.id.view_loading_bar;
      ProgressBar viewLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBar == null) {
        break missingId;
      }

      return new LayoutViewShareCardBinding((FrameLayout) rootView, ivBlur, ivCard,
          ivCardShareCancel, viewCardShareRecycler, viewLoadingBar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
