/*
 * Wraps the fragment_my_works layout, whose LinearLayout root holds twelve named children, among
 * them a RecyclerView, a NewCustomException view, a WarningTipsView and a CommonButton. inflate
 * builds the tree and passes it to bind, which looks up every child in a fixed order and
 * constructs the binding only after all twelve are found. A missing child or a root of another
 * type aborts binding with an exception, so callers never see a partly filled instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.widget.CommonButton;
import cn.com.fentara.android.personal.widget.WarningTipsView;

public final class FragmentMyWorksBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final ConstraintLayout clRejectContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivRejectIcon;

  @NonNull
  public final LinearLayout llPassContainer;

  @NonNull
  public final NewCustomException pageStatus;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectTitle;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningTipsView vWarning;

  /**
   * Private so an instance can only come from bind, which has already confirmed that every
   * argument is non-null and was found under the root.
   */
  private FragmentMyWorksBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnSubmit,
      @NonNull ConstraintLayout clRejectContainer, @NonNull ImageView close,
      @NonNull ImageView ivRejectIcon, @NonNull LinearLayout llPassContainer,
      @NonNull NewCustomException pageStatus, @NonNull RecyclerView rvWorks,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectTitle,
      @NonNull TextView tvRightButton, @NonNull TextView tvTitle,
      @NonNull WarningTipsView vWarning) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRejectContainer = clRejectContainer;
    this.close = close;
    this.ivRejectIcon = ivRejectIcon;
    this.llPassContainer = llPassContainer;
    this.pageStatus = pageStatus;
    this.rvWorks = rvWorks;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectTitle = tvRejectTitle;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
    this.vWarning = vWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The optional attach below then adds that root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a search returns null the break leaves
    // id naming that child. For example, with btn_submit present and cl_reject_container missing,
    // the message names cl_reject_container and no later child is searched.
    missingId: {
      id = R.id.btn_submit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_reject_container;
      ConstraintLayout clRejectContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRejectContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_reject_icon;
      ImageView ivRejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectIcon == null) {
        break missingId;
      }

      id = R.id.ll_pass_container;
      LinearLayout llPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassContainer == null) {
        break missingId;
      }

      id = R.id.page_status;
      NewCustomException pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.rv_works;
      RecyclerView rvWorks = ViewBindings.findChildViewById(rootView, id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_title;
      TextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_warning;
      WarningTipsView vWarning = ViewBindings.findChildViewById(rootView, id);
      if (vWarning == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMyWorksBinding((LinearLayout) rootView, btnSubmit, clRejectContainer,
          close, ivRejectIcon, llPassContainer, pageStatus, rvWorks, tvRejectReason, tvRejectTitle,
          tvRightButton, tvTitle, vWarning);
    }
    // getResourceName converts the recorded ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
