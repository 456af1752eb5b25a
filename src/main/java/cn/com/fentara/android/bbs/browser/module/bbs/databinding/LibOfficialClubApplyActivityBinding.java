/*
 * Binds the views of the club apply layout to typed fields so callers can reach them without
 * repeated lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and hand its root to bind, or call bind directly on a root view they already hold. bind
 * looks up twelve child views by resource ID in a fixed order and builds the instance only once
 * every one is found. The first missing view ends the lookup with an exception naming its
 * resource. All fields are final and set once in the private constructor, so the holder never
 * changes after bind returns.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Every public field is non-null once an instance exists, because the only path to the constructor
 * runs after all lookups have succeeded.
 */
public final class LibOfficialClubApplyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQqCode;

  @NonNull
  public final TextView officialClubApplyAddress;

  @NonNull
  public final Button officialClubApplyCommit;

  @NonNull
  public final RadioButton officialClubApplyGenderFemale;

  @NonNull
  public final RadioGroup officialClubApplyGenderGroup;

  @NonNull
  public final RadioButton officialClubApplyGenderMale;

  @NonNull
  public final TextView officialClubApplyQualifi;

  @NonNull
  public final TextView officialClubApplyQualification;

  @NonNull
  public final TextView officialClubApplyTopBack;

  @NonNull
  public final RelativeLayout officialClubApplyTopLayout;

  @NonNull
  public final TextView officialClubApplyTopTitle;

  @NonNull
  public final EditText officialClubApplyUsername;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private LibOfficialClubApplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etQqCode, @NonNull TextView officialClubApplyAddress,
      @NonNull Button officialClubApplyCommit, @NonNull RadioButton officialClubApplyGenderFemale,
      @NonNull RadioGroup officialClubApplyGenderGroup,
      @NonNull RadioButton officialClubApplyGenderMale, @NonNull TextView officialClubApplyQualifi,
      @NonNull TextView officialClubApplyQualification, @NonNull TextView officialClubApplyTopBack,
      @NonNull RelativeLayout officialClubApplyTopLayout,
      @NonNull TextView officialClubApplyTopTitle, @NonNull EditText officialClubApplyUsername) {
    this.rootView = rootView;
    this.etQqCode = etQqCode;
    this.officialClubApplyAddress = officialClubApplyAddress;
    this.officialClubApplyCommit = officialClubApplyCommit;
    this.officialClubApplyGenderFemale = officialClubApplyGenderFemale;
    this.officialClubApplyGenderGroup = officialClubApplyGenderGroup;
    this.officialClubApplyGenderMale = officialClubApplyGenderMale;
    this.officialClubApplyQualifi = officialClubApplyQualifi;
    this.officialClubApplyQualification = officialClubApplyQualification;
    this.officialClubApplyTopBack = officialClubApplyTopBack;
    this.officialClubApplyTopLayout = officialClubApplyTopLayout;
    this.officialClubApplyTopTitle = officialClubApplyTopTitle;
    this.officialClubApplyUsername = officialClubApplyUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibOfficialClubApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's XML layout
    // params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibOfficialClubApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent still supplies layout params for the
    // root, but attaching is left to the step below, so bind receives the layout's own root and
    // not the parent that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.lib_official_club_apply_activity, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException after the layout is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibOfficialClubApplyActivityBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the lookup that
    // failed.
    int id;
    // Each step sets id first and then searches the children of rootView; the first null result
    // breaks out of this block, skipping the constructor call, so a partial binding is never
    // built.
    missingId: {
      id = R.id.et_qqCode;
      EditText etQqCode = ViewBindings.findChildViewById(rootView, id);
      if (etQqCode == null) {
        break missingId;
      }

      id = R.id.official_club_apply_address;
      TextView officialClubApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyAddress == null) {
        break missingId;
      }

      id = R.id.official_club_apply_commit;
      Button officialClubApplyCommit = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyCommit == null) {
        break missingId;
      }

      id = R.id.official_club_apply_gender_female;
      RadioButton officialClubApplyGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyGenderFemale == null) {
        break missingId;
      }

      id = R.id.official_club_apply_gender_group;
      RadioGroup officialClubApplyGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyGenderGroup == null) {
        break missingId;
      }

      id = R.id.official_club_apply_gender_male;
      RadioButton officialClubApplyGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyGenderMale == null) {
        break missingId;
      }

      id = R.id.official_club_apply_qualifi;
      TextView officialClubApplyQualifi = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyQualifi == null) {
        break missingId;
      }

      id = R.id.official_club_apply_qualification;
      TextView officialClubApplyQualification = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyQualification == null) {
        break missingId;
      }

      id = R.id.official_club_apply_top_back;
      TextView officialClubApplyTopBack = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyTopBack == null) {
        break missingId;
      }

      id = R.id.official_club_apply_top_layout;
      RelativeLayout officialClubApplyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyTopLayout == null) {
        break missingId;
      }

      id = R.id.official_club_apply_top_title;
      TextView officialClubApplyTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyTopTitle == null) {
        break missingId;
      }

      id = R.id.official_club_apply_username;
      EditText officialClubApplyUsername = ViewBindings.findChildViewById(rootView, id);
      if (officialClubApplyUsername == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast means bind must be given a
      // LinearLayout root carrying these child IDs.
      return new LibOfficialClubApplyActivityBinding((LinearLayout) rootView, etQqCode,
          officialClubApplyAddress, officialClubApplyCommit, officialClubApplyGenderFemale,
          officialClubApplyGenderGroup, officialClubApplyGenderMale, officialClubApplyQualifi,
          officialClubApplyQualification, officialClubApplyTopBack, officialClubApplyTopLayout,
          officialClubApplyTopTitle, officialClubApplyUsername);
    }
    // Turns the failed ID into its package-qualified resource name for the message; for example,
    // if et_qqCode is absent, the first break leaves id at R.id.et_qqCode and the exception names
    // that entry, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
