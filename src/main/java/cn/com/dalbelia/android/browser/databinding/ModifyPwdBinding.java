/*
 * Gives typed access to the modify_pwd layout's RelativeLayout root and seventeen child views. The
 * children include two SafePasswordEditText fields, a plain EditText and a PasswordKeyBoardLayout.
 * inflate builds the tree and hands it to bind. bind resolves the children by id in a fixed order,
 * leaves its labelled block at the first absent one and throws a NullPointerException naming that
 * id. The root fills both rootView and reModifyRoot. Every field is final and set once in the
 * private constructor, so the references never change after bind returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.pc.auto.safe.keyBoard.PasswordKeyBoardLayout;
import com.pc.auto.safe.keyBoard.SafePasswordEditText;

public final class ModifyPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idResultLl;

  @NonNull
  public final ImageView ivYzm;

  @NonNull
  public final PasswordKeyBoardLayout keyBoardLayout;

  @NonNull
  public final LinearLayout llModifyContent;

  /**
   * Both password fields are typed as SafePasswordEditText, so callers use that class's API
   * without casting. The yzm field below is a plain EditText.
   */
  @NonNull
  public final SafePasswordEditText modyfypwdEditTextNewpwd;

  @NonNull
  public final SafePasswordEditText modyfypwdEditTextOldpwd;

  @NonNull
  public final EditText modyfypwdEditTextYzm;

  /**
   * The layout must hold a CheckBox at R.id.password_change_iv. Any other class there throws
   * ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final CheckBox passwordChangeIv;

  @NonNull
  public final ImageView passwordClearIv;

  @NonNull
  public final ImageView passwordClearOldIv;

  /**
   * Not looked up: bind assigns the root view itself, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reModifyRoot;

  @NonNull
  public final TextView registResultTv;

  @NonNull
  public final TextView tvModifyNewpwdTip;

  @NonNull
  public final TextView tvNewTip;

  @NonNull
  public final TextView tvOldTip;

  @NonNull
  public final TextView tvUpdateSubmit;

  @NonNull
  public final TextView tvUpdatepwdTip;

  @NonNull
  public final TextView tvYzmTip;

  /**
   * Private, so instances come only from bind, once all seventeen lookups have returned non-null.
   */
  private ModifyPwdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idResultLl,
      @NonNull ImageView ivYzm, @NonNull PasswordKeyBoardLayout keyBoardLayout,
      @NonNull LinearLayout llModifyContent,
      @NonNull SafePasswordEditText modyfypwdEditTextNewpwd,
      @NonNull SafePasswordEditText modyfypwdEditTextOldpwd,
      @NonNull EditText modyfypwdEditTextYzm, @NonNull CheckBox passwordChangeIv,
      @NonNull ImageView passwordClearIv, @NonNull ImageView passwordClearOldIv,
      @NonNull RelativeLayout reModifyRoot, @NonNull TextView registResultTv,
      @NonNull TextView tvModifyNewpwdTip, @NonNull TextView tvNewTip, @NonNull TextView tvOldTip,
      @NonNull TextView tvUpdateSubmit, @NonNull TextView tvUpdatepwdTip,
      @NonNull TextView tvYzmTip) {
    this.rootView = rootView;
    this.idResultLl = idResultLl;
    this.ivYzm = ivYzm;
    this.keyBoardLayout = keyBoardLayout;
    this.llModifyContent = llModifyContent;
    this.modyfypwdEditTextNewpwd = modyfypwdEditTextNewpwd;
    this.modyfypwdEditTextOldpwd = modyfypwdEditTextOldpwd;
    this.modyfypwdEditTextYzm = modyfypwdEditTextYzm;
    this.passwordChangeIv = passwordChangeIv;
    this.passwordClearIv = passwordClearIv;
    this.passwordClearOldIv = passwordClearOldIv;
    this.reModifyRoot = reModifyRoot;
    this.registResultTv = registResultTv;
    this.tvModifyNewpwdTip = tvModifyNewpwdTip;
    this.tvNewTip = tvNewTip;
    this.tvOldTip = tvOldTip;
    this.tvUpdateSubmit = tvUpdateSubmit;
    this.tvUpdatepwdTip = tvUpdatepwdTip;
    this.tvYzmTip = tvYzmTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching happens only below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPwdBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.id_result_ll;
      RelativeLayout idResultLl = ViewBindings.findChildViewById(rootView, id);
      if (idResultLl == null) {
        break missingId;
      }

      id = R.id.iv_yzm;
      ImageView ivYzm = ViewBindings.findChildViewById(rootView, id);
      if (ivYzm == null) {
        break missingId;
      }

      id = R.id.key_board_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class at this id throws ClassCastException rather than breaking out.
      PasswordKeyBoardLayout keyBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardLayout == null) {
        break missingId;
      }

      id = R.id.ll_modify_content;
      LinearLayout llModifyContent = ViewBindings.findChildViewById(rootView, id);
      if (llModifyContent == null) {
        break missingId;
      }

      id = R.id.modyfypwd_editText_newpwd;
      SafePasswordEditText modyfypwdEditTextNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (modyfypwdEditTextNewpwd == null) {
        break missingId;
      }

      id = R.id.modyfypwd_editText_oldpwd;
      SafePasswordEditText modyfypwdEditTextOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (modyfypwdEditTextOldpwd == null) {
        break missingId;
      }

      id = R.id.modyfypwd_editText_yzm;
      EditText modyfypwdEditTextYzm = ViewBindings.findChildViewById(rootView, id);
      if (modyfypwdEditTextYzm == null) {
        break missingId;
      }

      id = R.id.password_change_iv;
      CheckBox passwordChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeIv == null) {
        break missingId;
      }

      id = R.id.password_clear_iv;
      ImageView passwordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearIv == null) {
        break missingId;
      }

      id = R.id.password_clear_old_iv;
      ImageView passwordClearOldIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearOldIv == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first ten lookups succeed. A missing earlier view still
      // yields the NullPointerException.
      RelativeLayout reModifyRoot = (RelativeLayout) rootView;

      id = R.id.regist_result_tv;
      TextView registResultTv = ViewBindings.findChildViewById(rootView, id);
      if (registResultTv == null) {
        break missingId;
      }

      id = R.id.tv_modify_newpwd_tip;
      TextView tvModifyNewpwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNewpwdTip == null) {
        break missingId;
      }

      id = R.id.tv_new_tip;
      TextView tvNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTip == null) {
        break missingId;
      }

      id = R.id.tv_old_tip;
      TextView tvOldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTip == null) {
        break missingId;
      }

      id = R.id.tv_update_submit;
      TextView tvUpdateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSubmit == null) {
        break missingId;
      }

      id = R.id.tv_updatepwd_tip;
      TextView tvUpdatepwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatepwdTip == null) {
        break missingId;
      }

      id = R.id.tv_yzm_tip;
      TextView tvYzmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYzmTip == null) {
        break missingId;
      }

      // Seven arguments are TextViews, so a swapped pair would still compile. The order must match
      // the constructor's parameter order exactly.
      return new ModifyPwdBinding((RelativeLayout) rootView, idResultLl, ivYzm, keyBoardLayout,
          llModifyContent, modyfypwdEditTextNewpwd, modyfypwdEditTextOldpwd, modyfypwdEditTextYzm,
          passwordChangeIv, passwordClearIv, passwordClearOldIv, reModifyRoot, registResultTv,
          tvModifyNewpwdTip, tvNewTip, tvOldTip, tvUpdateSubmit, tvUpdatepwdTip, tvYzmTip);
    }
    // Example: if tv_yzm_tip alone is absent, every earlier lookup passes, id ends as
    // R.id.tv_yzm_tip, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
