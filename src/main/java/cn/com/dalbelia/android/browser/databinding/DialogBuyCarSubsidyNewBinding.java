/*
 * Binds the dialog_buy_car_subsidy_new layout to typed, final view fields. It works the same way
 * as DialogBuyCarSubsidyBinding but has none of the rules views. Both inflate overloads build the
 * tree from R.layout.dialog_buy_car_subsidy_new and end in bind. bind resolves sixteen child views
 * by id in a fixed order, and the private constructor stores them with the root. A root lacking
 * any of the sixteen ids makes bind throw, so a returned object has every field non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogBuyCarSubsidyNewBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot. It must be a FrameLayout, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These public fields share their ids and types with the subsidy fields of
   * DialogBuyCarSubsidyBinding. Code written against those views can use either binding's fields.
   */
  @NonNull
  public final CheckBox cbSubsidyProtocol;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView subsidyBg;

  @NonNull
  public final ImageView subsidyClose;

  @NonNull
  public final LinearLayout subsidyInfo;

  @NonNull
  public final AppCompatEditText subsidyPhone;

  @NonNull
  public final ImageView subsidyPhoneClean;

  @NonNull
  public final ConstraintLayout subsidyPhoneContainer;

  @NonNull
  public final TextView subsidyPhoneOneClickFilling;

  @NonNull
  public final AppCompatTextView subsidyPhoneTitle;

  @NonNull
  public final LinearLayout subsidyProtocol;

  @NonNull
  public final AppCompatTextView subsidySubmit;

  @NonNull
  public final LinearLayout subsidyTickets;

  @NonNull
  public final AppCompatTextView subsidyTips;

  @NonNull
  public final ImageView subsidyTitle;

  @NonNull
  public final TextView tvSubsidyProtocolLink;

  /**
   * Only bind calls this, after checking every argument for null. The constructor just copies the
   * references.
   */
  private DialogBuyCarSubsidyNewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSubsidyProtocol, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView subsidyBg, @NonNull ImageView subsidyClose,
      @NonNull LinearLayout subsidyInfo, @NonNull AppCompatEditText subsidyPhone,
      @NonNull ImageView subsidyPhoneClean, @NonNull ConstraintLayout subsidyPhoneContainer,
      @NonNull TextView subsidyPhoneOneClickFilling, @NonNull AppCompatTextView subsidyPhoneTitle,
      @NonNull LinearLayout subsidyProtocol, @NonNull AppCompatTextView subsidySubmit,
      @NonNull LinearLayout subsidyTickets, @NonNull AppCompatTextView subsidyTips,
      @NonNull ImageView subsidyTitle, @NonNull TextView tvSubsidyProtocolLink) {
    this.rootView = rootView;
    this.cbSubsidyProtocol = cbSubsidyProtocol;
    this.contentContainer = contentContainer;
    this.subsidyBg = subsidyBg;
    this.subsidyClose = subsidyClose;
    this.subsidyInfo = subsidyInfo;
    this.subsidyPhone = subsidyPhone;
    this.subsidyPhoneClean = subsidyPhoneClean;
    this.subsidyPhoneContainer = subsidyPhoneContainer;
    this.subsidyPhoneOneClickFilling = subsidyPhoneOneClickFilling;
    this.subsidyPhoneTitle = subsidyPhoneTitle;
    this.subsidyProtocol = subsidyProtocol;
    this.subsidySubmit = subsidySubmit;
    this.subsidyTickets = subsidyTickets;
    this.subsidyTips = subsidyTips;
    this.subsidyTitle = subsidyTitle;
    this.tvSubsidyProtocolLink = tvSubsidyProtocolLink;
  }

  /**
   * Returns the root as a FrameLayout, so a caller can attach or show it without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from its own attributes are not applied and the
   * root stays detached.
   */
  @NonNull
  public static DialogBuyCarSubsidyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCarSubsidyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout params. attachToRoot is false so the
    // inflater returns the new root rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.dialog_buy_car_subsidy_new, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout containing all sixteen ids. Lookups stop at the first null
   * result.
   */
  @NonNull
  public static DialogBuyCarSubsidyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before each lookup, so a break leaves it holding the id that failed.
      id = R.id.cb_subsidy_protocol;
      CheckBox cbSubsidyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbSubsidyProtocol == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Example: with cb_subsidy_protocol and content_container present but subsidy_bg absent, id
      // is R.id.subsidy_bg after the break. The message then ends in id/subsidy_bg.
      id = R.id.subsidy_bg;
      ImageView subsidyBg = ViewBindings.findChildViewById(rootView, id);
      if (subsidyBg == null) {
        break missingId;
      }

      id = R.id.subsidy_close;
      ImageView subsidyClose = ViewBindings.findChildViewById(rootView, id);
      if (subsidyClose == null) {
        break missingId;
      }

      id = R.id.subsidy_info;
      LinearLayout subsidyInfo = ViewBindings.findChildViewById(rootView, id);
      if (subsidyInfo == null) {
        break missingId;
      }

      id = R.id.subsidy_phone;
      AppCompatEditText subsidyPhone = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhone == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_clean;
      ImageView subsidyPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneClean == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_container;
      ConstraintLayout subsidyPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneContainer == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_one_click_filling;
      TextView subsidyPhoneOneClickFilling = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneOneClickFilling == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_title;
      AppCompatTextView subsidyPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneTitle == null) {
        break missingId;
      }

      id = R.id.subsidy_protocol;
      LinearLayout subsidyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (subsidyProtocol == null) {
        break missingId;
      }

      id = R.id.subsidy_submit;
      AppCompatTextView subsidySubmit = ViewBindings.findChildViewById(rootView, id);
      if (subsidySubmit == null) {
        break missingId;
      }

      id = R.id.subsidy_tickets;
      LinearLayout subsidyTickets = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTickets == null) {
        break missingId;
      }

      id = R.id.subsidy_tips;
      AppCompatTextView subsidyTips = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTips == null) {
        break missingId;
      }

      id = R.id.subsidy_title;
      ImageView subsidyTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTitle == null) {
        break missingId;
      }

      id = R.id.tv_subsidy_protocol_link;
      TextView tvSubsidyProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyProtocolLink == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The order of arguments must match the
      // constructor's parameter list.
      return new DialogBuyCarSubsidyNewBinding((FrameLayout) rootView, cbSubsidyProtocol,
          contentContainer, subsidyBg, subsidyClose, subsidyInfo, subsidyPhone, subsidyPhoneClean,
          subsidyPhoneContainer, subsidyPhoneOneClickFilling, subsidyPhoneTitle, subsidyProtocol,
          subsidySubmit, subsidyTickets, subsidyTips, subsidyTitle, tvSubsidyProtocolLink);
    }
    // Converts the stored numeric id into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends here, so callers see one exception type, a NullPointerException,
    // instead of a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
