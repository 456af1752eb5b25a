/*
 * Binds the lib_activity_official_car_club_list layout: inflate inflates it and passes the root to
 * bind, which finds an ImageView and a ListView by id and keeps them, with the root, in final
 * fields. If either is missing, bind throws a NullPointerException that names the first missing
 * id, so a returned instance always holds both views.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 官方车会-车会列表
 */
public final class LibActivityOfficialCarClubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ListView lvOfficialCarclubList;

  private LibActivityOfficialCarClubListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ListView lvOfficialCarclubList) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.lvOfficialCarclubList = lvOfficialCarclubList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityOfficialCarClubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityOfficialCarClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root, not the parent, is returned; it is
    // added to parent afterwards only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_activity_official_car_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityOfficialCarClubListBinding bind(@NonNull View rootView) {
    int id;
    // iv_banner is checked before lv_officialCarclubList, so when both are missing only iv_banner
    // is named in the error.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lv_officialCarclubList;
      ListView lvOfficialCarclubList = ViewBindings.findChildViewById(rootView, id);
      if (lvOfficialCarclubList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LibActivityOfficialCarClubListBinding((LinearLayout) rootView, ivBanner,
          lvOfficialCarclubList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
