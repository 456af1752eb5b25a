/*
 * Binds the lib_activity_official_car_club_list_header layout, whose LinearLayout root must
 * contain one required LinearLayout with id llayout_haveJoinedCarClub. inflate inflates the layout
 * and hands the root to bind, which looks that view up and either returns a binding holding both
 * views or throws a NullPointerException naming the id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 官方车会-车会列表-头布局
 */
public final class LibActivityOfficialCarClubListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutHaveJoinedCarClub;

  private LibActivityOfficialCarClubListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutHaveJoinedCarClub) {
    this.rootView = rootView;
    this.llayoutHaveJoinedCarClub = llayoutHaveJoinedCarClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityOfficialCarClubListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityOfficialCarClubListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned value is the header's own root; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_activity_official_car_club_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityOfficialCarClubListHeaderBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the one failed lookup throws right
    // away with the resource name of this id.
    int id = R.id.llayout_haveJoinedCarClub;
    LinearLayout llayoutHaveJoinedCarClub = ViewBindings.findChildViewById(rootView, id);
    if (llayoutHaveJoinedCarClub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LibActivityOfficialCarClubListHeaderBinding((LinearLayout) rootView,
        llayoutHaveJoinedCarClub);
  }
}
