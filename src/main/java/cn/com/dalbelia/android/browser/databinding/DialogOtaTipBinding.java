/*
 * Wraps the dialog_ota_tip layout, a ConstraintLayout root containing a CardView, an image view,
 * two LinearLayouts and four text views. The inflate overloads only create the tree and defer to
 * bind. bind looks up eight ids in a fixed order and hands them to the private constructor, so a
 * returned binding has every field set. The first absent id stops the lookups and is reported by
 * name in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogOtaTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout lv0;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final TextView tv0;

  /**
   * Bound to R.id.tv_0, not R.id.tv0; the two ids differ only by the underscore, and tv0 above
   * holds the other one.
   */
  @NonNull
  public final TextView tv01;

  /**
   * Bound to R.id.tv_1, with the underscore dropped from the field name; tv2 below follows the
   * same rule for R.id.tv_2.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogOtaTipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivCancel, @NonNull LinearLayout lv0, @NonNull LinearLayout lv1,
      @NonNull TextView tv0, @NonNull TextView tv01, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivCancel = ivCancel;
    this.lv0 = lv0;
    this.lv1 = lv1;
    this.tv0 = tv0;
    this.tv01 = tv01;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, so the later cast to
    // ConstraintLayout sees that view and not the parent.
    View root = inflater.inflate(R.layout.dialog_ota_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lv0;
      LinearLayout lv0 = ViewBindings.findChildViewById(rootView, id);
      if (lv0 == null) {
        break missingId;
      }

      id = R.id.lv1;
      LinearLayout lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      // Easy to confuse with R.id.tv0 two lookups above; swapping them would bind each field to
      // the other text view with no error, since both are TextViews.
      id = R.id.tv_0;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new DialogOtaTipBinding((ConstraintLayout) rootView, cv, ivCancel, lv0, lv1, tv0, tv01,
          tv1, tv2);
    }
    // Only reached by a break, so id names the failed lookup, for example R.id.tv_0 when tv0
    // exists but tv_0 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
