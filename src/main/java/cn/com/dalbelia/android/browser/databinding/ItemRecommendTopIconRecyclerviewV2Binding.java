/*
 * Binds the item_recommend_top_icon_recyclerview_v2 layout, a ConstraintLayout root with two
 * LinearLayout rows exposed as oneRowLl and twoRowLl. bind requires both rows and throws naming
 * the first one that is absent; the inflate overloads only create the view and delegate to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemRecommendTopIconRecyclerviewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout oneRowLl;

  @NonNull
  public final LinearLayout twoRowLl;

  private ItemRecommendTopIconRecyclerviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout oneRowLl, @NonNull LinearLayout twoRowLl) {
    this.rootView = rootView;
    this.oneRowLl = oneRowLl;
    this.twoRowLl = twoRowLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTopIconRecyclerviewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopIconRecyclerviewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // the parent, which bind needs; attaching is left to addView.
    View root = inflater.inflate(R.layout.item_recommend_top_icon_recyclerview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopIconRecyclerviewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // oneRowLl is checked before twoRowLl; if only twoRowLl is present, id is R.id.oneRowLl at the
    // break and twoRowLl is never looked up.
    missingId: {
      id = R.id.oneRowLl;
      LinearLayout oneRowLl = ViewBindings.findChildViewById(rootView, id);
      if (oneRowLl == null) {
        break missingId;
      }

      id = R.id.twoRowLl;
      LinearLayout twoRowLl = ViewBindings.findChildViewById(rootView, id);
      if (twoRowLl == null) {
        break missingId;
      }

      return new ItemRecommendTopIconRecyclerviewV2Binding((ConstraintLayout) rootView, oneRowLl,
          twoRowLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
