/*
 * Binds model_price_list_item: a RelativeLayout root that is also exposed as itemRoot, plus five
 * TextViews. inflate produces the tree, and bind collects the children, returning an instance only
 * when all five child ids resolve. Field values are fixed at construction, so a binding stays tied
 * to the one root it was built from.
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

public final class ModelPriceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Same object as getRoot(); bind fills it from the root itself rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView modelname;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPt;

  private ModelPriceListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull RelativeLayout itemRoot, @NonNull TextView modelname, @NonNull TextView name,
      @NonNull TextView tvPrice, @NonNull TextView tvPt) {
    this.rootView = rootView;
    this.header = header;
    this.itemRoot = itemRoot;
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
  public static ModelPriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelPriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-typed layout params;
    // addView below then attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.model_price_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelPriceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was missing, e.g.
    // R.id.modelname if header exists but modelname does not.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, because findChildViewById looks only
      // among the root's children and their descendants. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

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

      return new ModelPriceListItemBinding((RelativeLayout) rootView, header, itemRoot, modelname,
          name, tvPrice, tvPt);
    }
    // Builds the message from the resource name, such as one ending in :id/tv_price, so the
    // failing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
