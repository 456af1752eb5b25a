/*
 * Binds the loading-view layout, exposing its text view and a nested binding for an included
 * progress-bar layout. bind resolves the include first and wraps it through
 * LayoutProgressbarBinding.bind, then looks up the text view. The first missing id stops the
 * process with a NullPointerException naming it.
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

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutProgressbarBinding loadlayoutLoading;

  @NonNull
  public final TextView tvNickname;

  private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutProgressbarBinding loadlayoutLoading, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.loadlayoutLoading = loadlayoutLoading;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadlayout_loading;
      // The include is fetched as a plain View because it is handed straight to the nested binding
      // rather than stored.
      View loadlayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadlayoutLoading == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before tv_nickname is even
      // checked.
      LayoutProgressbarBinding binding_loadlayoutLoading = LayoutProgressbarBinding.bind(loadlayoutLoading);

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the holder keeps the nested binding rather than the
      // raw included view.
      return new LayoutLoadingViewBinding((RelativeLayout) rootView, binding_loadlayoutLoading,
          tvNickname);
    }
    // Reached only through a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
