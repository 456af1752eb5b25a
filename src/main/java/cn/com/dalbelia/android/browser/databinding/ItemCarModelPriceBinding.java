/*
 * Binds item_car_model_price, a ConstraintLayout with a PCImageView and three AppCompatTextViews,
 * to typed fields. inflate inflates the layout and calls bind, which resolves the four children in
 * declaration order, the arrow first and the title last. bind builds the binding only when every
 * lookup succeeds. The first missing child stops the search and is reported by its resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemCarModelPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCImageView idItemRightArrow;

  @NonNull
  public final AppCompatTextView idItemRightText;

  @NonNull
  public final AppCompatTextView idItemSubtitle;

  @NonNull
  public final AppCompatTextView idItemTitle;

  /**
   * The constructor is private so that instances come only from bind, which guarantees every
   * argument was found.
   */
  private ItemCarModelPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCImageView idItemRightArrow, @NonNull AppCompatTextView idItemRightText,
      @NonNull AppCompatTextView idItemSubtitle, @NonNull AppCompatTextView idItemTitle) {
    this.rootView = rootView;
    this.idItemRightArrow = idItemRightArrow;
    this.idItemRightText = idItemRightText;
    this.idItemSubtitle = idItemSubtitle;
    this.idItemTitle = idItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView rather than by the inflater; passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_car_model_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelPriceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: with several children missing, the first in
      // this sequence is the one named.
      id = R.id.id_item_right_arrow;
      PCImageView idItemRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (idItemRightArrow == null) {
        break missingId;
      }

      id = R.id.id_item_right_text;
      AppCompatTextView idItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (idItemRightText == null) {
        break missingId;
      }

      id = R.id.id_item_subtitle;
      AppCompatTextView idItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idItemSubtitle == null) {
        break missingId;
      }

      id = R.id.id_item_title;
      AppCompatTextView idItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // four lookups succeed.
      return new ItemCarModelPriceBinding((ConstraintLayout) rootView, idItemRightArrow,
          idItemRightText, idItemSubtitle, idItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the arrow and right text exist but id_item_subtitle does not, the title is
    // never looked up and the message ends in id/id_item_subtitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
