/*
 * Binds the me-page user info layout, a ConstraintLayout root with ten views: an avatar, a name
 * text, a money tips text, three images, a RecyclerView panel and three plain background views.
 * inflate creates the layout detached, adds it to a parent only when asked, and passes the new
 * root to bind. bind finds each child by id in a fixed order, then casts the root to
 * ConstraintLayout. If a child is missing, it throws a NullPointerException naming the first id it
 * cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

@SuppressWarnings("unused")
public final class ViewMeUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ImageView ivPocket;

  @NonNull
  public final ImageView ivPocketBg;

  @NonNull
  public final TextView tvMoneyTips;

  @NonNull
  public final CustomDrawableSizeTextView tvName;

  /**
   * Bound as a RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userPanel;

  @NonNull
  public final UserAvatarWithDecorationView vAvatar;

  /**
   * Declared as plain View, like the two background views after it, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vLeftBg;

  @NonNull
  public final View vPanelBg;

  private ViewMeUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevelBg,
      @NonNull ImageView ivPocket, @NonNull ImageView ivPocketBg, @NonNull TextView tvMoneyTips,
      @NonNull CustomDrawableSizeTextView tvName, @NonNull RecyclerView userPanel,
      @NonNull UserAvatarWithDecorationView vAvatar, @NonNull View vBottomBg,
      @NonNull View vLeftBg, @NonNull View vPanelBg) {
    this.rootView = rootView;
    this.ivLevelBg = ivLevelBg;
    this.ivPocket = ivPocket;
    this.ivPocketBg = ivPocketBg;
    this.tvMoneyTips = tvMoneyTips;
    this.tvName = tvName;
    this.userPanel = userPanel;
    this.vAvatar = vAvatar;
    this.vBottomBg = vBottomBg;
    this.vLeftBg = vLeftBg;
    this.vPanelBg = vPanelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ViewMeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_me_user_info, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the labeled block names the missing
    // view.
    int id;
    // A break from any lookup skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_pocket;
      ImageView ivPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivPocket == null) {
        break missingId;
      }

      id = R.id.iv_pocket_bg;
      ImageView ivPocketBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPocketBg == null) {
        break missingId;
      }

      id = R.id.tv_money_tips;
      TextView tvMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomDrawableSizeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_panel;
      RecyclerView userPanel = ViewBindings.findChildViewById(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      UserAvatarWithDecorationView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.v_left_bg;
      View vLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBg == null) {
        break missingId;
      }

      id = R.id.v_panel_bg;
      View vPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (vPanelBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even after all ten lookups succeed.
      return new ViewMeUserInfoBinding((ConstraintLayout) rootView, ivLevelBg, ivPocket, ivPocketBg,
          tvMoneyTips, tvName, userPanel, vAvatar, vBottomBg, vLeftBg, vPanelBg);
    }
    // Example: if iv_level_bg and iv_pocket are found but iv_pocket_bg is absent, id is
    // R.id.iv_pocket_bg at the break, its resource name goes into the message, and the seven later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
