/*
 * Binds the lib_activity_official_car_club_list_recommend_header layout, exposing its LinearLayout
 * root and two required TextViews, tv_currentLocCarClub and tv_currentLocClub. inflate builds a
 * fresh copy and passes its root to bind, and bind also works on a root inflated elsewhere. Both
 * views must exist: bind looks them up in that order and throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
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

/**
 * 官方车会-车会列表-头布局-推荐车会
 */
public final class LibActivityOfficialCarClubListRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentLocCarClub;

  @NonNull
  public final TextView tvCurrentLocClub;

  private LibActivityOfficialCarClubListRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentLocCarClub, @NonNull TextView tvCurrentLocClub) {
    this.rootView = rootView;
    this.tvCurrentLocCarClub = tvCurrentLocCarClub;
    this.tvCurrentLocClub = tvCurrentLocClub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityOfficialCarClubListRecommendHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityOfficialCarClubListRecommendHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; when attachToParent is true the
    // root is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.lib_activity_official_car_club_list_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityOfficialCarClubListRecommendHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to the single error path below with id
    // still set to the id that failed.
    missingId: {
      id = R.id.tv_currentLocCarClub;
      TextView tvCurrentLocCarClub = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocCarClub == null) {
        break missingId;
      }

      id = R.id.tv_currentLocClub;
      TextView tvCurrentLocClub = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocClub == null) {
        break missingId;
      }

      return new LibActivityOfficialCarClubListRecommendHeaderBinding((LinearLayout) rootView,
          tvCurrentLocCarClub, tvCurrentLocClub);
    }
    // Converts the int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
