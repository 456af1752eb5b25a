/*
 * Binds the alert_dialog_sure_protocal layout, a LinearLayout root with four required TextViews:
 * sureContent, tvAgree, tvClose and tvDisagree. inflate creates the tree and passes the root to
 * bind, which searches the root's children for each id in that order. The first id with no
 * matching view ends the search and is named in a NullPointerException. Otherwise the binding
 * holds all four views, and getRoot returns the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AlertDialogSureProtocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sureContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDisagree;

  /**
   * The constructor is private. bind is its only caller and passes views it has already checked
   * for null.
   */
  private AlertDialogSureProtocalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sureContent, @NonNull TextView tvAgree, @NonNull TextView tvClose,
      @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.sureContent = sureContent;
    this.tvAgree = tvAgree;
    this.tvClose = tvClose;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSureProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSureProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's root and not parent. Adding
    // the root to parent is done separately below.
    View root = inflater.inflate(R.layout.alert_dialog_sure_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSureProtocalBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below, so the constructor only
    // ever receives four non-null views.
    missingId: {
      id = R.id.sure_content;
      TextView sureContent = ViewBindings.findChildViewById(rootView, id);
      if (sureContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new AlertDialogSureProtocalBinding((LinearLayout) rootView, sureContent, tvAgree,
          tvClose, tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
