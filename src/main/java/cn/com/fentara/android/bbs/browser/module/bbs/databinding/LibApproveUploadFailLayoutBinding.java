/*
 * Binds the lib_approve_upload_fail_layout tree: a LinearLayout root, exposed both through getRoot
 * and as approveShowFailLayout, and one TextView named approveShowFailBack. The inflate overloads
 * build the tree and call bind, which checks that the single child exists before building the
 * binding.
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

public final class LibApproveUploadFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveShowFailBack;

  /**
   * Not a child view but the root itself, so it is always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout approveShowFailLayout;

  private LibApproveUploadFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approveShowFailBack, @NonNull LinearLayout approveShowFailLayout) {
    this.rootView = rootView;
    this.approveShowFailBack = approveShowFailBack;
    this.approveShowFailLayout = approveShowFailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibApproveUploadFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibApproveUploadFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.lib_approve_upload_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibApproveUploadFailLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Only one id is looked up here, so any exception from this method can only name
    // approve_show_fail_back.
    missingId: {
      id = R.id.approve_show_fail_back;
      TextView approveShowFailBack = ViewBindings.findChildViewById(rootView, id);
      if (approveShowFailBack == null) {
        break missingId;
      }

      // Taken from the root by a cast, which throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout approveShowFailLayout = (LinearLayout) rootView;

      return new LibApproveUploadFailLayoutBinding((LinearLayout) rootView, approveShowFailBack,
          approveShowFailLayout);
    }
    // Resolves the id to its resource name so the error message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
