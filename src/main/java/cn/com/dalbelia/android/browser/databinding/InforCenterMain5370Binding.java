/*
 * Binds the views of the infor_center_main_5370 layout into one object whose final fields give
 * typed access to each required view. Both inflate methods end in bind, and callers can also call
 * bind on a root they already hold. bind looks up twenty-seven children by ID below the root. It
 * then either builds the object from all of them or throws, naming the first ID it could not find,
 * so a returned binding never holds a null view. The root must be a ConstraintLayout, and it is
 * stored twice: once for getRoot and once as the public rootView field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.MaxHeightRecyclerView;
import cn.com.fentara.android.common.ui.FocuseCircleView;
import cn.com.fentara.android.common.ui.HeaderGallery;
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView;
import cn.com.fentara.android.personal.center.widget.MeUserInfoView;
import cn.com.fentara.android.personal.sign.widget.RecommendProductsView;

/**
 * Instances exist only through bind, so every public field is set once and is non-null for the
 * life of the binding; the fields are final and cannot be repointed.
 */
public final class InforCenterMain5370Binding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes this same object for the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CommunityAdBannerView bannerView;

  @NonNull
  public final FocuseCircleView focusSwitchPointLovecar;

  @NonNull
  public final HeaderGallery gallayLovecar;

  @NonNull
  public final LinearLayout idActiveLayout;

  @NonNull
  public final RecyclerView idActiveList;

  @NonNull
  public final AppCompatTextView idActiveShowAll;

  @NonNull
  public final NestedScrollView idMineScroll;

  @NonNull
  public final LinearLayout idServeLayout;

  @NonNull
  public final MaxHeightRecyclerView idServeList;

  @NonNull
  public final RelativeLayout idSettingLovecarLayout;

  @NonNull
  public final ImageView ivCreatorEntry;

  @NonNull
  public final ImageView loveCarNoneBg;

  @NonNull
  public final ImageView loveCarNoneHeaderIv;

  @NonNull
  public final MeUserInfoView meUserInfo;

  @NonNull
  public final LinearLayout myActivityLlHeader;

  @NonNull
  public final ImageView noneCarIv;

  @NonNull
  public final TextView noneLoveCarTag1;

  @NonNull
  public final TextView noneLoveCarTag2;

  @NonNull
  public final TextView noneLoveCarTag3;

  @NonNull
  public final RecyclerView personMyPanel;

  @NonNull
  public final ImageView personRightSetting;

  @NonNull
  public final ConstraintLayout personTopBannerContent;

  @NonNull
  public final ImageView personTopMsg;

  @NonNull
  public final AppCompatTextView personUnread;

  @NonNull
  public final RecommendProductsView productsView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout settingLayoutLovecar;

  @NonNull
  public final ConstraintLayout settingLayoutLovecarNone;

  /**
   * Private so that the only caller is bind, which has already checked that each argument is
   * non-null; the constructor stores the arguments as given without checks of its own.
   */
  private InforCenterMain5370Binding(@NonNull ConstraintLayout rootView_,
      @NonNull CommunityAdBannerView bannerView, @NonNull FocuseCircleView focusSwitchPointLovecar,
      @NonNull HeaderGallery gallayLovecar, @NonNull LinearLayout idActiveLayout,
      @NonNull RecyclerView idActiveList, @NonNull AppCompatTextView idActiveShowAll,
      @NonNull NestedScrollView idMineScroll, @NonNull LinearLayout idServeLayout,
      @NonNull MaxHeightRecyclerView idServeList,
      @NonNull RelativeLayout idSettingLovecarLayout, @NonNull ImageView ivCreatorEntry,
      @NonNull ImageView loveCarNoneBg, @NonNull ImageView loveCarNoneHeaderIv,
      @NonNull MeUserInfoView meUserInfo, @NonNull LinearLayout myActivityLlHeader,
      @NonNull ImageView noneCarIv, @NonNull TextView noneLoveCarTag1,
      @NonNull TextView noneLoveCarTag2, @NonNull TextView noneLoveCarTag3,
      @NonNull RecyclerView personMyPanel, @NonNull ImageView personRightSetting,
      @NonNull ConstraintLayout personTopBannerContent, @NonNull ImageView personTopMsg,
      @NonNull AppCompatTextView personUnread, @NonNull RecommendProductsView productsView,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout settingLayoutLovecar,
      @NonNull ConstraintLayout settingLayoutLovecarNone) {
    this.rootView_ = rootView_;
    this.bannerView = bannerView;
    this.focusSwitchPointLovecar = focusSwitchPointLovecar;
    this.gallayLovecar = gallayLovecar;
    this.idActiveLayout = idActiveLayout;
    this.idActiveList = idActiveList;
    this.idActiveShowAll = idActiveShowAll;
    this.idMineScroll = idMineScroll;
    this.idServeLayout = idServeLayout;
    this.idServeList = idServeList;
    this.idSettingLovecarLayout = idSettingLovecarLayout;
    this.ivCreatorEntry = ivCreatorEntry;
    this.loveCarNoneBg = loveCarNoneBg;
    this.loveCarNoneHeaderIv = loveCarNoneHeaderIv;
    this.meUserInfo = meUserInfo;
    this.myActivityLlHeader = myActivityLlHeader;
    this.noneCarIv = noneCarIv;
    this.noneLoveCarTag1 = noneLoveCarTag1;
    this.noneLoveCarTag2 = noneLoveCarTag2;
    this.noneLoveCarTag3 = noneLoveCarTag3;
    this.personMyPanel = personMyPanel;
    this.personRightSetting = personRightSetting;
    this.personTopBannerContent = personTopBannerContent;
    this.personTopMsg = personTopMsg;
    this.personUnread = personUnread;
    this.productsView = productsView;
    this.rootView = rootView;
    this.settingLayoutLovecar = settingLayoutLovecar;
    this.settingLayoutLovecarNone = settingLayoutLovecarNone;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout there, which is
   * what a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static InforCenterMain5370Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and only then adds the root to parent if asked, so bind receives the
   * layout's own root rather than the parent; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static InforCenterMain5370Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets the inflater build layout params
    // suited to that parent for the root.
    View root = inflater.inflate(R.layout.infor_center_main_5370, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated root of this layout without inflating anything; the root must
   * contain every child below and must itself be a ConstraintLayout.
   */
  @NonNull
  public static InforCenterMain5370Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // Each failed check leaves this labelled block with id still holding the ID just tried, so the
    // code after the block knows which view was absent; a full pass returns from inside the block
    // and never reaches the throw.
    missingId: {
      // The order of these lookups decides which ID is reported: if person_top_msg and
      // productsView were both missing, the error would name person_top_msg, because it is checked
      // first.
      id = R.id.bannerView;
      CommunityAdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.focus_switch_point_lovecar;
      FocuseCircleView focusSwitchPointLovecar = ViewBindings.findChildViewById(rootView, id);
      if (focusSwitchPointLovecar == null) {
        break missingId;
      }

      id = R.id.gallay_lovecar;
      HeaderGallery gallayLovecar = ViewBindings.findChildViewById(rootView, id);
      if (gallayLovecar == null) {
        break missingId;
      }

      id = R.id.id_active_layout;
      LinearLayout idActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (idActiveLayout == null) {
        break missingId;
      }

      id = R.id.id_active_list;
      RecyclerView idActiveList = ViewBindings.findChildViewById(rootView, id);
      if (idActiveList == null) {
        break missingId;
      }

      id = R.id.id_active_show_all;
      AppCompatTextView idActiveShowAll = ViewBindings.findChildViewById(rootView, id);
      if (idActiveShowAll == null) {
        break missingId;
      }

      id = R.id.id_mine_scroll;
      NestedScrollView idMineScroll = ViewBindings.findChildViewById(rootView, id);
      if (idMineScroll == null) {
        break missingId;
      }

      id = R.id.id_serve_layout;
      LinearLayout idServeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idServeLayout == null) {
        break missingId;
      }

      id = R.id.id_serve_list;
      MaxHeightRecyclerView idServeList = ViewBindings.findChildViewById(rootView, id);
      if (idServeList == null) {
        break missingId;
      }

      id = R.id.id_setting_lovecar_layout;
      RelativeLayout idSettingLovecarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSettingLovecarLayout == null) {
        break missingId;
      }

      id = R.id.iv_creator_entry;
      ImageView ivCreatorEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorEntry == null) {
        break missingId;
      }

      id = R.id.loveCarNoneBg;
      ImageView loveCarNoneBg = ViewBindings.findChildViewById(rootView, id);
      if (loveCarNoneBg == null) {
        break missingId;
      }

      id = R.id.loveCarNoneHeaderIv;
      ImageView loveCarNoneHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (loveCarNoneHeaderIv == null) {
        break missingId;
      }

      id = R.id.me_user_info;
      MeUserInfoView meUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (meUserInfo == null) {
        break missingId;
      }

      id = R.id.my_activity_ll_header;
      LinearLayout myActivityLlHeader = ViewBindings.findChildViewById(rootView, id);
      if (myActivityLlHeader == null) {
        break missingId;
      }

      id = R.id.noneCarIv;
      ImageView noneCarIv = ViewBindings.findChildViewById(rootView, id);
      if (noneCarIv == null) {
        break missingId;
      }

      id = R.id.noneLoveCarTag1;
      TextView noneLoveCarTag1 = ViewBindings.findChildViewById(rootView, id);
      if (noneLoveCarTag1 == null) {
        break missingId;
      }

      id = R.id.noneLoveCarTag2;
      TextView noneLoveCarTag2 = ViewBindings.findChildViewById(rootView, id);
      if (noneLoveCarTag2 == null) {
        break missingId;
      }

      id = R.id.noneLoveCarTag3;
      TextView noneLoveCarTag3 = ViewBindings.findChildViewById(rootView, id);
      if (noneLoveCarTag3 == null) {
        break missingId;
      }

      id = R.id.person_my_panel;
      RecyclerView personMyPanel = ViewBindings.findChildViewById(rootView, id);
      if (personMyPanel == null) {
        break missingId;
      }

      id = R.id.person_right_setting;
      ImageView personRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (personRightSetting == null) {
        break missingId;
      }

      id = R.id.person_top_banner_content;
      ConstraintLayout personTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (personTopBannerContent == null) {
        break missingId;
      }

      id = R.id.person_top_msg;
      ImageView personTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (personTopMsg == null) {
        break missingId;
      }

      id = R.id.person_unread;
      AppCompatTextView personUnread = ViewBindings.findChildViewById(rootView, id);
      if (personUnread == null) {
        break missingId;
      }

      id = R.id.productsView;
      RecommendProductsView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      // The root is not found by ID; it is cast here, so a root that is not a ConstraintLayout
      // throws ClassCastException after productsView is found and before the last two lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.setting_layout_lovecar;
      LinearLayout settingLayoutLovecar = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutLovecar == null) {
        break missingId;
      }

      id = R.id.setting_layout_lovecar_none;
      ConstraintLayout settingLayoutLovecarNone = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutLovecarNone == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each argument is non-null; the root is passed
      // twice, first as the private root and again, already cast, as rootView.
      return new InforCenterMain5370Binding((ConstraintLayout) rootView, bannerView,
          focusSwitchPointLovecar, gallayLovecar, idActiveLayout, idActiveList, idActiveShowAll,
          idMineScroll, idServeLayout, idServeList, idSettingLovecarLayout, ivCreatorEntry,
          loveCarNoneBg, loveCarNoneHeaderIv, meUserInfo, myActivityLlHeader, noneCarIv,
          noneLoveCarTag1, noneLoveCarTag2, noneLoveCarTag3, personMyPanel, personRightSetting,
          personTopBannerContent, personTopMsg, personUnread, productsView, rootView_,
          settingLayoutLovecar, settingLayoutLovecarNone);
    }
    // Turns the numeric ID into its full resource name, so the message names the view, for example
    // one ending in id/bannerView when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child throws instead of producing a binding with a null field, which keeps the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
