/*
 * Binds mission_list_item_night: a RelativeLayout root holding a LinearLayout, three TextViews and
 * an ImageView. inflate creates the tree and hands its root to bind. bind finds the five children
 * by id in order and stops at the first absent one. Compared with mission_list_item, this layout
 * has no tvLogin1 or tvMissionCompleteCount, and its root is a RelativeLayout. A missing child
 * ends in a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MissionListItemNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMissionComplete;

  @NonNull
  public final TextView tvMissionComplete;

  /**
   * This field holds an ImageView, found in bind under tv_mission_img.
   */
  @NonNull
  public final ImageView tvMissionImg;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvMissionScore;

  private MissionListItemNightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMissionComplete, @NonNull TextView tvMissionComplete,
      @NonNull ImageView tvMissionImg, @NonNull TextView tvMissionName,
      @NonNull TextView tvMissionScore) {
    this.rootView = rootView;
    this.llMissionComplete = llMissionComplete;
    this.tvMissionComplete = tvMissionComplete;
    this.tvMissionImg = tvMissionImg;
    this.tvMissionName = tvMissionName;
    this.tvMissionScore = tvMissionScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionListItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionListItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A true attachToParent then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mission_list_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionListItemNightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. For example, if ll_mission_complete and tv_mission_complete
      // are found but tv_mission_img is not, id holds tv_mission_img, and tv_mission_name and
      // tv_mission_score are skipped.
      id = R.id.ll_mission_complete;
      LinearLayout llMissionComplete = ViewBindings.findChildViewById(rootView, id);
      if (llMissionComplete == null) {
        break missingId;
      }

      id = R.id.tv_mission_complete;
      TextView tvMissionComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionComplete == null) {
        break missingId;
      }

      id = R.id.tv_mission_img;
      ImageView tvMissionImg = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionImg == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_mission_score;
      TextView tvMissionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionScore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MissionListItemNightBinding((RelativeLayout) rootView, llMissionComplete,
          tvMissionComplete, tvMissionImg, tvMissionName, tvMissionScore);
    }
    // Resolves the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
