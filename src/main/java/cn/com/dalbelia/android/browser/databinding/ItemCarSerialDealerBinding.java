/*
 * Binds the dealer item layout: a header title, a more-title view of the custom drawable-size
 * TextView type and a dealers RecyclerView under a LinearLayout. inflate creates the tree and
 * forwards its root to bind. bind resolves the three children by id in order and stores them in
 * final fields. It throws a NullPointerException naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemCarSerialDealerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final CustomDrawableSizeTextView moreTitle;

  @NonNull
  public final RecyclerView rvDealers;

  private ItemCarSerialDealerBinding(@NonNull LinearLayout rootView, @NonNull TextView headTitle,
      @NonNull CustomDrawableSizeTextView moreTitle, @NonNull RecyclerView rvDealers) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.moreTitle = moreTitle;
    this.rvDealers = rvDealers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the layout_ attributes of the root tag, because the
    // inflater has no container to make params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the item root that bind needs. When
    // attachToParent is true, the root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_car_serial_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialDealerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break lands after this block with id naming the view that was not found, so the error
    // message reports the first missing view in lookup order.
    missingId: {
      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.more_title;
      // findChildViewById returns whatever type the assignment asks for. If the view with this id
      // is not a CustomDrawableSizeTextView, the assignment throws ClassCastException and does not
      // fall through to the missing-id path.
      CustomDrawableSizeTextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.rv_dealers;
      RecyclerView rvDealers = ViewBindings.findChildViewById(rootView, id);
      if (rvDealers == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new ItemCarSerialDealerBinding((LinearLayout) rootView, headTitle, moreTitle,
          rvDealers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
