/*
 * Wraps mask_view_layout, whose root is one plain View used as both the root and maskview. inflate
 * passes the view to bind, which only rejects null, so any View type is accepted and no lookup can
 * fail.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class MaskViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View maskview;

  private MaskViewLayoutBinding(@NonNull View rootView, @NonNull View maskview) {
    this.rootView = rootView;
    this.maskview = maskview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens through
    // addView when asked for.
    View root = inflater.inflate(R.layout.mask_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast or lookup here: maskview is the very same object as rootView.
    View maskview = rootView;

    return new MaskViewLayoutBinding(rootView, maskview);
  }
}
