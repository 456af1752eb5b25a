/*
 * Binds mission_head_level_item to typed fields: a LinearLayout root with five TextViews. inflate
 * produces the view tree and hands its root to bind. bind casts the root, then finds the five text
 * views by id one after another. The root appears twice, as rootView and as
 * missionHeadLevelLayout. The first child not found stops the binding with a NullPointerException
 * naming it, so every binding object that is built has all its fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MissionHeadLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout missionHeadLevelLayout;

  @NonNull
  public final TextView missionPersonalCorn;

  @NonNull
  public final TextView missionPersonalLevel;

  @NonNull
  public final TextView missionPersonalLevelDate;

  @NonNull
  public final TextView missionPersonalLevelExpGet;

  @NonNull
  public final TextView missionPersonalLevelNextExp;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private MissionHeadLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout missionHeadLevelLayout, @NonNull TextView missionPersonalCorn,
      @NonNull TextView missionPersonalLevel, @NonNull TextView missionPersonalLevelDate,
      @NonNull TextView missionPersonalLevelExpGet,
      @NonNull TextView missionPersonalLevelNextExp) {
    this.rootView = rootView;
    this.missionHeadLevelLayout = missionHeadLevelLayout;
    this.missionPersonalCorn = missionPersonalCorn;
    this.missionPersonalLevel = missionPersonalLevel;
    this.missionPersonalLevelDate = missionPersonalLevelDate;
    this.missionPersonalLevelExpGet = missionPersonalLevelExpGet;
    this.missionPersonalLevelNextExp = missionPersonalLevelNextExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionHeadLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionHeadLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root and not parent. Attaching goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mission_head_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionHeadLevelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so this happens before id is first assigned. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout missionHeadLevelLayout = (LinearLayout) rootView;

      // Each step sets id before the lookup, so a break leaves id at the first missing child. For
      // example, if mission_personal_corn and mission_personal_level are found but
      // mission_personal_level_date is not, id holds mission_personal_level_date and the last two
      // lookups are skipped.
      id = R.id.mission_personal_corn;
      TextView missionPersonalCorn = ViewBindings.findChildViewById(rootView, id);
      if (missionPersonalCorn == null) {
        break missingId;
      }

      id = R.id.mission_personal_level;
      TextView missionPersonalLevel = ViewBindings.findChildViewById(rootView, id);
      if (missionPersonalLevel == null) {
        break missingId;
      }

      id = R.id.mission_personal_level_date;
      TextView missionPersonalLevelDate = ViewBindings.findChildViewById(rootView, id);
      if (missionPersonalLevelDate == null) {
        break missingId;
      }

      id = R.id.mission_personal_level_exp_get;
      TextView missionPersonalLevelExpGet = ViewBindings.findChildViewById(rootView, id);
      if (missionPersonalLevelExpGet == null) {
        break missingId;
      }

      // This is the last of the five lookups; passing it means all the children exist and the
      // binding can be built.
      id = R.id.mission_personal_level_next_exp;
      TextView missionPersonalLevelNextExp = ViewBindings.findChildViewById(rootView, id);
      if (missionPersonalLevelNextExp == null) {
        break missingId;
      }

      return new MissionHeadLevelItemBinding((LinearLayout) rootView, missionHeadLevelLayout,
          missionPersonalCorn, missionPersonalLevel, missionPersonalLevelDate,
          missionPersonalLevelExpGet, missionPersonalLevelNextExp);
    }
    // Resolves the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
