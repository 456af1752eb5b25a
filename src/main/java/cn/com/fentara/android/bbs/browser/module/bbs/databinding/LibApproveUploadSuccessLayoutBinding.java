/*
 * Binds the lib_approve_upload_success_layout tree: a LinearLayout root, exposed both through
 * getRoot and as approveCommitSuccessLayout, and one TextView named approveCommitSuccessBack. The
 * inflate overloads create the tree and pass it to bind, which verifies the one child before
 * returning a binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibApproveUploadSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveCommitSuccessBack;

  /**
   * Same object as rootView. bind assigns it from the cast root, not by an id.
   */
  @NonNull
  public final LinearLayout approveCommitSuccessLayout;

  private LibApproveUploadSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approveCommitSuccessBack,
      @NonNull LinearLayout approveCommitSuccessLayout) {
    this.rootView = rootView;
    this.approveCommitSuccessBack = approveCommitSuccessBack;
    this.approveCommitSuccessLayout = approveCommitSuccessLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibApproveUploadSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container LayoutParams are applied and nothing is attached. The
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibApproveUploadSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the layout root instead of the parent. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lib_approve_upload_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibApproveUploadSuccessLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // With a single lookup, the only view this method can report as missing is
    // approve_commit_success_back.
    missingId: {
      id = R.id.approve_commit_success_back;
      TextView approveCommitSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (approveCommitSuccessBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, before any
      // binding is created.
      LinearLayout approveCommitSuccessLayout = (LinearLayout) rootView;

      return new LibApproveUploadSuccessLayoutBinding((LinearLayout) rootView,
          approveCommitSuccessBack, approveCommitSuccessLayout);
    }
    // getResourceName gives the "package:type/entry" form of the id, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
