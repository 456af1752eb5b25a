/*
 * Binds the views of the activity_talent_apply layout to typed final fields so that callers can
 * reach each form control without calling findViewById themselves. Control flows one way: either
 * inflate overload inflates the layout and passes its root to bind. bind looks up every required
 * child id in a fixed order and hands the results to the private constructor, which only stores
 * them. If any id is absent, bind throws a NullPointerException naming that id, so no half-filled
 * binding is ever returned. The root view must be a FrameLayout, because bind casts it to one
 * before constructing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.personal.widget.SmsCodeTimerView;
import cn.com.fentara.android.personal.widget.form.AlignTitleLinearLayout;
import cn.com.fentara.android.personal.widget.form.EditableImageView;
import cn.com.fentara.android.personal.widget.form.FormEditableView;
import cn.com.fentara.android.personal.widget.form.FormOptionView;
import cn.com.fentara.android.personal.widget.form.FormTitleTextView;

/**
 * Holds one reference per required child view plus the root. Each field is final and non-null once
 * construction finishes, so the binding's references never change after bind returns; changing the
 * views' own state is still allowed.
 */
public final class ActivityTalentApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; the
   * cast in bind guarantees it is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView cbHjProtocol;

  @NonNull
  public final ImageView close;

  /**
   * A view of type NewCustomException, found by id like every other field; the name is a widget
   * class from the common library, not a Java exception to catch.
   */
  @NonNull
  public final NewCustomException exception;

  /**
   * The fev fields are all FormEditableView, so any one of them can be passed wherever a
   * FormEditableView is expected; only the layout id tells them apart.
   */
  @NonNull
  public final FormEditableView fevEmail;

  @NonNull
  public final FormEditableView fevIdCardNumber;

  @NonNull
  public final FormEditableView fevPhone;

  @NonNull
  public final FormEditableView fevRealName;

  @NonNull
  public final FormEditableView fevSmsCode;

  @NonNull
  public final FormEditableView fevWechat;

  @NonNull
  public final FormEditableView fevWechatLink;

  @NonNull
  public final FormEditableView fevWechatOfficalName;

  @NonNull
  public final FormEditableView fevWechatOfficialId;

  @NonNull
  public final FormEditableView fevWorkLink;

  /**
   * The fov fields share the FormOptionView type, as the fev fields share theirs.
   */
  @NonNull
  public final FormOptionView fovCity;

  @NonNull
  public final FormOptionView fovOperationProfile;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Declared as ImageFilterView rather than ImageView, so code using it can reach that
   * ConstraintLayout widget's own API.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * The five EditableImageView fields (covers, both ID card sides, user picture) share one widget
   * type and differ only by the id they were found under.
   */
  @NonNull
  public final EditableImageView ivCover1;

  @NonNull
  public final EditableImageView ivCover2;

  @NonNull
  public final EditableImageView ivIdCardEmblemSite;

  @NonNull
  public final EditableImageView ivIdCardPeopleSite;

  @NonNull
  public final EditableImageView ivUserPicture;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FormTitleTextView titleIdCardPicture;

  @NonNull
  public final FormTitleTextView titleProfile;

  @NonNull
  public final FormTitleTextView titleTags;

  @NonNull
  public final FormTitleTextView titleThirdCovers;

  @NonNull
  public final FormTitleTextView titleUserPicture;

  @NonNull
  public final TextView tvApplyWarning;

  @NonNull
  public final TextView tvAvatarEdit;

  @NonNull
  public final TextView tvChangeInfoButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvHjProtocolLink;

  @NonNull
  public final TextView tvProfileArrow;

  @NonNull
  public final TextView tvProfileContent;

  /**
   * Named with the tv prefix but typed as SmsCodeTimerView, so callers get that widget's API
   * rather than only TextView's.
   */
  @NonNull
  public final SmsCodeTimerView tvSmsCode;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWxProtocolLink;

  @NonNull
  public final AlignTitleLinearLayout userInfoContainer;

  /**
   * Typed as plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View closeLine;

  @NonNull
  public final ImageView infoRightIcon;

  @NonNull
  public final TextView selectedTags;

  @NonNull
  public final TextView tvHjProtocol;

  @NonNull
  public final TextView tvHjProtocolConfirm;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvWxProtocolConfirm;

  /**
   * Only bind calls this constructor. Many neighbouring parameters share a type (for example
   * eleven FormEditableView and six FormTitleTextView in a row), so if two same-typed arguments
   * were swapped at the call site the compiler would accept it and the fields would silently point
   * at the wrong views; the argument list in bind must keep this exact order.
   */
  private ActivityTalentApplyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarIcon,
      @NonNull ImageView cbHjProtocol, @NonNull ImageView close,
      @NonNull NewCustomException exception, @NonNull FormEditableView fevEmail,
      @NonNull FormEditableView fevIdCardNumber, @NonNull FormEditableView fevPhone,
      @NonNull FormEditableView fevRealName, @NonNull FormEditableView fevSmsCode,
      @NonNull FormEditableView fevWechat, @NonNull FormEditableView fevWechatLink,
      @NonNull FormEditableView fevWechatOfficalName, @NonNull FormEditableView fevWechatOfficialId,
      @NonNull FormEditableView fevWorkLink, @NonNull FormOptionView fovCity,
      @NonNull FormOptionView fovOperationProfile, @NonNull LinearLayout infoContainer,
      @NonNull ImageFilterView ivAvatar, @NonNull EditableImageView ivCover1,
      @NonNull EditableImageView ivCover2, @NonNull EditableImageView ivIdCardEmblemSite,
      @NonNull EditableImageView ivIdCardPeopleSite, @NonNull EditableImageView ivUserPicture,
      @NonNull LinearLayout profileContainer, @NonNull RecyclerView rvTags,
      @NonNull NestedScrollView scrollView, @NonNull TextView submit,
      @NonNull LinearLayout tagsContainer, @NonNull TextView title,
      @NonNull FormTitleTextView titleIdCardPicture, @NonNull FormTitleTextView titleProfile,
      @NonNull FormTitleTextView titleTags, @NonNull FormTitleTextView titleThirdCovers,
      @NonNull FormTitleTextView titleUserPicture, @NonNull TextView tvApplyWarning,
      @NonNull TextView tvAvatarEdit, @NonNull TextView tvChangeInfoButton,
      @NonNull TextView tvCount, @NonNull TextView tvExtraInfo, @NonNull TextView tvHjProtocolLink,
      @NonNull TextView tvProfileArrow, @NonNull TextView tvProfileContent,
      @NonNull SmsCodeTimerView tvSmsCode, @NonNull TextView tvUserName,
      @NonNull TextView tvWxProtocolLink, @NonNull AlignTitleLinearLayout userInfoContainer,
      @NonNull View closeLine,
      @NonNull ImageView infoRightIcon,
      @NonNull TextView selectedTags,
      @NonNull TextView tvHjProtocol,
      @NonNull TextView tvHjProtocolConfirm,
      @NonNull TextView tvNote,
      @NonNull TextView tvWxProtocolConfirm) {
    // The assignments run in a different order from the parameters (the last seven parameters are
    // stored first). This has no effect, because each line is an independent store into its own
    // final field; what matters is that every field is assigned exactly once.
    this.rootView = rootView;
    this.tvWxProtocolConfirm = tvWxProtocolConfirm;
    this.tvNote = tvNote;
    this.tvHjProtocolConfirm = tvHjProtocolConfirm;
    this.tvHjProtocol = tvHjProtocol;
    this.selectedTags = selectedTags;
    this.infoRightIcon = infoRightIcon;
    this.closeLine = closeLine;
    this.avatarContainer = avatarContainer;
    this.avatarIcon = avatarIcon;
    this.cbHjProtocol = cbHjProtocol;
    this.close = close;
    this.exception = exception;
    this.fevEmail = fevEmail;
    this.fevIdCardNumber = fevIdCardNumber;
    this.fevPhone = fevPhone;
    this.fevRealName = fevRealName;
    this.fevSmsCode = fevSmsCode;
    this.fevWechat = fevWechat;
    this.fevWechatLink = fevWechatLink;
    this.fevWechatOfficalName = fevWechatOfficalName;
    this.fevWechatOfficialId = fevWechatOfficialId;
    this.fevWorkLink = fevWorkLink;
    this.fovCity = fovCity;
    this.fovOperationProfile = fovOperationProfile;
    this.infoContainer = infoContainer;
    this.ivAvatar = ivAvatar;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivIdCardEmblemSite = ivIdCardEmblemSite;
    this.ivIdCardPeopleSite = ivIdCardPeopleSite;
    this.ivUserPicture = ivUserPicture;
    this.profileContainer = profileContainer;
    this.rvTags = rvTags;
    this.scrollView = scrollView;
    this.submit = submit;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.titleIdCardPicture = titleIdCardPicture;
    this.titleProfile = titleProfile;
    this.titleTags = titleTags;
    this.titleThirdCovers = titleThirdCovers;
    this.titleUserPicture = titleUserPicture;
    this.tvApplyWarning = tvApplyWarning;
    this.tvAvatarEdit = tvAvatarEdit;
    this.tvChangeInfoButton = tvChangeInfoButton;
    this.tvCount = tvCount;
    this.tvExtraInfo = tvExtraInfo;
    this.tvHjProtocolLink = tvHjProtocolLink;
    this.tvProfileArrow = tvProfileArrow;
    this.tvProfileContent = tvProfileContent;
    this.tvSmsCode = tvSmsCode;
    this.tvUserName = tvUserName;
    this.tvWxProtocolLink = tvWxProtocolLink;
    this.userInfoContainer = userInfoContainer;
  }

  /**
   * Returns the same FrameLayout instance that bind received, narrowed from View so callers need
   * no cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent the inflater cannot build LayoutParams for the root,
   * so the root's own layout attributes are not applied until some later container assigns
   * LayoutParams.
   */
  @NonNull
  public static ActivityTalentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly. When attachToParent is false, parent may be null and is used only while
   * inflating.
   */
  @NonNull
  public static ActivityTalentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it, while false keeps inflate
    // returning the layout's own root rather than the parent. The root is then what bind receives.
    View root = inflater.inflate(R.layout.activity_talent_apply, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as asking the inflater to attach,
      // while still keeping the layout root in hand for bind.
      parent.addView(root);
    }
    // All child lookups and the missing-view check happen in bind, so both inflate overloads share
    // one failure path.
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be a FrameLayout whose descendants carry every id below. A
   * missing id ends in a NullPointerException; a root of another class passes every lookup and
   * then fails with ClassCastException at the constructor call. Results from
   * ViewBindings.findChildViewById are assigned to the declared field type, so a view found under
   * an expected id but of a different class also fails with a ClassCastException, not with the
   * missing-id message.
   */
  @NonNull
  public static ActivityTalentApplyBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // A labelled block instead of a helper: any break jumps straight past the return to the error
    // lines at its end. Because every step assigns id before its lookup, id always holds the id
    // whose lookup just returned null.
    missingId: {
      // Lookups run in this fixed order, and the first null wins. For example, if both
      // avatar_container and close are missing, avatar_container is reported because it is checked
      // first; if only fev_phone is missing, the seven earlier lookups succeed, the eighth returns
      // null, and the message names fev_phone.
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.cb_hj_protocol;
      ImageView cbHjProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbHjProtocol == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Looked up and null-checked the same way as the others, even though the variable shares its
      // name with the widget's exception-like class.
      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.fev_email;
      FormEditableView fevEmail = ViewBindings.findChildViewById(rootView, id);
      if (fevEmail == null) {
        break missingId;
      }

      id = R.id.fev_id_card_number;
      FormEditableView fevIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fevIdCardNumber == null) {
        break missingId;
      }

      id = R.id.fev_phone;
      FormEditableView fevPhone = ViewBindings.findChildViewById(rootView, id);
      if (fevPhone == null) {
        break missingId;
      }

      id = R.id.fev_real_name;
      FormEditableView fevRealName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fev_wechat_link;
      FormEditableView fevWechatLink = ViewBindings.findChildViewById(rootView, id);
      if (fevWechatLink == null) {
        break missingId;
      }

      id = R.id.fev_wechat_offical_name;
      FormEditableView fevWechatOfficalName = ViewBindings.findChildViewById(rootView, id);
      if (fevWechatOfficalName == null) {
        break missingId;
      }

      id = R.id.fev_wechat_official_id;
      FormEditableView fevWechatOfficialId = ViewBindings.findChildViewById(rootView, id);
      if (fevWechatOfficialId == null) {
        break missingId;
      }

      id = R.id.fev_work_link;
      FormEditableView fevWorkLink = ViewBindings.findChildViewById(rootView, id);
      if (fevWorkLink == null) {
        break missingId;
      }

      id = R.id.fov_city;
      FormOptionView fovCity = ViewBindings.findChildViewById(rootView, id);
      if (fovCity == null) {
        break missingId;
      }

      id = R.id.fov_operation_profile;
      FormOptionView fovOperationProfile = ViewBindings.findChildViewById(rootView, id);
      if (fovOperationProfile == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover_1;
      EditableImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      EditableImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_id_card_emblem_site;
      EditableImageView ivIdCardEmblemSite = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardEmblemSite == null) {
        break missingId;
      }

      id = R.id.iv_id_card_people_site;
      EditableImageView ivIdCardPeopleSite = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardPeopleSite == null) {
        break missingId;
      }

      id = R.id.iv_user_picture;
      EditableImageView ivUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicture == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The scroll container is itself a required child, so bind fails if it is missing even when
      // every form field inside it exists.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_id_card_picture;
      FormTitleTextView titleIdCardPicture = ViewBindings.findChildViewById(rootView, id);
      if (titleIdCardPicture == null) {
        break missingId;
      }

      id = R.id.title_profile;
      FormTitleTextView titleProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.title_tags;
      FormTitleTextView titleTags = ViewBindings.findChildViewById(rootView, id);
      if (titleTags == null) {
        break missingId;
      }

      id = R.id.title_third_covers;
      FormTitleTextView titleThirdCovers = ViewBindings.findChildViewById(rootView, id);
      if (titleThirdCovers == null) {
        break missingId;
      }

      id = R.id.title_user_picture;
      FormTitleTextView titleUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (titleUserPicture == null) {
        break missingId;
      }

      id = R.id.tv_apply_warning;
      TextView tvApplyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWarning == null) {
        break missingId;
      }

      id = R.id.tv_avatar_edit;
      TextView tvAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarEdit == null) {
        break missingId;
      }

      id = R.id.tv_change_info_button;
      TextView tvChangeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfoButton == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_hj_protocol_link;
      TextView tvHjProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHjProtocolLink == null) {
        break missingId;
      }

      id = R.id.tv_profile_arrow;
      TextView tvProfileArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileArrow == null) {
        break missingId;
      }

      id = R.id.tv_profile_content;
      TextView tvProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileContent == null) {
        break missingId;
      }

      // Assigned to an SmsCodeTimerView variable, so a plain TextView placed under tv_sms_code
      // would fail here with a cast error rather than with the missing-id message.
      id = R.id.tv_sms_code;
      SmsCodeTimerView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wx_protocol_link;
      TextView tvWxProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWxProtocolLink == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      AlignTitleLinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Only presence is checked for this id; any View subclass found under it is accepted.
      id = R.id.close_line;
      View closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.info_right_icon;
      ImageView infoRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoRightIcon == null) {
        break missingId;
      }

      id = R.id.selected_tags;
      TextView selectedTags = ViewBindings.findChildViewById(rootView, id);
      if (selectedTags == null) {
        break missingId;
      }

      id = R.id.tv_hj_protocol;
      TextView tvHjProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvHjProtocol == null) {
        break missingId;
      }

      id = R.id.tv_hj_protocol_confirm;
      TextView tvHjProtocolConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvHjProtocolConfirm == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all of the ids above
      // resolved to non-null views.
      id = R.id.tv_wx_protocol_confirm;
      TextView tvWxProtocolConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWxProtocolConfirm == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's class. The arguments follow the
      // constructor's parameter order exactly, which matters because same-typed neighbours would
      // not be caught if they were swapped.
      return new ActivityTalentApplyBinding((FrameLayout) rootView, avatarContainer, avatarIcon,
          cbHjProtocol, close, exception, fevEmail, fevIdCardNumber, fevPhone, fevRealName,
          fevSmsCode, fevWechat, fevWechatLink, fevWechatOfficalName, fevWechatOfficialId,
          fevWorkLink, fovCity, fovOperationProfile, infoContainer, ivAvatar, ivCover1, ivCover2,
          ivIdCardEmblemSite, ivIdCardPeopleSite, ivUserPicture, profileContainer, rvTags,
          scrollView, submit, tagsContainer, title, titleIdCardPicture, titleProfile, titleTags,
          titleThirdCovers, titleUserPicture, tvApplyWarning, tvAvatarEdit, tvChangeInfoButton,
          tvCount, tvExtraInfo, tvHjProtocolLink, tvProfileArrow, tvProfileContent, tvSmsCode,
          tvUserName, tvWxProtocolLink, userInfoContainer, closeLine, infoRightIcon, selectedTags, tvHjProtocol, tvHjProtocolConfirm, tvNote, tvWxProtocolConfirm);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, so the message names, for example, id/fev_phone instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout missing a required view fails at bind
    // time, not at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
