/*
 * Wraps one inflated copy of the lib_activity_official_car_club_home layout and exposes thirty of
 * its descendant views as typed, final fields. Callers either call inflate, which inflates the
 * layout and passes the root to bind, or call bind on a root they already have. bind looks each
 * view up by id in a fixed order and calls the private constructor only once all thirty are found,
 * so an instance never holds a null field. A missing view stops the lookup at once with a
 * NullPointerException that names that id, and getRoot returns the same root that bind received.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.AllListView;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

/**
 * 官方车会-车会主页
 */
public final class LibActivityOfficialCarClubHomeBinding implements ViewBinding {
  /**
   * The view that bind was given, stored after a cast to LinearLayout; getRoot returns this exact
   * object, so callers attach or show this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, is set once in the constructor and points at a view inside
   * rootView's tree, so changing it, for example its text, changes the inflated layout itself.
   */
  @NonNull
  public final FlexboxLayout allModerator;

  @NonNull
  public final TextView appTopBannerCentreText;

  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightImage;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Declared as a plain View, so any view class may carry this id in the layout, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llayoutAllModerator;

  @NonNull
  public final LinearLayout llayoutContent;

  @NonNull
  public final LinearLayout llayoutModerator;

  @NonNull
  public final LinearLayout llyActivity;

