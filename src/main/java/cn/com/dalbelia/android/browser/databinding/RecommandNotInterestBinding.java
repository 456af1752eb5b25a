/*
 * Binds a layout rooted at a RelativeLayout that holds a TextView, two RecyclerViews and a nested
 * RelativeLayout, exposing each as a final field. inflate builds the view tree and delegates to
 * bind, which either finds all four children or throws, so a returned binding always has every
 * field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout <code>recommand_not_interest.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandNotInterestBinding implements ViewBinding {
  // The root view that this binding represents.
  private final RelativeLayout rootView;

  public final TextView cancelTv;

  public final RecyclerView reportRecyclerView;

  public final RelativeLayout rl;

  public final RecyclerView whyRecyclerView;

  // Private; bind supplies only references it has already checked, so no field is null afterwards.
  private RecommandNotInterestBinding(RelativeLayout rootView, TextView cancelTv,
      RecyclerView reportRecyclerView, RelativeLayout rl, RecyclerView whyRecyclerView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.reportRecyclerView = reportRecyclerView;
    this.rl = rl;
    this.whyRecyclerView = whyRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandNotInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandNotInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommand_not_interest, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandNotInterestBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancelTv, reportRecyclerView, rl, whyRecyclerView; if, say, rl is absent, id
    // already equals R.id.rl when the break happens, so that name is reported and whyRecyclerView
    // is never looked up.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.whyRecyclerView;
      RecyclerView whyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whyRecyclerView == null) {
        break missingId;
      }

      return new RecommandNotInterestBinding((RelativeLayout) rootView, cancelTv,
          reportRecyclerView, rl, whyRecyclerView);
    }
    // getResourceName gives the package-qualified name, such as one ending in "id/rl", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
