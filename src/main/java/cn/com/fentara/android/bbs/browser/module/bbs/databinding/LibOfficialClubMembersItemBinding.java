/*
 * Binds one row of the club members list layout to typed fields. The inflate methods inflate the
 * row and pass its root to bind, which finds eight child views by resource ID in a fixed order and
 * throws with the resource name of the first one missing. When a list container is passed as
 * parent with attachToParent false, the row takes its layout params from that container without
 * being added to it. The fields never change, so one instance stays valid for as long as its row
 * view is reused.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * All fields are non-null after bind returns; the root must be a LinearLayout, or the final cast
 * in bind fails.
 */
public final class LibOfficialClubMembersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout officialClubMembersItemLayout;

  @NonNull
  public final ImageView officialClubMembersItemManagerOpt;

  @NonNull
  public final TextView officialClubMembersItemMsgTime;

  @NonNull
  public final TextView officialClubMembersItemNickname;

  @NonNull
  public final LinearLayout officialClubMembersItemNicknameLayout;

  @NonNull
  public final TextView officialClubMembersItemOpt;

  /**
   * Typed as plain View, so any view class declared at this ID binds here without a cast failure.
   */
  @NonNull
  public final View officialClubMembersLine;

  @NonNull
  public final TextView tvQqCode;

  private LibOfficialClubMembersItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout officialClubMembersItemLayout,
      @NonNull ImageView officialClubMembersItemManagerOpt,
      @NonNull TextView officialClubMembersItemMsgTime,
      @NonNull TextView officialClubMembersItemNickname,
      @NonNull LinearLayout officialClubMembersItemNicknameLayout,
      @NonNull TextView officialClubMembersItemOpt, @NonNull View officialClubMembersLine,
      @NonNull TextView tvQqCode) {
    this.rootView = rootView;
    this.officialClubMembersItemLayout = officialClubMembersItemLayout;
    this.officialClubMembersItemManagerOpt = officialClubMembersItemManagerOpt;
    this.officialClubMembersItemMsgTime = officialClubMembersItemMsgTime;
    this.officialClubMembersItemNickname = officialClubMembersItemNickname;
    this.officialClubMembersItemNicknameLayout = officialClubMembersItemNicknameLayout;
    this.officialClubMembersItemOpt = officialClubMembersItemOpt;
    this.officialClubMembersLine = officialClubMembersLine;
    this.tvQqCode = tvQqCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialClubMembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialClubMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself; with attachToRoot true LayoutInflater would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.lib_official_club_members_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialClubMembersItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at that view's ID, skipping construction.
    missingId: {
      id = R.id.official_club_members_item_layout;
      RelativeLayout officialClubMembersItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemLayout == null) {
        break missingId;
      }

      id = R.id.official_club_members_item_manager_opt;
      ImageView officialClubMembersItemManagerOpt = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemManagerOpt == null) {
        break missingId;
      }

      id = R.id.official_club_members_item_msg_time;
      TextView officialClubMembersItemMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemMsgTime == null) {
        break missingId;
      }

      id = R.id.official_club_members_item_nickname;
      TextView officialClubMembersItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemNickname == null) {
        break missingId;
      }

      id = R.id.official_club_members_item_nickname_layout;
      LinearLayout officialClubMembersItemNicknameLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemNicknameLayout == null) {
        break missingId;
      }

      id = R.id.official_club_members_item_opt;
      TextView officialClubMembersItemOpt = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersItemOpt == null) {
        break missingId;
      }

      id = R.id.official_club_members_line;
      View officialClubMembersLine = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersLine == null) {
        break missingId;
      }

      // Last lookup; when several views are missing only the first in this order is reported, so
      // if both item_opt and tv_qqCode are absent the message names item_opt.
      id = R.id.tv_qqCode;
      TextView tvQqCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQqCode == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; other root types throw a ClassCastException here.
      return new LibOfficialClubMembersItemBinding((LinearLayout) rootView,
          officialClubMembersItemLayout, officialClubMembersItemManagerOpt,
          officialClubMembersItemMsgTime, officialClubMembersItemNickname,
          officialClubMembersItemNicknameLayout, officialClubMembersItemOpt,
          officialClubMembersLine, tvQqCode);
    }
    // getResourceName gives the package-qualified name of the ID left by the break, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
