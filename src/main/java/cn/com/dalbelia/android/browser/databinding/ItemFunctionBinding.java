/*
 * Binds the item_function layout, exposing an ImageFilterView cover, a CustomDrawableSizeTextView
 * detail text, a background image and two texts as final fields beside its ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind looks up the five children by ID in
 * declaration order and returns a fully filled binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent child.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView coverIv;

  @NonNull
  public final CustomDrawableSizeTextView detailTv;

  @NonNull
  public final ImageView iconIvBg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView supportTv;

  private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView coverIv,
      @NonNull CustomDrawableSizeTextView detailTv, @NonNull ImageView iconIvBg,
      @NonNull TextView nameTv, @NonNull TextView supportTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.detailTv = detailTv;
    this.iconIvBg = iconIvBg;
    this.nameTv = nameTv;
    this.supportTv = supportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root fitting layout params but no attachment. The addView below performs
    // the attaching and would fail on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup's result type is fixed by the field it fills, and a null result breaks out of
    // the block with id left at that child. For example, if supportTv alone is missing, the first
    // four lookups succeed and the fifth breaks out with id equal to R.id.supportTv.
    missingId: {
      id = R.id.coverIv;
      ImageFilterView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      CustomDrawableSizeTextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.iconIvBg;
      ImageView iconIvBg = ViewBindings.findChildViewById(rootView, id);
      if (iconIvBg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.supportTv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      // All five children were found; the root must still be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemFunctionBinding((ConstraintLayout) rootView, coverIv, detailTv, iconIvBg,
          nameTv, supportTv);
    }
    // id is the first child that failed, and its package:id/entry resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