  /**
   * bind assigns whatever view carries lv_activity to this AllListView type, so the layout must
   * use that class or a subclass for the id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AllListView lvActivity;

  @NonNull
  public final AllListView lvQqlist;

  @NonNull
  public final RelativeLayout reSignidLayout;

  @NonNull
  public final RelativeLayout rlayoutActivity;

  @NonNull
  public final RelativeLayout rlayoutMember;

  @NonNull
  public final RelativeLayout rlayoutPresident;

  @NonNull
  public final RelativeLayout rlayoutQqGroup;

  @NonNull
  public final ScrollView scOfficialCar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvApplyOrCheck;

  @NonNull
  public final TextView tvClubname;

  @NonNull
  public final TextView tvExitCarClub;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvPresidentCount;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView viewDivider2;

  @NonNull
  public final TextView viewDivider3;

  @NonNull
  public final TextView viewDivider8;

  @NonNull
  public final TextView viewDivider9;

  /**
   * Private, so instances come only from bind, which passes the root and all thirty views after
   * checking that none is null; since many parameters share a type, the argument order in bind
   * must match this parameter order or views land in the wrong fields.
   */
  private LibActivityOfficialCarClubHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout allModerator, @NonNull TextView appTopBannerCentreText,
      @NonNull RelativeLayout appTopBannerContent, @NonNull TextView appTopBannerLeftText,
      @NonNull TextView appTopBannerRightImage, @NonNull ImageView ivArrowRight,
      @NonNull View line, @NonNull LinearLayout llayoutAllModerator,
      @NonNull LinearLayout llayoutContent, @NonNull LinearLayout llayoutModerator,
      @NonNull LinearLayout llyActivity, @NonNull AllListView lvActivity,
      @NonNull AllListView lvQqlist, @NonNull RelativeLayout reSignidLayout,
      @NonNull RelativeLayout rlayoutActivity, @NonNull RelativeLayout rlayoutMember,
      @NonNull RelativeLayout rlayoutPresident, @NonNull RelativeLayout rlayoutQqGroup,
      @NonNull ScrollView scOfficialCar, @NonNull TextView textView4,
      @NonNull TextView tvApplyOrCheck, @NonNull TextView tvClubname,
      @NonNull TextView tvExitCarClub, @NonNull TextView tvMemberCount,
      @NonNull TextView tvPresidentCount, @NonNull TextView tvSignin, @NonNull TextView viewDivider2,
      @NonNull TextView viewDivider3, @NonNull TextView viewDivider8, @NonNull TextView viewDivider9) {
    this.rootView = rootView;
    this.allModerator = allModerator;
    this.appTopBannerCentreText = appTopBannerCentreText;
    this.appTopBannerContent = appTopBannerContent;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightImage = appTopBannerRightImage;
    this.ivArrowRight = ivArrowRight;
    this.line = line;
    this.llayoutAllModerator = llayoutAllModerator;
    this.llayoutContent = llayoutContent;
    this.llayoutModerator = llayoutModerator;
    this.llyActivity = llyActivity;
    this.lvActivity = lvActivity;
    this.lvQqlist = lvQqlist;
    this.reSignidLayout = reSignidLayout;
    this.rlayoutActivity = rlayoutActivity;
    this.rlayoutMember = rlayoutMember;
    this.rlayoutPresident = rlayoutPresident;
    this.rlayoutQqGroup = rlayoutQqGroup;
    this.scOfficialCar = scOfficialCar;
    this.textView4 = textView4;
    this.tvApplyOrCheck = tvApplyOrCheck;
    this.tvClubname = tvClubname;
    this.tvExitCarClub = tvExitCarClub;
    this.tvMemberCount = tvMemberCount;
    this.tvPresidentCount = tvPresidentCount;
    this.tvSignin = tvSignin;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider8 = viewDivider8;
    this.viewDivider9 = viewDivider9;
  }

  /**
   * Returns the root held since construction; repeated calls give the same object and never
   * inflate again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false for attachToParent, so the root comes back unattached and its
   * layout parameters are not built for any parent.
   */
  @NonNull
  public static LibActivityOfficialCarClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds; when attachToParent is true the parent must be non-null, because the new
   * root is added to it directly.
   */
  @NonNull
  public static LibActivityOfficialCarClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attachToRoot true it would return the parent
    // instead of the layout's root, and bind needs the layout's own root. Passing the parent still
    // lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.lib_activity_official_car_club_home, parent, false);
    // Attaching here keeps the returned value as the layout's own root while still adding it as
    // the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so a layout without one of the ids fails here
    // rather than at first use of the field.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout and must be a LinearLayout, since it is cast
   * before the binding is built.
   */
  @NonNull
  public static LibActivityOfficialCarClubHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, looks the view up and breaks out on null; the block's last statement
    // returns, so control reaches the error path only through a break. For example, if lv_qqlist
    // is the first absent id, the block exits with id equal to R.id.lv_qqlist and later ids are
    // never checked.
    missingId: {
      id = R.id.allModerator;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
      FlexboxLayout allModerator = ViewBindings.findChildViewById(rootView, id);
      if (allModerator == null) {
        break missingId;
      }

      id = R.id.app_top_banner_centre_text;
      TextView appTopBannerCentreText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_content;
      RelativeLayout appTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerContent == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_image;
      TextView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightImage == null) {
        break missingId;
      }

      id = R.id.iv_arrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llayout_allModerator;
      LinearLayout llayoutAllModerator = ViewBindings.findChildViewById(rootView, id);
      if (llayoutAllModerator == null) {
        break missingId;
      }

      id = R.id.llayout_content;
      LinearLayout llayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (llayoutContent == null) {
        break missingId;
      }

      id = R.id.llayout_moderator;
      LinearLayout llayoutModerator = ViewBindings.findChildViewById(rootView, id);
      if (llayoutModerator == null) {
        break missingId;
      }

      id = R.id.lly_activity;
      LinearLayout llyActivity = ViewBindings.findChildViewById(rootView, id);
      if (llyActivity == null) {
        break missingId;
      }

      id = R.id.lv_activity;
      AllListView lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      id = R.id.lv_qqlist;
      AllListView lvQqlist = ViewBindings.findChildViewById(rootView, id);
      if (lvQqlist == null) {
        break missingId;
      }

      id = R.id.re_signid_layout;
      RelativeLayout reSignidLayout = ViewBindings.findChildViewById(rootView, id);
      if (reSignidLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_activity;
      RelativeLayout rlayoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutActivity == null) {
        break missingId;
      }

      id = R.id.rlayout_member;
      RelativeLayout rlayoutMember = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutMember == null) {
        break missingId;
      }

      id = R.id.rlayout_president;
      RelativeLayout rlayoutPresident = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutPresident == null) {
        break missingId;
      }

      id = R.id.rlayout_qqGroup;
      RelativeLayout rlayoutQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutQqGroup == null) {
        break missingId;
      }

      id = R.id.sc_official_car;
      ScrollView scOfficialCar = ViewBindings.findChildViewById(rootView, id);
      if (scOfficialCar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_applyOrCheck;
      TextView tvApplyOrCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyOrCheck == null) {
        break missingId;
      }

      id = R.id.tv_clubname;
      TextView tvClubname = ViewBindings.findChildViewById(rootView, id);
      if (tvClubname == null) {
        break missingId;
      }

      id = R.id.tv_exitCarClub;
      TextView tvExitCarClub = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCarClub == null) {
        break missingId;
      }

      id = R.id.tv_memberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_presidentCount;
      TextView tvPresidentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresidentCount == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      TextView viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      TextView viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider8;
      TextView viewDivider8 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider8 == null) {
        break missingId;
      }

      id = R.id.view_divider9;
      TextView viewDivider9 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider9 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if bind
      // was handed a root of another type.
      return new LibActivityOfficialCarClubHomeBinding((LinearLayout) rootView, allModerator,
          appTopBannerCentreText, appTopBannerContent, appTopBannerLeftText, appTopBannerRightImage,
          ivArrowRight, line, llayoutAllModerator, llayoutContent, llayoutModerator, llyActivity,
          lvActivity, lvQqlist, reSignidLayout, rlayoutActivity, rlayoutMember, rlayoutPresident,
          rlayoutQqGroup, scOfficialCar, textView4, tvApplyOrCheck, tvClubname, tvExitCarClub,
          tvMemberCount, tvPresidentCount, tvSignin, viewDivider2, viewDivider3, viewDivider8,
          viewDivider9);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the error
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; the message is the fixed prefix followed by that
    // name, for example ending in id/tv_signin when tv_signin is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
