/*
 * Turns the tclive_share_layout layout into an object with typed fields for a TextView and three
 * LinearLayouts under a RelativeLayout root. bind looks up cancle_btn, ll_report, ll_wx and
 * ll_wxfrends in that order. It returns a binding once all four are found, and otherwise throws a
 * NullPointerException with the first absent ID's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

/**
 * Fields are final and set once, so an instance stays tied to the tree it was bound from.
 */
public final class TcliveShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxfrends;

  private TcliveShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleBtn,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llWxfrends) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.llReport = llReport;
    this.llWx = llWx;
    this.llWxfrends = llWxfrends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcliveShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcliveShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root. Attaching is left to
    // the addView below, which runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tclive_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcliveShareLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancle_btn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wxfrends;
      LinearLayout llWxfrends = ViewBindings.findChildViewById(rootView, id);
      if (llWxfrends == null) {
        break missingId;
      }

      // Casting only after all four lookups means a root other than RelativeLayout throws
      // ClassCastException here instead of the missing-ID error.
      return new TcliveShareLayoutBinding((RelativeLayout) rootView, cancleBtn, llReport, llWx,
          llWxfrends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
