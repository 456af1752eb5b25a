/*
 * Binds the ad layout's two ImageViews under a container that the views are inflated into. inflate
 * rejects a null parent, adds the layout's views to parent and binds against parent. bind checks
 * adIv and then adTagIv, and throws with the first missing id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'view_comprehensive_ad'.
 */
public final class ViewComprehensiveAdBinding implements ViewBinding {
  /**
   * This is the parent or other view given to bind, not a view of this layout, so it may hold
   * unrelated children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ImageView adTagIv;

  private ViewComprehensiveAdBinding(@NonNull View rootView, @NonNull ImageView adIv, @NonNull ImageView adTagIv) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTagIv = adTagIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the ad views become children of it. A second
    // call into the same parent adds them again.
    inflater.inflate(R.layout.view_comprehensive_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups only search below rootView, so the root's own id is never matched.
    missingId: {
      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adTagIv;
      ImageView adTagIv = ViewBindings.findChildViewById(rootView, id);
      if (adTagIv == null) {
        break missingId;
      }

      return new ViewComprehensiveAdBinding(rootView, adIv, adTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
