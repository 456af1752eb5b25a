/*
 * Binds mission_foot_item: a LinearLayout root holding a FixedListView, a RelativeLayout and a
 * TextView. inflate creates the tree and passes its root to bind. bind checks the three children
 * by id in order and gives up at the first absent one. The root is exposed both through getRoot
 * and as llMissionFootItemRoot. A failed lookup ends in a NullPointerException naming the missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedListView;

public final class MissionFootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMissionFootItemRoot;

  @NonNull
  public final FixedListView lvSpecialTask;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final TextView tvLogin1;

  private MissionFootItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMissionFootItemRoot, @NonNull FixedListView lvSpecialTask,
      @NonNull RelativeLayout rlSpecial, @NonNull TextView tvLogin1) {
    this.rootView = rootView;
    this.llMissionFootItemRoot = llMissionFootItemRoot;
    this.lvSpecialTask = lvSpecialTask;
    this.rlSpecial = rlSpecial;
    this.tvLogin1 = tvLogin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionFootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionFootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout root. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mission_foot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionFootItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root field comes from a cast, not a lookup, so it is taken before id is set. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMissionFootItemRoot = (LinearLayout) rootView;

      // id follows the current lookup. For example, with lv_specialTask present and rl_special
      // missing, the break leaves id at rl_special, and tv_login1 is never looked up.
      id = R.id.lv_specialTask;
      FixedListView lvSpecialTask = ViewBindings.findChildViewById(rootView, id);
      if (lvSpecialTask == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout rlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.tv_login1;
      TextView tvLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin1 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the same root object fills both rootView and
      // llMissionFootItemRoot.
      return new MissionFootItemBinding((LinearLayout) rootView, llMissionFootItemRoot, lvSpecialTask,
          rlSpecial, tvLogin1);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
