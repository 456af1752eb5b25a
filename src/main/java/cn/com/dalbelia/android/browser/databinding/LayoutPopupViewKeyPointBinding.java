/*
 * Binds the key-point popup, whose layout is a single RecyclerView that is both the root and the
 * only bound view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutPopupViewKeyPointBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; bind stores the root twice so that callers can reach the list under
   * its id-based name.
   */
  @NonNull
  public final RecyclerView keyPointRv;

  private LayoutPopupViewKeyPointBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView keyPointRv) {
    this.rootView = rootView;
    this.keyPointRv = keyPointRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupViewKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupViewKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_view_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupViewKeyPointBinding bind(@NonNull View rootView) {
    // With no child lookups to reject a null root, this explicit check is what catches one, and
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root itself is the list; a root of any other type throws
    // ClassCastException here.
    RecyclerView keyPointRv = (RecyclerView) rootView;

    return new LayoutPopupViewKeyPointBinding((RecyclerView) rootView, keyPointRv);
  }
}
