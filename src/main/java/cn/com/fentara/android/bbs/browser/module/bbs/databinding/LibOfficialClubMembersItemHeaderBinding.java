/*
 * Binds the header row of the club members list layout, whose root LinearLayout also serves as the
 * header field. bind takes the header from the root itself, then finds three child views by
 * resource ID and throws with the name of the first missing one. The inflate methods inflate the
 * layout and delegate to bind.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibOfficialClubMembersItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout officialClubMembersHeader;

  /**
   * Plain View type, so any view class at this ID is accepted.
   */
  @NonNull
  public final View officialClubMembersHeaderLine;

  @NonNull
  public final TextView officialClubMembersHeaderTxt;

  @NonNull
  public final TextView tvQqTitle;

  private LibOfficialClubMembersItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout officialClubMembersHeader, @NonNull View officialClubMembersHeaderLine,
      @NonNull TextView officialClubMembersHeaderTxt, @NonNull TextView tvQqTitle) {
    this.rootView = rootView;
    this.officialClubMembersHeader = officialClubMembersHeader;
    this.officialClubMembersHeaderLine = officialClubMembersHeaderLine;
    this.officialClubMembersHeaderTxt = officialClubMembersHeaderTxt;
    this.tvQqTitle = tvQqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialClubMembersItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialClubMembersItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the header root and not the parent.
    View root = inflater.inflate(R.layout.lib_official_club_members_item_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialClubMembersItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws a ClassCastException
      // here, outside the missing-view path.
      LinearLayout officialClubMembersHeader = (LinearLayout) rootView;

      id = R.id.official_club_members_header_line;
      View officialClubMembersHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersHeaderLine == null) {
        break missingId;
      }

      id = R.id.official_club_members_header_txt;
      TextView officialClubMembersHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (officialClubMembersHeaderTxt == null) {
        break missingId;
      }

      id = R.id.tv_qqTitle;
      TextView tvQqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQqTitle == null) {
        break missingId;
      }

      // The first two arguments are the same view object.
      return new LibOfficialClubMembersItemHeaderBinding((LinearLayout) rootView,
          officialClubMembersHeader, officialClubMembersHeaderLine, officialClubMembersHeaderTxt,
          tvQqTitle);
    }
    // Names the first missing ID in lookup order: header_line, then header_txt, then tv_qqTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
