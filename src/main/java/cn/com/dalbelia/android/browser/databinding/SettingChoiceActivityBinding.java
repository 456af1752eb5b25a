/*
 * Wraps the setting_choice_activity layout in an object holding typed, non-null references to its
 * root LinearLayout and twelve child views: a banner, its left image, a title, and three rows,
 * each made of a RelativeLayout, an ImageView and a TextView. Callers get an instance either from
 * inflate, which loads the layout and passes its root to bind, or from bind on a view tree that is
 * already inflated. bind resolves all twelve children before it calls the private constructor, so
 * no instance ever has an unresolved field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SettingChoiceActivityBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  /**
   * The view found under app_top_banner_left_text is assigned to this type in bind. A view of
   * another class there fails with ClassCastException instead of a null.
   */
  @NonNull
  public final AppCompatImageView appTopBannerLeftText;

  @NonNull
  public final ImageView choiceImg1;

  @NonNull
  public final ImageView choiceImg2;

  @NonNull
  public final ImageView choiceImg3;

  @NonNull
  public final RelativeLayout choiceLayout1;

  @NonNull
  public final RelativeLayout choiceLayout2;

  @NonNull
  public final RelativeLayout choiceLayout3;

  @NonNull
  public final TextView choiceTv1;

  @NonNull
  public final TextView choiceTv2;

  @NonNull
  public final TextView choiceTv3;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this signature and the call in bind together.
   */
  private SettingChoiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull AppCompatImageView appTopBannerLeftText,
      @NonNull ImageView choiceImg1, @NonNull ImageView choiceImg2, @NonNull ImageView choiceImg3,
      @NonNull RelativeLayout choiceLayout1, @NonNull RelativeLayout choiceLayout2,
      @NonNull RelativeLayout choiceLayout3, @NonNull TextView choiceTv1,
      @NonNull TextView choiceTv2, @NonNull TextView choiceTv3, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.choiceImg1 = choiceImg1;
    this.choiceImg2 = choiceImg2;
    this.choiceImg3 = choiceImg3;
    this.choiceLayout1 = choiceLayout1;
    this.choiceLayout2 = choiceLayout2;
    this.choiceLayout3 = choiceLayout3;
    this.choiceTv1 = choiceTv1;
    this.choiceTv2 = choiceTv2;
    this.choiceTv3 = choiceTv3;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching under this method's control, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.setting_choice_activity, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChoiceActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID in id before searching. When a lookup returns null and breaks out of
    // the block, id still names the view that was not found.
    missingId: {
      id = R.id.app_setting_banner;
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so only the earliest absent view is reported. For
      // example, if both choice_img2 and choice_tv3 are gone, the break at choice_img2 fires and
      // the later lookups never run.
      id = R.id.app_top_banner_left_text;
      AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.choice_img1;
      ImageView choiceImg1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg1 == null) {
        break missingId;
      }

      id = R.id.choice_img2;
      ImageView choiceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg2 == null) {
        break missingId;
      }

      id = R.id.choice_img3;
      ImageView choiceImg3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceImg3 == null) {
        break missingId;
      }

      id = R.id.choice_layout1;
      RelativeLayout choiceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout1 == null) {
        break missingId;
      }

      id = R.id.choice_layout2;
      RelativeLayout choiceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout2 == null) {
        break missingId;
      }

      id = R.id.choice_layout3;
      RelativeLayout choiceLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout3 == null) {
        break missingId;
      }

      id = R.id.choice_tv1;
      TextView choiceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv1 == null) {
        break missingId;
      }

      id = R.id.choice_tv2;
      TextView choiceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv2 == null) {
        break missingId;
      }

      id = R.id.choice_tv3;
      TextView choiceTv3 = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv3 == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the inflated root
      // to be a LinearLayout.
      return new SettingChoiceActivityBinding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, choiceImg1, choiceImg2, choiceImg3, choiceLayout1, choiceLayout2,
          choiceLayout3, choiceTv1, choiceTv2, choiceTv3, textViewTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with id/ and
    // the entry name, such as id/choice_tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
