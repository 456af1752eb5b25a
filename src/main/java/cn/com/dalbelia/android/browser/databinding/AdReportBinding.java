/*
 * Binds the ad_report layout's RecyclerView, inner RelativeLayout and TrigonView under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id in turn and throws a NullPointerException naming the first one missing, so a
 * returned binding holds all three.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.TrigonView;

public final class AdReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView adClickRv;

  /**
   * An inner RelativeLayout found under R.id.rl. It is a separate view from the root, although
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * Bound from R.id.triangleView and typed as TrigonView.
   */
  @NonNull
  public final TrigonView triangleView;

  private AdReportBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView adClickRv,
      @NonNull RelativeLayout rl, @NonNull TrigonView triangleView) {
    this.rootView = rootView;
    this.adClickRv = adClickRv;
    this.rl = rl;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root; if attachToParent is true, parent must be
    // non-null, because it receives addView.
    View root = inflater.inflate(R.layout.ad_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming the view that
    // was not found.
    missingId: {
      id = R.id.ad_click_rv;
      RecyclerView adClickRv = ViewBindings.findChildViewById(rootView, id);
      if (adClickRv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TrigonView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The outer root is cast to RelativeLayout, which throws ClassCastException if the layout's
      // top-level view has another type.
      return new AdReportBinding((RelativeLayout) rootView, adClickRv, rl, triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
