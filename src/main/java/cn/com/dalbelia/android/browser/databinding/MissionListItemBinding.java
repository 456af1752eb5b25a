/*
 * Binds mission_list_item: a LinearLayout root holding a LinearLayout, five TextViews and an
 * ImageView. inflate builds the tree and passes its root to bind. bind finds the seven children by
 * id in a fixed order and stops at the first one missing. The root is exposed only through
 * getRoot. A missing child ends in a NullPointerException carrying that child's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MissionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMissionComplete;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final TextView tvMissionComplete;

  @NonNull
  public final TextView tvMissionCompleteCount;

  /**
   * This field holds an ImageView, found in bind under tv_mission_img with a lookup typed to
   * match.
   */
  @NonNull
  public final ImageView tvMissionImg;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvMissionScore;

  private MissionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMissionComplete, @NonNull TextView tvLogin1,
      @NonNull TextView tvMissionComplete, @NonNull TextView tvMissionCompleteCount,
      @NonNull ImageView tvMissionImg, @NonNull TextView tvMissionName,
      @NonNull TextView tvMissionScore) {
    this.rootView = rootView;
    this.llMissionComplete = llMissionComplete;
    this.tvLogin1 = tvLogin1;
    this.tvMissionComplete = tvMissionComplete;
    this.tvMissionCompleteCount = tvMissionCompleteCount;
    this.tvMissionImg = tvMissionImg;
    this.tvMissionName = tvMissionName;
    this.tvMissionScore = tvMissionScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. A true attachToParent then
    // adds it through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.mission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each of the seven lookups. For example, if the first four are found
      // but tv_mission_img is not, id holds tv_mission_img, and tv_mission_name and
      // tv_mission_score are never looked up.
      id = R.id.ll_mission_complete;
      LinearLayout llMissionComplete = ViewBindings.findChildViewById(rootView, id);
      if (llMissionComplete == null) {
        break missingId;
      }

      id = R.id.tv_login1;
      TextView tvLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_mission_complete;
      TextView tvMissionComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionComplete == null) {
        break missingId;
      }

      id = R.id.tv_mission_complete_count;
      TextView tvMissionCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionCompleteCount == null) {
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

      // Only reached when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MissionListItemBinding((LinearLayout) rootView, llMissionComplete, tvLogin1,
          tvMissionComplete, tvMissionCompleteCount, tvMissionImg, tvMissionName, tvMissionScore);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
