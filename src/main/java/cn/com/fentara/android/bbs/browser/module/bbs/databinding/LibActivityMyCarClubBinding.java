/*
 * Binds the lib_activity_my_car_club layout, a LinearLayout with a list view, a no-data container
 * and a tip text. inflate creates the tree and forwards its root to bind. bind looks up the three
 * children in order and stores them with the root in final fields.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibActivityMyCarClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutNoData;

  @NonNull
  public final ListView lvMyOfficialCarClub;

  @NonNull
  public final TextView tvTip;

  private LibActivityMyCarClubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutNoData, @NonNull ListView lvMyOfficialCarClub,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llayoutNoData = llayoutNoData;
    this.lvMyOfficialCarClub = lvMyOfficialCarClub;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityMyCarClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityMyCarClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, not parent,
    // so bind gets the right view. Attachment is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_activity_my_car_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityMyCarClubBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so it names the missing one on failure.
    int id;
    // Lookups go llayout_noData, lv_myOfficialCarClub, tv_tip, and the first null breaks out with
    // id set to that view. A layout lacking only tv_tip therefore passes the first two checks
    // before failing with tv_tip's name.
    missingId: {
      id = R.id.llayout_noData;
      LinearLayout llayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (llayoutNoData == null) {
        break missingId;
      }

      id = R.id.lv_myOfficialCarClub;
      ListView lvMyOfficialCarClub = ViewBindings.findChildViewById(rootView, id);
      if (lvMyOfficialCarClub == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a LinearLayout, or it fails
      // with ClassCastException.
      return new LibActivityMyCarClubBinding((LinearLayout) rootView, llayoutNoData,
          lvMyOfficialCarClub, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
