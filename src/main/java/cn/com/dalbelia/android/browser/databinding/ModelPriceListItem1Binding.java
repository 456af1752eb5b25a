/*
 * Holds typed references to the views of model_price_list_item1: a RelativeLayout root and five
 * TextViews. The fields and lookup order are the same as in ModelPrice1Binding; only the inflated
 * layout differs. Callers inflate or bind once and then reuse the fields, which never change after
 * construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ModelPriceListItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView modelname;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPt;

  private ModelPriceListItem1Binding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull TextView modelname, @NonNull TextView name, @NonNull TextView tvPrice,
      @NonNull TextView tvPt) {
    this.rootView = rootView;
    this.header = header;
    this.modelname = modelname;
    this.name = name;
    this.tvPrice = tvPrice;
    this.tvPt = tvPt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPriceListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached, and its own layout params are left for
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPriceListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation identical whether or not
    // the caller attaches; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.model_price_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPriceListItem1Binding bind(@NonNull View rootView) {
    int id;
    // The order of the five checks decides which id is reported when several are absent;
    // reordering them changes the exception message but not which inputs succeed.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.modelname;
      TextView modelname = ViewBindings.findChildViewById(rootView, id);
      if (modelname == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pt;
      TextView tvPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding a view of any other class throws
      // ClassCastException.
      return new ModelPriceListItem1Binding((RelativeLayout) rootView, header, modelname, name,
          tvPrice, tvPt);
    }
    // Only reached after a break, so id always names a view that findChildViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
