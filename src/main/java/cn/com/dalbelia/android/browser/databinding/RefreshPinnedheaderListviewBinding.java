/*
 * Wraps the refresh_pinnedheader_listview layout, whose root is itself a
 * RefreshPinnedHeaderListView, so the binding does no child lookups. The inflate overloads build
 * the layout and pass the root to bind, which checks it, casts it and stores it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView;

public final class RefreshPinnedheaderListviewBinding implements ViewBinding {
  @NonNull
  private final RefreshPinnedHeaderListView rootView;

  /**
   * The same object as rootView, since bind casts the root and passes it twice.
   */
  @NonNull
  public final RefreshPinnedHeaderListView pulltorefreshListview;

  private RefreshPinnedheaderListviewBinding(@NonNull RefreshPinnedHeaderListView rootView,
      @NonNull RefreshPinnedHeaderListView pulltorefreshListview) {
    this.rootView = rootView;
    this.pulltorefreshListview = pulltorefreshListview;
  }

  @Override
  @NonNull
  public RefreshPinnedHeaderListView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshPinnedheaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshPinnedheaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_pinnedheader_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshPinnedheaderListviewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is what rejects a null root, throwing with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RefreshPinnedHeaderListView pulltorefreshListview = (RefreshPinnedHeaderListView) rootView;

    return new RefreshPinnedheaderListviewBinding((RefreshPinnedHeaderListView) rootView,
        pulltorefreshListview);
  }
}
