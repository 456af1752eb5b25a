/*
 * Binds the infor_center_system_conyrol2 layout to typed fields, one per child view that has an
 * ID, so callers reach each widget without their own findViewById calls. Callers either call
 * inflate, which inflates the layout and passes its root to bind, or call bind on a view tree they
 * already hold. bind looks up all 56 required children under the root and hands them, with the
 * root, to the private constructor, which stores them in final fields. A missing child makes bind
 * throw instead of returning a partial binding, and getRoot returns the root LinearLayout that
 * bind was given.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances hold nothing but final view references fixed at construction, so each binding mirrors
 * exactly the view tree that bind was called on; a second inflation of the layout needs a second
 * instance.
 */
public final class InforCenterSystemConyrol2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout only after every child
   * has been found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named from its layout ID by dropping underscores and capitalising the
   * letter after each one; for example app_setting_banner becomes appSettingBanner and
   * textView_chucun_1 becomes textViewChucun1.
   */
  @NonNull
  public final RelativeLayout appSettingBanner;

  @NonNull
  public final FrameLayout appTopBannerLeftText;

  /**
   * The ten arrow fields come from IDs of the form arrow_<name>. findChildViewById casts to the
   * declared type, so a layout element with one of these IDs that is not an ImageView makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView arrowChucun;

  @NonNull
  public final ImageView arrowDingwei;

  @NonNull
  public final ImageView arrowHoutai;

  @NonNull
  public final ImageView arrowMackefeng;

  @NonNull
  public final ImageView arrowMic;

  @NonNull
  public final ImageView arrowPhone;

  @NonNull
  public final ImageView arrowPhoto;

  @NonNull
  public final ImageView arrowRili;

  @NonNull
  public final ImageView arrowXunfu;

  @NonNull
  public final ImageView arrowYingyong;

  /**
   * The ten RelativeLayout fields ending in Layout follow two ID forms, <name>_layout as in
   * houtai_layout and textView_<name>_layout as in textView_chucun_layout; each field name keeps
   * whichever form its ID uses.
   */
  @NonNull
  public final RelativeLayout houtaiLayout;

  /**
   * Declared as plain View, so a widget of any type carrying the ID line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final RelativeLayout mackefengLayout;

  /**
   * Comes from mic1_title and does not follow the textView_<name>_1 pattern used by siblings such
   * as textViewPhone1.
   */
  @NonNull
  public final TextView mic1Title;

  @NonNull
  public final RelativeLayout micLayout;

  @NonNull
  public final RelativeLayout riliLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewChucun;

  @NonNull
  public final TextView textViewChucun1;

  @NonNull
  public final RelativeLayout textViewChucunLayout;

  @NonNull
  public final TextView textViewDingwei;

  @NonNull
  public final TextView textViewDingwei1;

  @NonNull
  public final RelativeLayout textViewDingweiLayout;

  @NonNull
  public final TextView textViewHoutai;

  @NonNull
  public final TextView textViewHoutai1;

  @NonNull
  public final TextView textViewMackefeng;

  @NonNull
  public final TextView textViewMackefeng1;

  @NonNull
  public final TextView textViewMic;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewPhone1;

  @NonNull
  public final RelativeLayout textViewPhoneLayout;

  @NonNull
  public final TextView textViewPhoto;

  @NonNull
  public final TextView textViewPhoto1;

  @NonNull
  public final RelativeLayout textViewPhotoLayout;

  @NonNull
  public final TextView textViewRili;

  /**
   * Carries the suffix 2 because its ID is textView_rili_2; there is no textViewRili1 field.
   */
  @NonNull
  public final TextView textViewRili2;

  /**
   * Unlike the per-name TextView groups, this one has no _1 or _layout counterpart.
   */
  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewXunfu;

  @NonNull
  public final TextView textViewXunfu1;

  @NonNull
  public final TextView textViewYingyong;

  @NonNull
  public final TextView textViewYingyong1;

  /**
   * The ten textview...On fields come from IDs spelled textview_<name>_on with a lowercase v, so
   * they are separate views from the textView_<name> fields: textviewChucunOn and textViewChucun
   * refer to different widgets.
   */
  @NonNull
  public final TextView textviewChucunOn;

  @NonNull
  public final TextView textviewDingweiOn;

  @NonNull
  public final TextView textviewHoutaiOn;

  @NonNull
  public final TextView textviewMackefengOn;

  @NonNull
  public final TextView textviewMicOn;

  @NonNull
  public final TextView textviewPhoneOn;

  @NonNull
  public final TextView textviewPhotoOn;

  @NonNull
  public final TextView textviewRiliOn;

  @NonNull
  public final TextView textviewXunfuOn;

  @NonNull
  public final TextView textviewYingyongOn;

  @NonNull
  public final RelativeLayout xunfuLayout;

  @NonNull
  public final RelativeLayout yingyongLayout;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share the type TextView
   * or RelativeLayout, so the argument list in bind must match this order position by position;
   * swapping two same-typed arguments still compiles but puts one widget into another's field.
   */
  private InforCenterSystemConyrol2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull FrameLayout appTopBannerLeftText,
      @NonNull ImageView arrowChucun, @NonNull ImageView arrowDingwei,
      @NonNull ImageView arrowHoutai, @NonNull ImageView arrowMackefeng, @NonNull ImageView arrowMic,
      @NonNull ImageView arrowPhone, @NonNull ImageView arrowPhoto, @NonNull ImageView arrowRili,
      @NonNull ImageView arrowXunfu, @NonNull ImageView arrowYingyong,
      @NonNull RelativeLayout houtaiLayout, @NonNull View line,
      @NonNull LinearLayout linearLayoutMain, @NonNull RelativeLayout mackefengLayout,
      @NonNull TextView mic1Title, @NonNull RelativeLayout micLayout,
      @NonNull RelativeLayout riliLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewChucun, @NonNull TextView textViewChucun1,
      @NonNull RelativeLayout textViewChucunLayout, @NonNull TextView textViewDingwei,
      @NonNull TextView textViewDingwei1, @NonNull RelativeLayout textViewDingweiLayout,
      @NonNull TextView textViewHoutai, @NonNull TextView textViewHoutai1,
      @NonNull TextView textViewMackefeng, @NonNull TextView textViewMackefeng1,
      @NonNull TextView textViewMic, @NonNull TextView textViewPhone,
      @NonNull TextView textViewPhone1, @NonNull RelativeLayout textViewPhoneLayout,
      @NonNull TextView textViewPhoto, @NonNull TextView textViewPhoto1,
      @NonNull RelativeLayout textViewPhotoLayout, @NonNull TextView textViewRili,
      @NonNull TextView textViewRili2, @NonNull TextView textViewTitle,
      @NonNull TextView textViewXunfu, @NonNull TextView textViewXunfu1,
      @NonNull TextView textViewYingyong, @NonNull TextView textViewYingyong1,
      @NonNull TextView textviewChucunOn, @NonNull TextView textviewDingweiOn,
      @NonNull TextView textviewHoutaiOn, @NonNull TextView textviewMackefengOn,
      @NonNull TextView textviewMicOn, @NonNull TextView textviewPhoneOn,
      @NonNull TextView textviewPhotoOn, @NonNull TextView textviewRiliOn,
      @NonNull TextView textviewXunfuOn, @NonNull TextView textviewYingyongOn,
      @NonNull RelativeLayout xunfuLayout, @NonNull RelativeLayout yingyongLayout) {
    // Plain stores with no null checks; the @NonNull contract holds because bind reaches the
    // constructor only after every lookup returned a non-null view.
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.arrowChucun = arrowChucun;
    this.arrowDingwei = arrowDingwei;
    this.arrowHoutai = arrowHoutai;
    this.arrowMackefeng = arrowMackefeng;
    this.arrowMic = arrowMic;
    this.arrowPhone = arrowPhone;
    this.arrowPhoto = arrowPhoto;
    this.arrowRili = arrowRili;
    this.arrowXunfu = arrowXunfu;
    this.arrowYingyong = arrowYingyong;
    this.houtaiLayout = houtaiLayout;
    this.line = line;
    this.linearLayoutMain = linearLayoutMain;
    this.mackefengLayout = mackefengLayout;
    this.mic1Title = mic1Title;
    this.micLayout = micLayout;
    this.riliLayout = riliLayout;
    this.scrollView = scrollView;
    this.textViewChucun = textViewChucun;
    this.textViewChucun1 = textViewChucun1;
    this.textViewChucunLayout = textViewChucunLayout;
    this.textViewDingwei = textViewDingwei;
    this.textViewDingwei1 = textViewDingwei1;
    this.textViewDingweiLayout = textViewDingweiLayout;
    this.textViewHoutai = textViewHoutai;
    this.textViewHoutai1 = textViewHoutai1;
    this.textViewMackefeng = textViewMackefeng;
    this.textViewMackefeng1 = textViewMackefeng1;
    this.textViewMic = textViewMic;
    this.textViewPhone = textViewPhone;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhoneLayout = textViewPhoneLayout;
    this.textViewPhoto = textViewPhoto;
    this.textViewPhoto1 = textViewPhoto1;
    this.textViewPhotoLayout = textViewPhotoLayout;
    this.textViewRili = textViewRili;
    this.textViewRili2 = textViewRili2;
    this.textViewTitle = textViewTitle;
    this.textViewXunfu = textViewXunfu;
    this.textViewXunfu1 = textViewXunfu1;
    this.textViewYingyong = textViewYingyong;
    this.textViewYingyong1 = textViewYingyong1;
    this.textviewChucunOn = textviewChucunOn;
    this.textviewDingweiOn = textviewDingweiOn;
    this.textviewHoutaiOn = textviewHoutaiOn;
    this.textviewMackefengOn = textviewMackefengOn;
    this.textviewMicOn = textviewMicOn;
    this.textviewPhoneOn = textviewPhoneOn;
    this.textviewPhotoOn = textviewPhotoOn;
    this.textviewRiliOn = textviewRiliOn;
    this.textviewXunfuOn = textviewXunfuOn;
    this.textviewYingyongOn = textviewYingyongOn;
    this.xunfuLayout = xunfuLayout;
    this.yingyongLayout = yingyongLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static InforCenterSystemConyrol2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters for the
    // root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterSystemConyrol2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it create layout
    // parameters suited to that parent's type. A true attachToParent requires a non-null parent,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.infor_center_system_conyrol2, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind throws for a missing child the inflated
      // view is already inside parent.
      parent.addView(root);
    }
    // All child lookups happen in bind; inflate adds nothing beyond inflation and the optional
    // attachment.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. ViewBindings.findChildViewById searches the children
   * of rootView and their descendants, not rootView itself, and returns null when no view there
   * has the ID.
   */
  @NonNull
  public static InforCenterSystemConyrol2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error step with id
    // still holding the ID that failed. Lookups run in ascending order of ID name, so if both
    // arrow_mic and line are absent, arrow_mic is checked first and is the one reported.
    missingId: {
      // id is reassigned before every lookup; after a break the error step reads this variable,
      // not the local view, so each lookup must set it before searching.
      id = R.id.app_setting_banner;
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      FrameLayout appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.arrow_chucun;
      ImageView arrowChucun = ViewBindings.findChildViewById(rootView, id);
      if (arrowChucun == null) {
        break missingId;
      }

      id = R.id.arrow_dingwei;
      ImageView arrowDingwei = ViewBindings.findChildViewById(rootView, id);
      if (arrowDingwei == null) {
        break missingId;
      }

      id = R.id.arrow_houtai;
      ImageView arrowHoutai = ViewBindings.findChildViewById(rootView, id);
      if (arrowHoutai == null) {
        break missingId;
      }

      id = R.id.arrow_mackefeng;
      ImageView arrowMackefeng = ViewBindings.findChildViewById(rootView, id);
      if (arrowMackefeng == null) {
        break missingId;
      }

      id = R.id.arrow_mic;
      ImageView arrowMic = ViewBindings.findChildViewById(rootView, id);
      if (arrowMic == null) {
        break missingId;
      }

      id = R.id.arrow_phone;
      ImageView arrowPhone = ViewBindings.findChildViewById(rootView, id);
      if (arrowPhone == null) {
        break missingId;
      }

      id = R.id.arrow_photo;
      ImageView arrowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (arrowPhoto == null) {
        break missingId;
      }

      id = R.id.arrow_rili;
      ImageView arrowRili = ViewBindings.findChildViewById(rootView, id);
      if (arrowRili == null) {
        break missingId;
      }

      id = R.id.arrow_xunfu;
      ImageView arrowXunfu = ViewBindings.findChildViewById(rootView, id);
      if (arrowXunfu == null) {
        break missingId;
      }

      id = R.id.arrow_yingyong;
      ImageView arrowYingyong = ViewBindings.findChildViewById(rootView, id);
      if (arrowYingyong == null) {
        break missingId;
      }

      id = R.id.houtai_layout;
      RelativeLayout houtaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (houtaiLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.mackefeng_layout;
      RelativeLayout mackefengLayout = ViewBindings.findChildViewById(rootView, id);
      if (mackefengLayout == null) {
        break missingId;
      }

      // mic1_title sorts before mic_layout because the digit 1 comes before the underscore in
      // character order, which is why this lookup precedes the one for micLayout.
      id = R.id.mic1_title;
      TextView mic1Title = ViewBindings.findChildViewById(rootView, id);
      if (mic1Title == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      RelativeLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.rili_layout;
      RelativeLayout riliLayout = ViewBindings.findChildViewById(rootView, id);
      if (riliLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView_chucun;
      TextView textViewChucun = ViewBindings.findChildViewById(rootView, id);
      if (textViewChucun == null) {
        break missingId;
      }

      id = R.id.textView_chucun_1;
      TextView textViewChucun1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewChucun1 == null) {
        break missingId;
      }

      id = R.id.textView_chucun_layout;
      RelativeLayout textViewChucunLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewChucunLayout == null) {
        break missingId;
      }

      id = R.id.textView_dingwei;
      TextView textViewDingwei = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingwei == null) {
        break missingId;
      }

      id = R.id.textView_dingwei_1;
      TextView textViewDingwei1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingwei1 == null) {
        break missingId;
      }

      id = R.id.textView_dingwei_layout;
      RelativeLayout textViewDingweiLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingweiLayout == null) {
        break missingId;
      }

      id = R.id.textView_houtai;
      TextView textViewHoutai = ViewBindings.findChildViewById(rootView, id);
      if (textViewHoutai == null) {
        break missingId;
      }

      id = R.id.textView_houtai_1;
      TextView textViewHoutai1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHoutai1 == null) {
        break missingId;
      }

      id = R.id.textView_mackefeng;
      TextView textViewMackefeng = ViewBindings.findChildViewById(rootView, id);
      if (textViewMackefeng == null) {
        break missingId;
      }

      id = R.id.textView_mackefeng_1;
      TextView textViewMackefeng1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMackefeng1 == null) {
        break missingId;
      }

      id = R.id.textView_mic;
      TextView textViewMic = ViewBindings.findChildViewById(rootView, id);
      if (textViewMic == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textView_phone_1;
      TextView textViewPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1 == null) {
        break missingId;
      }

      id = R.id.textView_phone_layout;
      RelativeLayout textViewPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneLayout == null) {
        break missingId;
      }

      id = R.id.textView_photo;
      TextView textViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoto == null) {
        break missingId;
      }

      id = R.id.textView_photo_1;
      TextView textViewPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoto1 == null) {
        break missingId;
      }

      id = R.id.textView_photo_layout;
      RelativeLayout textViewPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhotoLayout == null) {
        break missingId;
      }

      id = R.id.textView_rili;
      TextView textViewRili = ViewBindings.findChildViewById(rootView, id);
      if (textViewRili == null) {
        break missingId;
      }

      id = R.id.textView_rili_2;
      TextView textViewRili2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRili2 == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_xunfu;
      TextView textViewXunfu = ViewBindings.findChildViewById(rootView, id);
      if (textViewXunfu == null) {
        break missingId;
      }

      id = R.id.textView_xunfu_1;
      TextView textViewXunfu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewXunfu1 == null) {
        break missingId;
      }

      id = R.id.textView_yingyong;
      TextView textViewYingyong = ViewBindings.findChildViewById(rootView, id);
      if (textViewYingyong == null) {
        break missingId;
      }

      id = R.id.textView_yingyong_1;
      TextView textViewYingyong1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewYingyong1 == null) {
        break missingId;
      }

      // The lowercase textview_ IDs start here, after every textView_ ID, because uppercase V
      // sorts before lowercase v.
      id = R.id.textview_chucun_on;
      TextView textviewChucunOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewChucunOn == null) {
        break missingId;
      }

      id = R.id.textview_dingwei_on;
      TextView textviewDingweiOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewDingweiOn == null) {
        break missingId;
      }

      id = R.id.textview_houtai_on;
      TextView textviewHoutaiOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewHoutaiOn == null) {
        break missingId;
      }

      id = R.id.textview_mackefeng_on;
      TextView textviewMackefengOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewMackefengOn == null) {
        break missingId;
      }

      id = R.id.textview_mic_on;
      TextView textviewMicOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewMicOn == null) {
        break missingId;
      }

      id = R.id.textview_phone_on;
      TextView textviewPhoneOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneOn == null) {
        break missingId;
      }

      id = R.id.textview_photo_on;
      TextView textviewPhotoOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhotoOn == null) {
        break missingId;
      }

      id = R.id.textview_rili_on;
      TextView textviewRiliOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewRiliOn == null) {
        break missingId;
      }

      id = R.id.textview_xunfu_on;
      TextView textviewXunfuOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewXunfuOn == null) {
        break missingId;
      }

      id = R.id.textview_yingyong_on;
      TextView textviewYingyongOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewYingyongOn == null) {
        break missingId;
      }

      // xunfu_layout and yingyong_layout are looked up last since x and y sort after t.
      id = R.id.xunfu_layout;
      RelativeLayout xunfuLayout = ViewBindings.findChildViewById(rootView, id);
      if (xunfuLayout == null) {
        break missingId;
      }

      id = R.id.yingyong_layout;
      RelativeLayout yingyongLayout = ViewBindings.findChildViewById(rootView, id);
      if (yingyongLayout == null) {
        break missingId;
      }

      // Reached only when all 56 lookups succeeded. The root cast happens here, so a missing child
      // is reported before a root of the wrong type is noticed.
      return new InforCenterSystemConyrol2Binding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, arrowChucun, arrowDingwei, arrowHoutai, arrowMackefeng, arrowMic,
          arrowPhone, arrowPhoto, arrowRili, arrowXunfu, arrowYingyong, houtaiLayout, line,
          linearLayoutMain, mackefengLayout, mic1Title, micLayout, riliLayout, scrollView,
          textViewChucun, textViewChucun1, textViewChucunLayout, textViewDingwei, textViewDingwei1,
          textViewDingweiLayout, textViewHoutai, textViewHoutai1, textViewMackefeng,
          textViewMackefeng1, textViewMic, textViewPhone, textViewPhone1, textViewPhoneLayout,
          textViewPhoto, textViewPhoto1, textViewPhotoLayout, textViewRili, textViewRili2,
          textViewTitle, textViewXunfu, textViewXunfu1, textViewYingyong, textViewYingyong1,
          textviewChucunOn, textviewDingweiOn, textviewHoutaiOn, textviewMackefengOn, textviewMicOn,
          textviewPhoneOn, textviewPhotoOn, textviewRiliOn, textviewXunfuOn, textviewYingyongOn,
          xunfuLayout, yingyongLayout);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:id/entry
    // form, so the message names the layout ID rather than a number; for a missing line view the
    // name ends in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares it,
    // and it reaches the caller of inflate or bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
