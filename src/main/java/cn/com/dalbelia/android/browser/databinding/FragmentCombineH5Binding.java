/*
 * Binds the fragment_combine_h5 layout, a ConstraintLayout root with six required children, among
 * them a CombineWebView and a nested ConstraintLayout, to final public fields. The inflate
 * overloads build the hierarchy and pass its root to bind, which looks up each id in turn and
 * either builds the binding or throws naming the first missing id. Instances are immutable and
 * share no state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.combine.CombineWebView;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * The exceptionView id here is the same R.id.exceptionView used by other bindings; each lookup
 * searches only under its own root, so the shared id does not clash.
 */
public final class FragmentCombineH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final ImageView shareBtn;

  /**
   * topLayout is a ConstraintLayout nested under the ConstraintLayout root, and both are required.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CombineWebView webview;

  private FragmentCombineH5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull TextView centerTv, @NonNull CustomException exceptionView,
      @NonNull ImageView shareBtn, @NonNull ConstraintLayout topLayout,
      @NonNull CombineWebView webview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerTv = centerTv;
    this.exceptionView = exceptionView;
    this.shareBtn = shareBtn;
    this.topLayout = topLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root, not the parent; parent
    // contributes LayoutParams only.
    View root = inflater.inflate(R.layout.fragment_combine_h5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineH5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.centerTv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      CombineWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only once all six lookups have succeeded.
      return new FragmentCombineH5Binding((ConstraintLayout) rootView, backBtn, centerTv,
          exceptionView, shareBtn, topLayout, webview);
    }
    // id holds the id that failed, e.g. webview if every earlier view was found, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
