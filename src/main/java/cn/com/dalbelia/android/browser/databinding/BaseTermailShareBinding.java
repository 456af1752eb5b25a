/*
 * Binds the share layout's view tree to typed fields. Either inflate overload builds
 * R.layout.base_termail_share and passes the root to bind. bind finds the three required children
 * by ID and keeps them with the RelativeLayout root. Callers then use the public fields, and
 * getRoot for the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class BaseTermailShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  private BaseTermailShareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent1, @NonNull LinearLayout llShareLayout,
      @NonNull LinearLayout llShareLayoutSrc) {
    this.rootView = rootView;
    this.flContent1 = flContent1;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTermailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTermailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_termail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTermailShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id keeps the last one tried. After a break, id names the
    // first missing child. For example, with fl_content1 present and ll_share_layout absent, the
    // error names ll_share_layout.
    missingId: {
      id = R.id.fl_content1;
      FrameLayout flContent1 = ViewBindings.findChildViewById(rootView, id);
      if (flContent1 == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or a ClassCastException is thrown instead.
      return new BaseTermailShareBinding((RelativeLayout) rootView, flContent1, llShareLayout,
          llShareLayoutSrc);
    }
    // getResourceName turns the failing integer ID back into its resource name, so the message
    // names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
