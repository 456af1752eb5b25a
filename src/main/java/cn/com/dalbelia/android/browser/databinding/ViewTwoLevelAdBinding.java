/*
 * Binds an ad layout whose image view and text tag are added straight into a container the caller
 * supplies. inflate attaches R.layout.view_two_level_ad to parent, then bind finds adIv and adTag
 * beneath it. The binding's root is that same parent, so getRoot() returns the caller's own
 * container.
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

public final class ViewTwoLevelAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final TextView adTag;

  private ViewTwoLevelAdBinding(@NonNull View rootView, @NonNull ImageView adIv,
      @NonNull TextView adTag) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTag = adTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoLevelAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload adds the inflated views to parent itself, which
    // is why bind receives parent and the method's return value is not used.
    inflater.inflate(R.layout.view_two_level_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwoLevelAdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in field order, so when both views are absent the error names adIv, the first
    // one checked.
    missingId: {
      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adTag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      return new ViewTwoLevelAdBinding(rootView, adIv, adTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
