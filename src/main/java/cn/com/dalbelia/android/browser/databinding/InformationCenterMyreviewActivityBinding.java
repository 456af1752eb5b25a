/*
 * Gives typed access to the information_center_myreview_activity layout: a LinearLayout root with
 * a PullToRefreshListView and a FrameLayout, plus a RelativeLayout, a LinearLayout and an
 * ImageView. Inflation always goes through bind. bind fetches the five children in order and fails
 * with a NullPointerException naming the first id it cannot find. Once built, the binding keeps
 * the same references, so views swapped into the tree later are not reflected in its fields.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InformationCenterMyreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyReadHistoryImg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView listViewMyreview;

  @NonNull
  public final RelativeLayout myreviewNoData;

  @NonNull
  public final LinearLayout noMyreviewLayout;

  private InformationCenterMyreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyReadHistoryImg, @NonNull FrameLayout frameLayout,
      @NonNull PullToRefreshListView listViewMyreview, @NonNull RelativeLayout myreviewNoData,
      @NonNull LinearLayout noMyreviewLayout) {
    this.rootView = rootView;
    this.emptyReadHistoryImg = emptyReadHistoryImg;
    this.frameLayout = frameLayout;
    this.listViewMyreview = listViewMyreview;
    this.myreviewNoData = myreviewNoData;
    this.noMyreviewLayout = noMyreviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationCenterMyreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationCenterMyreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_center_myreview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationCenterMyreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id already
    // set to the id that failed.
    missingId: {
      id = R.id.empty_read_history_img;
      ImageView emptyReadHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyReadHistoryImg == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.listView_myreview;
      PullToRefreshListView listViewMyreview = ViewBindings.findChildViewById(rootView, id);
      if (listViewMyreview == null) {
        break missingId;
      }

      id = R.id.myreview_no_data;
      RelativeLayout myreviewNoData = ViewBindings.findChildViewById(rootView, id);
      if (myreviewNoData == null) {
        break missingId;
      }

      // The field name drops the doubled underscore, but the lookup uses the id exactly as
      // written, no_myreview__layout.
      id = R.id.no_myreview__layout;
      LinearLayout noMyreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMyreviewLayout == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, so every @NonNull field is filled.
      return new InformationCenterMyreviewActivityBinding((LinearLayout) rootView,
          emptyReadHistoryImg, frameLayout, listViewMyreview, myreviewNoData, noMyreviewLayout);
    }
    // If listView_myreview were missing, for example, id would still equal that id here and the
    // message would end in id/listView_myreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
