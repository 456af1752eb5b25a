/*
 * Binds the single TextView of the view_community_audit_status layout, which is inflated straight
 * into a required parent. The parent is then handed to bind and kept as the root. If no view with
 * ID auditStatusTv is found beneath it, bind throws a NullPointerException naming that resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityAuditStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView auditStatusTv;

  private ViewCommunityAuditStatusBinding(@NonNull View rootView,
      @NonNull TextView auditStatusTv) {
    this.rootView = rootView;
    this.auditStatusTv = auditStatusTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityAuditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why the next step binds
    // parent itself.
    inflater.inflate(R.layout.view_community_audit_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityAuditStatusBinding bind(@NonNull View rootView) {
    // Only one ID is checked, so a failure always reports auditStatusTv.
    int id;
    missingId: {
      id = R.id.auditStatusTv;
      TextView auditStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusTv == null) {
        break missingId;
      }

      return new ViewCommunityAuditStatusBinding(rootView, auditStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
