/*
 * Gives typed access to a RelativeLayout-rooted layout that holds one result text view. The other
 * public layout field is the root itself, so text view is the only child bind must find. bind can
 * therefore fail only on that one id or on the root's type.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsCompleteRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView and as the result of getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout idResultLl;

  @NonNull
  public final TextView registResultTv;

  private LibBbsCompleteRefreshLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idResultLl, @NonNull TextView registResultTv) {
    this.rootView = rootView;
    this.idResultLl = idResultLl;
    this.registResultTv = registResultTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCompleteRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCompleteRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lib_bbs_complete_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCompleteRefreshLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the text view is searched for.
      RelativeLayout idResultLl = (RelativeLayout) rootView;

      id = R.id.regist_result_tv;
      TextView registResultTv = ViewBindings.findChildViewById(rootView, id);
      if (registResultTv == null) {
        break missingId;
      }

      return new LibBbsCompleteRefreshLayoutBinding((RelativeLayout) rootView, idResultLl,
          registResultTv);
    }
    // Only the regist_result_tv lookup can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
