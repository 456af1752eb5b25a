/*
 * Binds the club members layout to typed fields: a RefreshPinnedHeaderListView, two ImageViews,
 * several TextViews, a RelativeLayout, and the root LinearLayout. The inflate methods inflate the
 * layout and pass its root to bind, and bind can also be called on a root the caller already
 * holds. bind finds seven child views by resource ID in a fixed order, takes the root itself for
 * the root-layout field, and throws with the resource name of the first missing child. Fields are
 * final and set once, so an instance is a fixed set of references for the life of its views.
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
import cn.com.fentara.android.bbs.common.sectionlist.RefreshPinnedHeaderListView;

/**
 * Holds the root twice, as rootView for getRoot and as officialClubMembersRootLayout; bind sets
 * both from the same view object.
 */
public final class LibOfficialClubMembersActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView officialClubMembersBeforePageBtn;

  /**
   * Typed as the project's RefreshPinnedHeaderListView, so the view at this ID must be that class
   * or a subclass; otherwise the assignment in bind throws a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final RefreshPinnedHeaderListView officialClubMembersListview;

  @NonNull
  public final ImageView officialClubMembersNextPageBtn;

  @NonNull
  public final LinearLayout officialClubMembersRootLayout;

  @NonNull
  public final TextView officialClubMembersSelectPageBtn;

  @NonNull
  public final TextView officialClubMembersTopBack;

  @NonNull
  public final RelativeLayout officialClubMembersTopLayout;

  @NonNull
  public final TextView officialClubMembersTopTitle;

  private LibOfficialClubMembersActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView officialClubMembersBeforePageBtn,
      @NonNull RefreshPinnedHeaderListView officialClubMembersListview,
      @NonNull ImageView officialClubMembersNextPageBtn,
      @NonNull LinearLayout officialClubMembersRootLayout,
      @NonNull TextView officialClubMembersSelectPageBtn,
      @NonNull TextView officialClubMembersTopBack,
      @NonNull RelativeLayout officialClubMembersTopLayout,
      @NonNull TextView officialClubMembersTopTitle) {
    this.rootView = rootView;
    this.officialClubMembersBeforePageBtn = officialClubMembersBeforePageBtn;
    this.officialClubMembersListview = officialClubMembersListview;
    this.officialClubMembersNextPageBtn = officialClubMembersNextPageBtn;
    this.officialClubMembersRootLayout = officialClubMembersRootLayout;
    this.officialClubMembersSelectPageBtn = officialClubMembersSelectPageBtn;
    this.officialClubMembersTopBack = officialClubMembersTopBack;
    this.officialClubMembersTopLayout = officialClubMembersTopLayout;
    this.officialClubMembersTopTitle = officialClubMembersTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialClubMembersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialClubMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root while still letting a non-null parent
    // supply layout params; attaching happens once, below.
    View root = inflater.inflate(R.layout.lib_official_club_members_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialClubMembersActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.official_club_members_before_page_btn;
      ImageView officialClubMembersBeforePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersBeforePageBtn == null) {
        break missingId;
      }

      id = R.id.official_club_members_listview;
      RefreshPinnedHeaderListView officialClubMembersListview =
          ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersListview == null) {
        break missingId;
      }

      id = R.id.official_club_members_next_page_btn;
      ImageView officialClubMembersNextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersNextPageBtn == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // the root's children; a root that is not a LinearLayout throws a ClassCastException here,
      // outside the missing-view path.
      LinearLayout officialClubMembersRootLayout = (LinearLayout) rootView;

      id = R.id.official_club_members_select_page_btn;
      TextView officialClubMembersSelectPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersSelectPageBtn == null) {
        break missingId;
      }

      id = R.id.official_club_members_top_back;
      TextView officialClubMembersTopBack = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersTopBack == null) {
        break missingId;
      }

      id = R.id.official_club_members_top_layout;
      RelativeLayout officialClubMembersTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersTopLayout == null) {
        break missingId;
      }

      id = R.id.official_club_members_top_title;
      TextView officialClubMembersTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersTopTitle == null) {
        break missingId;
      }

      // The first and fifth arguments are the same view object.
      return new LibOfficialClubMembersActivityBinding((LinearLayout) rootView,
          officialClubMembersBeforePageBtn, officialClubMembersListview,
          officialClubMembersNextPageBtn, officialClubMembersRootLayout,
          officialClubMembersSelectPageBtn, officialClubMembersTopBack, officialClubMembersTopLayout,
          officialClubMembersTopTitle);
    }
    // If, say, both select_page_btn and top_title are missing, only select_page_btn is named,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
