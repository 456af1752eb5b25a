/*
 * Wraps the views of the activity_common_web layout in typed fields so callers need no repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id and stops at the first missing one. bind can also be called directly on a
 * tree inflated elsewhere. Every field is assigned once in the private constructor, so a binding
 * stays tied to the one tree it was built from.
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
import cn.com.fentara.android.common.widget.NewCustomException;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCustomException idShadeView;

  @NonNull
  public final View idTopPadding;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final RelativeLayout reTop1;

  /**
   * Holds the same object as rootView, cast again in bind; unlike rootView it is public, while
   * rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout webViewLayout;

  private ActivityCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCustomException idShadeView, @NonNull View idTopPadding,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull RelativeLayout reTop1, @NonNull RelativeLayout root,
      @NonNull FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.idShadeView = idShadeView;
    this.idTopPadding = idTopPadding;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.reTop1 = reTop1;
    this.root = root;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the explicit addView below, so bind receives the same unattached root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails and the block is left, id still
    // names the view that was not found.
    int id;
    // Each break leaves this labeled block and falls through to the exception; the return at the
    // end of the block is the only normal exit.
    missingId: {
      id = R.id.id_shade_view;
      NewCustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.id_top_padding;
      View idTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (idTopPadding == null) {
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

      id = R.id.re_top1;
      RelativeLayout reTop1 = ViewBindings.findChildViewById(rootView, id);
      if (reTop1 == null) {
        break missingId;
      }

      // A layout whose top-level element is not a RelativeLayout fails this cast with
      // ClassCastException before web_view_layout is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.web_view_layout;
      FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((RelativeLayout) rootView, idShadeView, idTopPadding,
          llShareLayout, llShareLayoutSrc, reTop1, root, webViewLayout);
    }
    // Example: if re_top1 is absent, the first four lookups succeed, id is left as R.id.re_top1,
    // and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
