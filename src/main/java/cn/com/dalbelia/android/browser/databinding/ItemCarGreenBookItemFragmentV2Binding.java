/*
 * Binds the item_car_green_book_item_fragment_v2 layout, a LinearLayout holding two RecyclerViews,
 * to typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * rv and then yearRv by resource id and builds the instance only when both exist; otherwise it
 * throws with the name of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarGreenBookItemFragmentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView yearRv;

  private ItemCarGreenBookItemFragmentV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull RecyclerView yearRv) {
    this.rootView = rootView;
    this.rv = rv;
    this.yearRv = yearRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout attributes on the XML root have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below through addView, so attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_car_green_book_item_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGreenBookItemFragmentV2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.yearRv;
      RecyclerView yearRv = ViewBindings.findChildViewById(rootView, id);
      if (yearRv == null) {
        break missingId;
      }

      return new ItemCarGreenBookItemFragmentV2Binding((LinearLayout) rootView, rv, yearRv);
    }
    // getResourceName gives a package:type/entry string. With rv found but yearRv absent, id is
    // R.id.yearRv and the message ends in id/yearRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
