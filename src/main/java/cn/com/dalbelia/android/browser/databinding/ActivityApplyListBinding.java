/*
 * Holds typed references to the ten required views of the activity_apply_list layout, whose
 * top-level view is a LinearLayout. The inflate overloads create the view tree and pass it to
 * bind. bind checks each child id in a fixed order and calls the private constructor only when all
 * of them have been found. Callers therefore receive either a binding in which every field is
 * non-null or a NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.apply.widget.ApplyCertificationView;

public final class ActivityApplyListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * acvCreator, acvHj and acvRealName share one type and differ only by the id they were found
   * under, so which field refers to which view depends on the ids in the layout.
   */
  @NonNull
  public final ApplyCertificationView acvCreator;

  @NonNull
  public final ApplyCertificationView acvHj;

  @NonNull
  public final ApplyCertificationView acvRealName;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NewCustomException pageStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind after all ten children are found, so none of these arguments is null.
   */
  private ActivityApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyCertificationView acvCreator, @NonNull ApplyCertificationView acvHj,
      @NonNull ApplyCertificationView acvRealName, @NonNull LinearLayout avatarContainer,
      @NonNull ImageView close, @NonNull ImageFilterView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull NewCustomException pageStatus, @NonNull TextView title,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.acvCreator = acvCreator;
    this.acvHj = acvHj;
    this.acvRealName = acvRealName;
    this.avatarContainer = avatarContainer;
    this.close = close;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.pageStatus = pageStatus;
    this.title = title;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the top-level view has no container to
    // take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters only; adding the view happens separately below,
    // and when attachToParent is true it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so a failed check breaks out with id pointing at the missing
    // view. For example, if acv_creator and acv_hj are found but acv_real_name is not, id equals
    // R.id.acv_real_name and the remaining seven ids are not checked. When several children are
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.acv_creator;
      ApplyCertificationView acvCreator = ViewBindings.findChildViewById(rootView, id);
      if (acvCreator == null) {
        break missingId;
      }

      id = R.id.acv_hj;
      ApplyCertificationView acvHj = ViewBindings.findChildViewById(rootView, id);
      if (acvHj == null) {
        break missingId;
      }

      id = R.id.acv_real_name;
      ApplyCertificationView acvRealName = ViewBindings.findChildViewById(rootView, id);
      if (acvRealName == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.page_status;
      NewCustomException pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs after every lookup; a top-level view that is not a LinearLayout causes
      // ClassCastException only once all children have been found.
      return new ActivityApplyListBinding((LinearLayout) rootView, acvCreator, acvHj, acvRealName,
          avatarContainer, close, ivAvatar, llContent, pageStatus, title, tvUserName);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
