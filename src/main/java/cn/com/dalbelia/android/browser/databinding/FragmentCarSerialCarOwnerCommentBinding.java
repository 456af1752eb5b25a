/*
 * Binds the fragment_car_serial_car_owner_comment layout, whose FrameLayout root is exposed twice:
 * through getRoot and as carOwnerCommentFragmentRoot. bind checks the SlidingConflictWebView and
 * then the NewCustomException by id, and throws with the resource name of the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.SlidingConflictWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentCarSerialCarOwnerCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, kept under its own field name.
   */
  @NonNull
  public final FrameLayout carOwnerCommentFragmentRoot;

  @NonNull
  public final SlidingConflictWebView carOwnerCommentWeb;

  @NonNull
  public final NewCustomException viewPageStatus;

  private FragmentCarSerialCarOwnerCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carOwnerCommentFragmentRoot,
      @NonNull SlidingConflictWebView carOwnerCommentWeb,
      @NonNull NewCustomException viewPageStatus) {
    this.rootView = rootView;
    this.carOwnerCommentFragmentRoot = carOwnerCommentFragmentRoot;
    this.carOwnerCommentWeb = carOwnerCommentWeb;
    this.viewPageStatus = viewPageStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSerialCarOwnerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and then added by hand; attachToParent true
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCarSerialCarOwnerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_serial_car_owner_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialCarOwnerCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if both children exist; the root is not found by id because the
      // lookup searches only below it.
      FrameLayout carOwnerCommentFragmentRoot = (FrameLayout) rootView;

      id = R.id.car_owner_comment_web;
      SlidingConflictWebView carOwnerCommentWeb = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerCommentWeb == null) {
        break missingId;
      }

      // Reached only when the web view was found; if this lookup fails, id is
      // R.id.view_page_status and the message names that id.
      id = R.id.view_page_status;
      NewCustomException viewPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPageStatus == null) {
        break missingId;
      }

      return new FragmentCarSerialCarOwnerCommentBinding((FrameLayout) rootView,
          carOwnerCommentFragmentRoot, carOwnerCommentWeb, viewPageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
