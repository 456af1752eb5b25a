/*
 * Binds the lib_signed_list_layout layout, a RelativeLayout root with a LinearLayout, a
 * PullToRefreshListView and a TextView, to final fields. Callers reach bind either directly or
 * through inflate. bind fails fast with a NullPointerException naming the first of the three ids,
 * in lookup order, that it cannot find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibSignedListLayoutBinding implements ViewBinding {
  /**
   * The view bind was given, kept unchanged and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSignedNonetip;

  @NonNull
  public final PullToRefreshListView lvSigned;

  @NonNull
  public final TextView tvviewLineTop;

  private LibSignedListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSignedNonetip, @NonNull PullToRefreshListView lvSigned,
      @NonNull TextView tvviewLineTop) {
    this.rootView = rootView;
    this.llSignedNonetip = llSignedNonetip;
    this.lvSigned = lvSigned;
    this.tvviewLineTop = tvviewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSignedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSignedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand below; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.lib_signed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSignedListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If ll_signed_nonetip and lv_signed are both missing, the error names ll_signed_nonetip,
      // because each failed lookup breaks out before the next one runs.
      id = R.id.ll_signed_nonetip;
      LinearLayout llSignedNonetip = ViewBindings.findChildViewById(rootView, id);
      if (llSignedNonetip == null) {
        break missingId;
      }

      id = R.id.lv_signed;
      PullToRefreshListView lvSigned = ViewBindings.findChildViewById(rootView, id);
      if (lvSigned == null) {
        break missingId;
      }

      id = R.id.tvview_line_top;
      TextView tvviewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (tvviewLineTop == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type gets past all three lookups and then
      // throws ClassCastException.
      return new LibSignedListLayoutBinding((RelativeLayout) rootView, llSignedNonetip, lvSigned,
          tvviewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
