/*
 * Provides typed references to the view_search_choose layout: two RecyclerViews, brandRv and
 * chooseRv, a header TextView and a moreTv TextView. inflate attaches the layout to a required
 * parent and binds that parent, so getRoot returns it. bind looks up the four ids in field order
 * and throws on the first one missing, so a caller gets either all four views or an exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSearchChooseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView brandRv;

  @NonNull
  public final TextView chooseHeaderTv;

  @NonNull
  public final RecyclerView chooseRv;

  /**
   * R.id.moreTv is also bound by the rank layout's binding; lookups here are limited to the views
   * under rootView, so a moreTv elsewhere on screen is found only if it sits under this root.
   */
  @NonNull
  public final TextView moreTv;

  private ViewSearchChooseBinding(@NonNull View rootView, @NonNull RecyclerView brandRv,
      @NonNull TextView chooseHeaderTv, @NonNull RecyclerView chooseRv, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.brandRv = brandRv;
    this.chooseHeaderTv = chooseHeaderTv;
    this.chooseRv = chooseRv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected at run time despite the annotation, because the views must be attached to
    // and searched for in this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_search_choose, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.brandRv;
      RecyclerView brandRv = ViewBindings.findChildViewById(rootView, id);
      if (brandRv == null) {
        break missingId;
      }

      id = R.id.chooseHeaderTv;
      TextView chooseHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseHeaderTv == null) {
        break missingId;
      }

      id = R.id.chooseRv;
      // brandRv and chooseRv share the RecyclerView type, so only the id decides which list lands
      // in which field; swapping the ids would still compile and bind.
      RecyclerView chooseRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseRv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      return new ViewSearchChooseBinding(rootView, brandRv, chooseHeaderTv, chooseRv, moreTv);
    }
    // The id becomes its package:type/entry name; a missing chooseHeaderTv, for example, gives a
    // message ending in id/chooseHeaderTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
