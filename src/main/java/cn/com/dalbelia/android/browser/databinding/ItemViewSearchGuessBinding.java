/*
 * Binds the item_view_search_guess layout, which is inflated straight into a caller-supplied
 * parent rather than as a separate root. The parent therefore becomes the binding's root. bind
 * looks for the ad tag image, the tag image and the text beneath it, in that order.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemViewSearchGuessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adTagIv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView textTv;

  private ItemViewSearchGuessBinding(@NonNull View rootView, @NonNull ImageView adTagIv,
      @NonNull ImageView tagIv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.adTagIv = adTagIv;
    this.tagIv = tagIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchGuessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it; without one there is
    // nothing to hold them or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given the parent
    // rather than the view that inflate returns.
    inflater.inflate(R.layout.item_view_search_guess, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewSearchGuessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adTagIv;
      ImageView adTagIv = ViewBindings.findChildViewById(rootView, id);
      if (adTagIv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // No cast is made here, so any View type is accepted as the root.
      return new ItemViewSearchGuessBinding(rootView, adTagIv, tagIv, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
