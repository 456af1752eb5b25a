/*
 * Gives typed access to the twelve child views of the sign_popup_view layout and to its
 * ConstraintLayout root. The inflate methods build the view tree and hand its root to bind. bind
 * looks up every required id in a fixed order. It then either wraps all the views in one immutable
 * binding or throws, naming the first id it could not find. Callers read the public final fields
 * and place or show the popup through getRoot; nothing in the binding changes after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SignPopupViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivCash;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final AppCompatTextView tvGlod;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvSingDay;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTomorrowGold;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Because all fields are final, one binding points at the same views for its whole
   * lifetime.
   */
  private SignPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivCash, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivGold,
      @NonNull AppCompatTextView tvGlod, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvSingDay, @NonNull AppCompatTextView tvTips1,
      @NonNull AppCompatTextView tvTomorrowGold, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCash = ivCash;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivGold = ivGold;
    this.tvGlod = tvGlod;
    this.tvSign = tvSign;
    this.tvSingDay = tvSingDay;
    this.tvTips1 = tvTips1;
    this.tvTomorrowGold = tvTomorrowGold;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add getRoot to a window or view itself.
   */
  @NonNull
  public static SignPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the parent only supplies layout params and the
    // inflater returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.sign_popup_view, parent, false);
    if (attachToParent) {
      // The view is attached by hand only when asked. parent must therefore be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignPopupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // the lookups that follow it.
    missingId: {
      // Each step stores the id before searching, so on failure id already holds the one to
      // report. For example, if ivGift is absent, the block exits with id equal to R.id.ivGift,
      // and ivGold through view2 are never searched.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivCash;
      AppCompatImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGold;
      AppCompatImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvGlod;
      // The typed assignment requires the view under tvGlod to be an AppCompatTextView; a plain
      // view of another class there fails with ClassCastException, not through the missing-id
      // path.
      AppCompatTextView tvGlod = ViewBindings.findChildViewById(rootView, id);
      if (tvGlod == null) {
        break missingId;
      }

      id = R.id.tvSign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSingDay;
      AppCompatTextView tvSingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSingDay == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTomorrowGold;
      AppCompatTextView tvTomorrowGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowGold == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new SignPopupViewBinding((ConstraintLayout) rootView, cl, ivCash, ivClose, ivGift,
          ivGold, tvGlod, tvSign, tvSingDay, tvTips1, tvTomorrowGold, view1, view2);
    }
    // Converts the numeric id into its full resource name, so the message says which view is
    // missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Only the first absent id is named,
    // even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
