/*
 * Wraps the activity_modify_personal_info layout, whose root is a LinearLayout, and holds its
 * thirteen child views in final fields so callers can use them without searching again. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by ID in a
 * fixed order and calls the private constructor only after every lookup has succeeded, so a
 * binding object never exists with a missing view. If a child is absent, bind throws a
 * NullPointerException that names that child's resource.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.form.FormOptionView;

public final class ActivityModifyPersonalInfoBinding implements ViewBinding {
  /**
   * Layout root handed out by getRoot; it is kept private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView close;

  /**
   * The FormOptionView fields are custom widgets taken from the layout; bind will not construct
   * the binding while any of them is missing.
   */
  @NonNull
  public final FormOptionView movArea;

  @NonNull
  public final FormOptionView movBirthday;

  @NonNull
  public final FormOptionView movGender;

  @NonNull
  public final FormOptionView movHasCar;

  @NonNull
  public final FormOptionView movId;

  @NonNull
  public final FormOptionView movNickname;

  @NonNull
  public final FormOptionView movProfile;

  @NonNull
  public final FormOptionView movUsername;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApplyTips;

  /**
   * Private, so the only way in is through bind, which has already checked every argument; the
   * constructor itself only stores the references.
   */
  private ActivityModifyPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView avatarIcon, @NonNull ImageView close,
      @NonNull FormOptionView movArea, @NonNull FormOptionView movBirthday,
      @NonNull FormOptionView movGender, @NonNull FormOptionView movHasCar,
      @NonNull FormOptionView movId, @NonNull FormOptionView movNickname,
      @NonNull FormOptionView movProfile, @NonNull FormOptionView movUsername,
      @NonNull TextView title, @NonNull TextView tvApplyTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.close = close;
    this.movArea = movArea;
    this.movBirthday = movBirthday;
    this.movGender = movGender;
    this.movHasCar = movHasCar;
    this.movId = movId;
    this.movNickname = movNickname;
    this.movProfile = movProfile;
    this.movUsername = movUsername;
    this.title = title;
    this.tvApplyTips = tvApplyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: a given parent is used only to produce matching layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_modify_personal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out on the first null leaves id
    // set to exactly the missing view. Lookups run in field order, so when several views are
    // absent only the first one is reported.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mov_area;
      FormOptionView movArea = ViewBindings.findChildViewById(rootView, id);
      if (movArea == null) {
        break missingId;
      }

      id = R.id.mov_birthday;
      FormOptionView movBirthday = ViewBindings.findChildViewById(rootView, id);
      if (movBirthday == null) {
        break missingId;
      }

      id = R.id.mov_gender;
      FormOptionView movGender = ViewBindings.findChildViewById(rootView, id);
      if (movGender == null) {
        break missingId;
      }

      id = R.id.mov_has_car;
      FormOptionView movHasCar = ViewBindings.findChildViewById(rootView, id);
      if (movHasCar == null) {
        break missingId;
      }

      id = R.id.mov_id;
      FormOptionView movId = ViewBindings.findChildViewById(rootView, id);
      if (movId == null) {
        break missingId;
      }

      id = R.id.mov_nickname;
      FormOptionView movNickname = ViewBindings.findChildViewById(rootView, id);
      if (movNickname == null) {
        break missingId;
      }

      id = R.id.mov_profile;
      FormOptionView movProfile = ViewBindings.findChildViewById(rootView, id);
      if (movProfile == null) {
        break missingId;
      }

      id = R.id.mov_username;
      FormOptionView movUsername = ViewBindings.findChildViewById(rootView, id);
      if (movUsername == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_apply_tips;
      TextView tvApplyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityModifyPersonalInfoBinding((LinearLayout) rootView, avatar, avatarIcon,
          close, movArea, movBirthday, movGender, movHasCar, movId, movNickname, movProfile,
          movUsername, title, tvApplyTips);
    }
    // Turns the numeric ID into its full resource name; for example, a missing mov_gender gives a
    // message ending in the app package followed by ":id/mov_gender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
