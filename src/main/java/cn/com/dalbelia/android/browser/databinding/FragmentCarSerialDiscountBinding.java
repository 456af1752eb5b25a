/*
 * Binds the views of the fragment_car_serial_discount layout, whose root must be a LinearLayout,
 * to seven typed fields. inflate creates the layout, optionally adds it to a parent and passes the
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding only if all
 * seven are found; otherwise it reports the first missing ID in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;

public final class FragmentCarSerialDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarRecyclerView content;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView discountTv;

  /**
   * emptyTv is declared as ExceptionHandlerView rather than TextView, so the view with ID empty_tv
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView lowPriceTv;

  @NonNull
  public final TextView newestTv;

  private FragmentCarSerialDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull CarRecyclerView content, @NonNull TextView defaultTv, @NonNull TextView discountTv,
      @NonNull ExceptionHandlerView emptyTv, @NonNull LinearLayout header,
      @NonNull TextView lowPriceTv, @NonNull TextView newestTv) {
    this.rootView = rootView;
    this.content = content;
    this.defaultTv = defaultTv;
    this.discountTv = discountTv;
    this.emptyTv = emptyTv;
    this.header = header;
    this.lowPriceTv = lowPriceTv;
    this.newestTv = newestTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSerialDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSerialDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent. The
    // manual addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_serial_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.content;
      CarRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // IDs here mix camelCase (defaultTv, lowPriceTv, newestTv) with snake_case (empty_tv). Each
      // field is bound from exactly the ID shown, whatever the field is called.
      id = R.id.defaultTv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lowPriceTv;
      TextView lowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceTv == null) {
        break missingId;
      }

      id = R.id.newestTv;
      TextView newestTv = ViewBindings.findChildViewById(rootView, id);
      if (newestTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all children have been found.
      return new FragmentCarSerialDiscountBinding((LinearLayout) rootView, content, defaultTv,
          discountTv, emptyTv, header, lowPriceTv, newestTv);
    }
    // Example: if every view except newestTv is found, id equals R.id.newestTv here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
