/*
 * Gives callers typed, final references to the views in the sign_cash_popup_view layout. Either
 * inflate overload builds the tree and passes it to bind. bind looks up all thirteen required
 * children by id and, only when every one is found, passes them with the ConstraintLayout root to
 * the private constructor. Unlike some bindings, the root is not reused for any named field here.
 * cl is a separate child found by lookup.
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

public final class SignCashPopupViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is a different object from cl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a nested ConstraintLayout and not the root
   * itself.
   */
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
  public final AppCompatTextView tvCash;

  @NonNull
  public final AppCompatTextView tvCashTips;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvSingDay;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTomorrowGold;

  /**
   * Typed as plain View, so callers get only View methods without a cast. view2 is the same.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind with all thirteen child references found.
   */
  private SignCashPopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivCash, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivGold,
      @NonNull AppCompatTextView tvCash, @NonNull AppCompatTextView tvCashTips,
      @NonNull AppCompatTextView tvSign, @NonNull AppCompatTextView tvSingDay,
      @NonNull AppCompatTextView tvTips1, @NonNull AppCompatTextView tvTomorrowGold,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCash = ivCash;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivGold = ivGold;
    this.tvCash = tvCash;
    this.tvCashTips = tvCashTips;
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
   * Inflates with no parent, so the root has no container layout parameters and stays detached.
   */
  @NonNull
  public static SignCashPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. The parent only supplies layout parameters, and
   * attachment happens by hand afterward. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static SignCashPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_cash_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and stops at the first absent one. The caller never
   * receives a partly bound holder.
   */
  @NonNull
  public static SignCashPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Breaking out of this block therefore leaves it holding the id
    // of the view that was not found.
    missingId: {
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

      id = R.id.tvCash;
      AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCashTips;
      AppCompatTextView tvCashTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTips == null) {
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

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. Arguments must
      // match the constructor order, because the four AppCompatImageViews and six
      // AppCompatTextViews would compile even if swapped.
      return new SignCashPopupViewBinding((ConstraintLayout) rootView, cl, ivCash, ivClose, ivGift,
          ivGold, tvCash, tvCashTips, tvSign, tvSingDay, tvTips1, tvTomorrowGold, view1, view2);
    }
    // Converts the failing id to its resource name. For example, a layout without tvGold-related
    // views would report the first absent one, such as ivGold, by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
