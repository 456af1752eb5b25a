/*
 * Binds a tree rooted at a RelativeLayout and exposes eight required children: an EditText, two
 * images, a nested RelativeLayout, three TextViews and a CircularImage. inflate produces the tree,
 * and bind checks each child in a fixed order. It builds the binding only when all eight are found
 * and otherwise throws with the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class AppInformationEditActivity51400Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadUserphoto;

  @NonNull
  public final CircularImage userInfoUserhead;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private AppInformationEditActivity51400Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout reName, @NonNull TextView tvSkip, @NonNull TextView tvSubmit,
      @NonNull TextView tvUploadUserphoto, @NonNull CircularImage userInfoUserhead) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.reName = reName;
    this.tvSkip = tvSkip;
    this.tvSubmit = tvSubmit;
    this.tvUploadUserphoto = tvUploadUserphoto;
    this.userInfoUserhead = userInfoUserhead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInformationEditActivity51400Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInformationEditActivity51400Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below handles attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_information_edit_activity51400, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInformationEditActivity51400Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_name;
      // The name field is checked first, so a layout without et_name reports that id no matter
      // which other views are also absent.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.re_name;
      RelativeLayout reName = ViewBindings.findChildViewById(rootView, id);
      if (reName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_upload_userphoto;
      TextView tvUploadUserphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUserphoto == null) {
        break missingId;
      }

      id = R.id.user_info_userhead;
      // If the view under user_info_userhead is of another class, this assignment throws
      // ClassCastException before the null check is reached; every typed lookup here behaves the
      // same way.
      CircularImage userInfoUserhead = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserhead == null) {
        break missingId;
      }

      return new AppInformationEditActivity51400Binding((RelativeLayout) rootView, etName, ivBack,
          ivDelete, reName, tvSkip, tvSubmit, tvUploadUserphoto, userInfoUserhead);
    }
    // Example: with et_name through tv_upload_userphoto present and user_info_userhead absent, id
    // ends as R.id.user_info_userhead, and the message names it in package:id/user_info_userhead
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
