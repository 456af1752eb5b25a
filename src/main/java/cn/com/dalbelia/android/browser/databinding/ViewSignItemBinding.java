/*
 * Binds the view_sign_item layout by inflating its views into a required parent and treating that
 * parent as the root. bind looks up five children under it in a fixed order. It either returns a
 * binding with all five or throws naming the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSignItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateOrStatusTv;

  @NonNull
  public final ImageView selectStatusIv;

  @NonNull
  public final ImageView signCoinIv;

  @NonNull
  public final LinearLayout signCoinLl;

  @NonNull
  public final TextView signCoinTv;

  private ViewSignItemBinding(@NonNull View rootView, @NonNull TextView dateOrStatusTv,
      @NonNull ImageView selectStatusIv, @NonNull ImageView signCoinIv,
      @NonNull LinearLayout signCoinLl, @NonNull TextView signCoinTv) {
    this.rootView = rootView;
    this.dateOrStatusTv = dateOrStatusTv;
    this.selectStatusIv = selectStatusIv;
    this.signCoinIv = signCoinIv;
    this.signCoinLl = signCoinLl;
    this.signCoinTv = signCoinTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be skipped: the views are added to it and bind searches it, so a null is
    // refused at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is ignored because bind works on
    // parent directly.
    inflater.inflate(R.layout.view_sign_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.dateOrStatusTv;
      TextView dateOrStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (dateOrStatusTv == null) {
        break missingId;
      }

      id = R.id.selectStatusIv;
      ImageView selectStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusIv == null) {
        break missingId;
      }

      id = R.id.signCoinIv;
      ImageView signCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (signCoinIv == null) {
        break missingId;
      }

      id = R.id.signCoinLl;
      LinearLayout signCoinLl = ViewBindings.findChildViewById(rootView, id);
      if (signCoinLl == null) {
        break missingId;
      }

      id = R.id.signCoinTv;
      TextView signCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (signCoinTv == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so the binding never holds a null view.
      return new ViewSignItemBinding(rootView, dateOrStatusTv, selectStatusIv, signCoinIv,
          signCoinLl, signCoinTv);
    }
    // Example: dateOrStatusTv and selectStatusIv are found but signCoinIv is missing, so the
    // message names signCoinIv, and signCoinLl and signCoinTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
