/*
 * Wraps the dialog_request_permission layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either call inflate, which creates the layout and hands the
 * new root to bind, or call bind directly on a root they already hold. bind resolves every
 * required child by ID. If any child is absent it stops with a NullPointerException naming that
 * ID, so a constructed binding has all thirteen public views non-null. An instance holds only
 * these references and keeps no other state.
 */
package cn.com.fentara.android.browser.databinding;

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

import cn.com.fentara.android.browser.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object to idRootView as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout idRootView;

  /**
   * The three numbered layout, title and content groups are each looked up on their own, and bind
   * requires all of them even if a caller uses fewer.
   */
  @NonNull
  public final LinearLayout permissionLayout1;

  @NonNull
  public final LinearLayout permissionLayout2;

  @NonNull
  public final LinearLayout permissionLayout3;

  @NonNull
  public final TextView permissionTitle1;

  @NonNull
  public final TextView permissionTitle2;

  @NonNull
  public final TextView permissionTitle3;

  @NonNull
  public final TextView tvPermissionCancel;

  @NonNull
  public final TextView tvPermissionContent1;

  @NonNull
  public final TextView tvPermissionContent2;

  @NonNull
  public final TextView tvPermissionContent3;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvPermissionYes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogRequestPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idRootView, @NonNull LinearLayout permissionLayout1,
      @NonNull LinearLayout permissionLayout2, @NonNull LinearLayout permissionLayout3,
      @NonNull TextView permissionTitle1, @NonNull TextView permissionTitle2,
      @NonNull TextView permissionTitle3, @NonNull TextView tvPermissionCancel,
      @NonNull TextView tvPermissionContent1, @NonNull TextView tvPermissionContent2,
      @NonNull TextView tvPermissionContent3, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvPermissionYes) {
    this.rootView = rootView;
    this.idRootView = idRootView;
    this.permissionLayout1 = permissionLayout1;
    this.permissionLayout2 = permissionLayout2;
    this.permissionLayout3 = permissionLayout3;
    this.permissionTitle1 = permissionTitle1;
    this.permissionTitle2 = permissionTitle2;
    this.permissionTitle3 = permissionTitle3;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionContent1 = tvPermissionContent1;
    this.tvPermissionContent2 = tvPermissionContent2;
    this.tvPermissionContent3 = tvPermissionContent3;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPermissionYes = tvPermissionYes;
  }

  /**
   * Returns the root the binding was built from, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's layout
   * params from the parent, and attachment then happens separately through addView. With
   * attachToParent true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required child it cannot find, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before any missing-ID check.
    RelativeLayout idRootView = (RelativeLayout) rootView;

    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.permission_layout1;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the ID.
      LinearLayout permissionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout1 == null) {
        break missingId;
      }

      id = R.id.permission_layout2;
      LinearLayout permissionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout2 == null) {
        break missingId;
      }

      id = R.id.permission_layout3;
      LinearLayout permissionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout3 == null) {
        break missingId;
      }

      id = R.id.permission_title1;
      TextView permissionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle1 == null) {
        break missingId;
      }

      id = R.id.permission_title2;
      TextView permissionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle2 == null) {
        break missingId;
      }

      id = R.id.permission_title3;
      TextView permissionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle3 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent view is reported; for example, if
      // both tv_permission_cancel and tv_permission_tip are missing, the error names
      // tv_permission_cancel.
      id = R.id.tv_permission_cancel;
      TextView tvPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tv_permission_content1;
      TextView tvPermissionContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent1 == null) {
        break missingId;
      }

      id = R.id.tv_permission_content2;
      TextView tvPermissionContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_content3;
      TextView tvPermissionContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent3 == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_permission_yes;
      TextView tvPermissionYes = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionYes == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null.
      return new DialogRequestPermissionBinding((RelativeLayout) rootView, idRootView,
          permissionLayout1, permissionLayout2, permissionLayout3, permissionTitle1,
          permissionTitle2, permissionTitle3, tvPermissionCancel, tvPermissionContent1,
          tvPermissionContent2, tvPermissionContent3, tvPermissionTip, tvPermissionYes);
    }
    // getResourceName turns the numeric ID into the readable package:type/entry form; for example,
    // a missing permission_layout2 yields a message ending in :id/permission_layout2.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
