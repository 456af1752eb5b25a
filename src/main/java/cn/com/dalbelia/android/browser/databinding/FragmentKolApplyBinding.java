/*
 * Holds typed references to the views of the fragment_kol_apply layout: a LinearLayout root and
 * twenty-nine views below it, among them several FormEditableView and FormOptionView fields, a
 * MediasGridView, a SmsCodeTimerView and a CommonButton. Both inflate overloads inflate the layout
 * and hand its root to bind, and callers may also call bind directly on an existing view tree.
 * bind looks up every id in a fixed order and either builds the instance or throws, naming the
 * first id it did not find. All fields are final and set once, in the private constructor, which
 * only bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.widget.CommonButton;
import cn.com.fentara.android.personal.widget.SmsCodeTimerView;
import cn.com.fentara.android.personal.widget.form.FormEditableView;
import cn.com.fentara.android.personal.widget.form.FormOptionView;
import cn.com.fentara.android.personal.widget.form.FormTitleTextView;
import cn.com.fentara.android.personal.widget.form.MediasGridView;

public final class FragmentKolApplyBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final ImageView cbHjProtocol;

  @NonNull
  public final ConstraintLayout clKolTypeContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FormEditableView fevBrandCarSerialPrefer;

  /**
   * Typed FormOptionView although its prefix matches the FormEditableView fields, so bind expects
   * that class under fev_id_card_number; the same holds for fevRealName.
   */
  @NonNull
  public final FormOptionView fevIdCardNumber;

  @NonNull
  public final FormEditableView fevPhone;

  @NonNull
  public final FormOptionView fevRealName;

  @NonNull
  public final FormEditableView fevSmsCode;

  @NonNull
  public final FormEditableView fevWechat;

  @NonNull
  public final FormEditableView fevWorkLink1;

  @NonNull
  public final FormEditableView fevWorkLink2;

  @NonNull
  public final FormEditableView fevWorkLink3;

  @NonNull
  public final FormOptionView fovCreatorProfile;

  @NonNull
  public final FormOptionView fovPersonalProfile;

  @NonNull
  public final FormOptionView fovPlatformName;

  @NonNull
  public final FormTitleTextView ftvSnapshot;

  @NonNull
  public final ImageView ivKolTypeArrow;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A View subclass, since findChildViewById only returns View types; bind looks it up by id like
   * every other field.
   */
  @NonNull
  public final NewCustomException pageStatus;

  /**
   * Typed MediasGridView, so bind expects that class under rv_snapshots.
   */
  @NonNull
  public final MediasGridView rvSnapshots;

  @NonNull
  public final TextView tvApplyWarning;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHjProtocolLink;

  @NonNull
  public final TextView tvKolType;

  @NonNull
  public final TextView tvKolTypeDescription;

  @NonNull
  public final TextView tvMaxSnapshotCount;

  /**
   * Typed SmsCodeTimerView despite the tv prefix, so bind expects that class under tv_sms_code.
   */
  @NonNull
  public final SmsCodeTimerView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind passes only views it has already tested for null.
   */
  private FragmentKolApplyBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnSubmit,
      @NonNull ImageView cbHjProtocol, @NonNull ConstraintLayout clKolTypeContainer,
      @NonNull ImageView close, @NonNull FormEditableView fevBrandCarSerialPrefer,
      @NonNull FormOptionView fevIdCardNumber, @NonNull FormEditableView fevPhone,
      @NonNull FormOptionView fevRealName, @NonNull FormEditableView fevSmsCode,
      @NonNull FormEditableView fevWechat, @NonNull FormEditableView fevWorkLink1,
      @NonNull FormEditableView fevWorkLink2, @NonNull FormEditableView fevWorkLink3,
      @NonNull FormOptionView fovCreatorProfile, @NonNull FormOptionView fovPersonalProfile,
      @NonNull FormOptionView fovPlatformName, @NonNull FormTitleTextView ftvSnapshot,
      @NonNull ImageView ivKolTypeArrow, @NonNull LinearLayout llContent,
      @NonNull NewCustomException pageStatus, @NonNull MediasGridView rvSnapshots,
      @NonNull TextView tvApplyWarning, @NonNull TextView tvEdit, @NonNull TextView tvHjProtocolLink,
      @NonNull TextView tvKolType, @NonNull TextView tvKolTypeDescription,
      @NonNull TextView tvMaxSnapshotCount, @NonNull SmsCodeTimerView tvSmsCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbHjProtocol = cbHjProtocol;
    this.clKolTypeContainer = clKolTypeContainer;
    this.close = close;
    this.fevBrandCarSerialPrefer = fevBrandCarSerialPrefer;
    this.fevIdCardNumber = fevIdCardNumber;
    this.fevPhone = fevPhone;
    this.fevRealName = fevRealName;
    this.fevSmsCode = fevSmsCode;
    this.fevWechat = fevWechat;
    this.fevWorkLink1 = fevWorkLink1;
    this.fevWorkLink2 = fevWorkLink2;
    this.fevWorkLink3 = fevWorkLink3;
    this.fovCreatorProfile = fovCreatorProfile;
    this.fovPersonalProfile = fovPersonalProfile;
    this.fovPlatformName = fovPlatformName;
    this.ftvSnapshot = ftvSnapshot;
    this.ivKolTypeArrow = ivKolTypeArrow;
    this.llContent = llContent;
    this.pageStatus = pageStatus;
    this.rvSnapshots = rvSnapshots;
    this.tvApplyWarning = tvApplyWarning;
    this.tvEdit = tvEdit;
    this.tvHjProtocolLink = tvHjProtocolLink;
    this.tvKolType = tvKolType;
    this.tvKolTypeDescription = tvKolTypeDescription;
    this.tvMaxSnapshotCount = tvMaxSnapshotCount;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Fulfils ViewBinding, and the narrower LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and is left unattached.
   */
  @NonNull
  public static FragmentKolApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation, because false is always passed
   * to LayoutInflater. addView does the attaching afterwards, and only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentKolApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes the root's type, which bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_kol_apply, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, keeping the layout params it got from parent
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a root obtained elsewhere, as long as it is a LinearLayout and its descendants
   * carry all twenty-nine ids.
   */
  @NonNull
  public static FragmentKolApplyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with no
    // nested ifs and no flag.
    missingId: {
      // id is assigned before each lookup, not after, so it already names the failing view when
      // the break happens.
      id = R.id.btn_submit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // From here on, each lookup repeats the same three steps: set id, search, break on null.
      id = R.id.cb_hj_protocol;
      ImageView cbHjProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbHjProtocol == null) {
        break missingId;
      }

      id = R.id.cl_kol_type_container;
      ConstraintLayout clKolTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clKolTypeContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fev_brand_car_serial_prefer;
      FormEditableView fevBrandCarSerialPrefer = ViewBindings.findChildViewById(rootView, id);
      if (fevBrandCarSerialPrefer == null) {
        break missingId;
      }

      id = R.id.fev_id_card_number;
      // If a view of another class sits under this id, this assignment throws ClassCastException
      // instead of reaching the missing-view error below.
      FormOptionView fevIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fevIdCardNumber == null) {
        break missingId;
      }

      id = R.id.fev_phone;
      FormEditableView fevPhone = ViewBindings.findChildViewById(rootView, id);
      if (fevPhone == null) {
        break missingId;
      }

      id = R.id.fev_real_name;
      FormOptionView fevRealName = ViewBindings.findChildViewById(rootView, id);
      if (fevRealName == null) {
        break missingId;
      }

      id = R.id.fev_sms_code;
      FormEditableView fevSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (fevSmsCode == null) {
        break missingId;
      }

      id = R.id.fev_wechat;
      FormEditableView fevWechat = ViewBindings.findChildViewById(rootView, id);
      if (fevWechat == null) {
        break missingId;
      }

      id = R.id.fev_work_link1;
      FormEditableView fevWorkLink1 = ViewBindings.findChildViewById(rootView, id);
      if (fevWorkLink1 == null) {
        break missingId;
      }

      id = R.id.fev_work_link2;
      FormEditableView fevWorkLink2 = ViewBindings.findChildViewById(rootView, id);
      if (fevWorkLink2 == null) {
        break missingId;
      }

      id = R.id.fev_work_link3;
      FormEditableView fevWorkLink3 = ViewBindings.findChildViewById(rootView, id);
      if (fevWorkLink3 == null) {
        break missingId;
      }

      id = R.id.fov_creator_profile;
      FormOptionView fovCreatorProfile = ViewBindings.findChildViewById(rootView, id);
      if (fovCreatorProfile == null) {
        break missingId;
      }

      id = R.id.fov_personal_profile;
      FormOptionView fovPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (fovPersonalProfile == null) {
        break missingId;
      }

      id = R.id.fov_platform_name;
      FormOptionView fovPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (fovPlatformName == null) {
        break missingId;
      }

      id = R.id.ftv_snapshot;
      FormTitleTextView ftvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ftvSnapshot == null) {
        break missingId;
      }

      id = R.id.iv_kol_type_arrow;
      ImageView ivKolTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKolTypeArrow == null) {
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

      id = R.id.rv_snapshots;
      MediasGridView rvSnapshots = ViewBindings.findChildViewById(rootView, id);
      if (rvSnapshots == null) {
        break missingId;
      }

      id = R.id.tv_apply_warning;
      TextView tvApplyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWarning == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_hj_protocol_link;
      TextView tvHjProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHjProtocolLink == null) {
        break missingId;
      }

      id = R.id.tv_kol_type;
      TextView tvKolType = ViewBindings.findChildViewById(rootView, id);
      if (tvKolType == null) {
        break missingId;
      }

      id = R.id.tv_kol_type_description;
      TextView tvKolTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKolTypeDescription == null) {
        break missingId;
      }

      id = R.id.tv_max_snapshot_count;
      TextView tvMaxSnapshotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSnapshotCount == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      // The lookups keep the field order to the end, so when several ids are absent, the one
      // reported is the earliest in this sequence, not the last.
      SmsCodeTimerView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned views. The argument order must match
      // the constructor, because neighbouring parameters often share a type, such as fevWorkLink1
      // to fevWorkLink3, and a swap would still compile.
      return new FragmentKolApplyBinding((LinearLayout) rootView, btnSubmit, cbHjProtocol,
          clKolTypeContainer, close, fevBrandCarSerialPrefer, fevIdCardNumber, fevPhone, fevRealName,
          fevSmsCode, fevWechat, fevWorkLink1, fevWorkLink2, fevWorkLink3, fovCreatorProfile,
          fovPersonalProfile, fovPlatformName, ftvSnapshot, ivKolTypeArrow, llContent, pageStatus,
          rvSnapshots, tvApplyWarning, tvEdit, tvHjProtocolLink, tvKolType, tvKolTypeDescription,
          tvMaxSnapshotCount, tvSmsCode, tvTitle);
    }
    // Example: with btn_submit found and cb_hj_protocol absent, id still holds
    // R.id.cb_hj_protocol, and getResourceName turns it into its full package:id/cb_hj_protocol
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout missing any view fails at bind time rather
    // than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
