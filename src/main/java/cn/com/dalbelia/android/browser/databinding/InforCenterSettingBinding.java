/*
 * Collects the views of the infor_center_setting layout into one object, so callers can reach each
 * view through a public final field instead of looking it up again. Callers either use one of the
 * inflate overloads, which build the view tree and pass its root to bind, or call bind directly on
 * a tree that already exists. bind looks up each expected id under that root in a fixed order.
 * Only when every lookup succeeds does it call the private constructor, which stores each
 * reference once. If a lookup fails, no binding is returned and a NullPointerException names the
 * first id that was not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The constructor is private, so bind is the only way to get an instance, and bind checks every
 * view for null first. As a result, each field of a returned binding refers to a real view, and
 * being final, it never changes afterwards.
 */
public final class InforCenterSettingBinding implements ViewBinding {
  /**
   * The top of the bound tree. It is the same object bind received, cast to LinearLayout, and it
   * is kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from a lookup in bind that was checked against null, so callers
   * can use it without a null check. A field's name comes from its id with the underscores dropped
   * and the next character capitalized. For example, imageView_right_account becomes
   * imageViewRightAccount, and textView_hengfu_1 becomes textViewHengfu1.
   */
  @NonNull
  public final RelativeLayout appSettingBanner;

  @NonNull
  public final ImageView appSettingSinaAuthed;

  @NonNull
  public final ImageView appSettingSinaDefault;

  @NonNull
  public final ImageView appSettingTencentAuthed;

  @NonNull
  public final ImageView appSettingTencentDefault;

  /**
   * Held as a FrameLayout even though the name ends in Text. The declared type, not the name,
   * decides what the lookup in bind must find.
   */
  @NonNull
  public final FrameLayout appTopBannerLeftText;

  @NonNull
  public final FrameLayout frameLayoutSina;

  /**
   * Held as a FrameLayout, not an image view, so image calls on it will not compile.
   */
  @NonNull
  public final FrameLayout hengfuImg;

  @NonNull
  public final ImageView imageViewHaveNew;

  @NonNull
  public final ImageView imageViewRight1;

  @NonNull
  public final ImageView imageViewRightAccount;

  @NonNull
  public final ImageView imageViewRightAddress;

  @NonNull
  public final ImageView imageViewRightBindMark;

  @NonNull
  public final ImageView imageViewRightCache;

  @NonNull
  public final ImageView imageViewRightCheckAbout;

  @NonNull
  public final ImageView imageViewRightCheckUpdate;

  @NonNull
  public final ImageView imageViewRightSize;

  /**
   * Held as a TextView despite the imageView prefix, so image-specific calls on it will not
   * compile.
   */
  @NonNull
  public final TextView imageViewRightWifiClose;

  @NonNull
  public final RelativeLayout layoutDebug;

  @NonNull
  public final RelativeLayout layoutDsBridge;

  @NonNull
  public final RelativeLayout layoutDsBridgeInput;

  @NonNull
  public final RelativeLayout layoutFlutter;

  @NonNull
  public final RelativeLayout layoutHotfix;

  /**
   * Held as a plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * Held as a TextView, so a click handler or text update can be set on it directly.
   */
  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView pushClose;

  @NonNull
  public final TextView pushDetail;

  @NonNull
  public final TextView pushOpen;

  /**
   * Held as a CheckBox, so its checked state can be read and set directly, unlike the FrameLayout
   * fields whose ids also end in img.
   */
  @NonNull
  public final CheckBox recommendImg;

  @NonNull
  public final RelativeLayout relativeLayoutAbout;

  @NonNull
  public final RelativeLayout relativeLayoutAccount;

  @NonNull
  public final RelativeLayout relativeLayoutAddress;

  @NonNull
  public final RelativeLayout relativeLayoutBind;

  @NonNull
  public final RelativeLayout relativeLayoutCache;

  @NonNull
  public final RelativeLayout relativeLayoutCheckUpdate;

  @NonNull
  public final RelativeLayout relativeLayoutComplain;

  @NonNull
  public final RelativeLayout relativeLayoutHelp;

  @NonNull
  public final RelativeLayout relativeLayoutHengfu;

  @NonNull
  public final RelativeLayout relativeLayoutP;

  @NonNull
  public final RelativeLayout relativeLayoutPersonPrivate;

  @NonNull
  public final RelativeLayout relativeLayoutPersonPublic;

  @NonNull
  public final RelativeLayout relativeLayoutPrivate;

  @NonNull
  public final RelativeLayout relativeLayoutPush;

  @NonNull
  public final RelativeLayout relativeLayoutRecommend;

  @NonNull
  public final RelativeLayout relativeLayoutRecommend5284;

  @NonNull
  public final RelativeLayout relativeLayoutShare;

  @NonNull
  public final RelativeLayout relativeLayoutSize;

  @NonNull
  public final RelativeLayout relativeLayoutSystemList;

  @NonNull
  public final RelativeLayout relativeLayoutWifi;

  /**
   * The lowercase "l" in "layout" follows the id relativelayout_system_controls. It is a different
   * field from relativeLayoutSystemList, which has the usual casing.
   */
  @NonNull
  public final RelativeLayout relativelayoutSystemControls;

  /**
   * Typed as the AndroidX NestedScrollView, not the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout shareImg;

  @NonNull
  public final TextView textViewBind;

  @NonNull
  public final TextView textViewCache;

  @NonNull
  public final TextView textViewHengfu1;

  @NonNull
  public final TextView textViewHengfu2;

  @NonNull
  public final TextView textViewHengfuClose;

  @NonNull
  public final TextView textViewHengfuOpen;

  @NonNull
  public final TextView textViewRecommend1;

  @NonNull
  public final TextView textViewRecommend2;

  @NonNull
  public final TextView textViewShareClose;

  @NonNull
  public final TextView textViewShareOpen;

  @NonNull
  public final TextView textViewSize;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitleAbout;

  @NonNull
  public final TextView textViewTitleAccount;

  @NonNull
  public final TextView textViewTitleAddress;

  @NonNull
  public final TextView textViewTitleCache;

  @NonNull
  public final TextView textViewTitleCheckResult;

  @NonNull
  public final TextView textViewTitleCheckUpdate;

  @NonNull
  public final TextView textViewTitlePush;

  @NonNull
  public final TextView textViewTitleShare;

  @NonNull
  public final TextView textViewTitleSize;

  @NonNull
  public final TextView textViewTitleWifi;

  @NonNull
  public final TextView textViewWifiClose;

  @NonNull
  public final TextView videoWifiClose;

  @NonNull
  public final FrameLayout videoWifiImg;

  @NonNull
  public final TextView videoWifiOpen;

  /**
   * The last field. The order of the fields matches the order of the constructor parameters and
   * the order of the lookups in bind.
   */
  @NonNull
  public final FrameLayout wifiImg;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations.
   * Because many neighbouring parameters share a type, swapping two of them still compiles but
   * binds the wrong views. Adding a view therefore means adding, in matching places, a field, a
   * parameter, an assignment, a lookup in bind and an argument in bind's constructor call.
   */
  private InforCenterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull ImageView appSettingSinaAuthed,
      @NonNull ImageView appSettingSinaDefault, @NonNull ImageView appSettingTencentAuthed,
      @NonNull ImageView appSettingTencentDefault, @NonNull FrameLayout appTopBannerLeftText,
      @NonNull FrameLayout frameLayoutSina, @NonNull FrameLayout hengfuImg,
      @NonNull ImageView imageViewHaveNew, @NonNull ImageView imageViewRight1,
      @NonNull ImageView imageViewRightAccount, @NonNull ImageView imageViewRightAddress,
      @NonNull ImageView imageViewRightBindMark, @NonNull ImageView imageViewRightCache,
      @NonNull ImageView imageViewRightCheckAbout, @NonNull ImageView imageViewRightCheckUpdate,
      @NonNull ImageView imageViewRightSize, @NonNull TextView imageViewRightWifiClose,
      @NonNull RelativeLayout layoutDebug, @NonNull RelativeLayout layoutDsBridge,
      @NonNull RelativeLayout layoutDsBridgeInput, @NonNull RelativeLayout layoutFlutter,
      @NonNull RelativeLayout layoutHotfix, @NonNull View line,
      @NonNull LinearLayout linearLayoutMain, @NonNull TextView logoutBtn,
      @NonNull TextView pushClose, @NonNull TextView pushDetail, @NonNull TextView pushOpen,
      @NonNull CheckBox recommendImg, @NonNull RelativeLayout relativeLayoutAbout,
      @NonNull RelativeLayout relativeLayoutAccount, @NonNull RelativeLayout relativeLayoutAddress,
      @NonNull RelativeLayout relativeLayoutBind, @NonNull RelativeLayout relativeLayoutCache,
      @NonNull RelativeLayout relativeLayoutCheckUpdate,
      @NonNull RelativeLayout relativeLayoutComplain, @NonNull RelativeLayout relativeLayoutHelp,
      @NonNull RelativeLayout relativeLayoutHengfu, @NonNull RelativeLayout relativeLayoutP,
      @NonNull RelativeLayout relativeLayoutPersonPrivate,
      @NonNull RelativeLayout relativeLayoutPersonPublic,
      @NonNull RelativeLayout relativeLayoutPrivate, @NonNull RelativeLayout relativeLayoutPush,
      @NonNull RelativeLayout relativeLayoutRecommend,
      @NonNull RelativeLayout relativeLayoutRecommend5284,
      @NonNull RelativeLayout relativeLayoutShare, @NonNull RelativeLayout relativeLayoutSize,
      @NonNull RelativeLayout relativeLayoutSystemList, @NonNull RelativeLayout relativeLayoutWifi,
      @NonNull RelativeLayout relativelayoutSystemControls, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout shareImg, @NonNull TextView textViewBind,
      @NonNull TextView textViewCache, @NonNull TextView textViewHengfu1,
      @NonNull TextView textViewHengfu2, @NonNull TextView textViewHengfuClose,
      @NonNull TextView textViewHengfuOpen, @NonNull TextView textViewRecommend1,
      @NonNull TextView textViewRecommend2, @NonNull TextView textViewShareClose,
      @NonNull TextView textViewShareOpen, @NonNull TextView textViewSize,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitle1,
      @NonNull TextView textViewTitleAbout, @NonNull TextView textViewTitleAccount,
      @NonNull TextView textViewTitleAddress, @NonNull TextView textViewTitleCache,
      @NonNull TextView textViewTitleCheckResult, @NonNull TextView textViewTitleCheckUpdate,
      @NonNull TextView textViewTitlePush, @NonNull TextView textViewTitleShare,
      @NonNull TextView textViewTitleSize, @NonNull TextView textViewTitleWifi,
      @NonNull TextView textViewWifiClose, @NonNull TextView videoWifiClose,
      @NonNull FrameLayout videoWifiImg, @NonNull TextView videoWifiOpen,
      @NonNull FrameLayout wifiImg) {
    // Plain assignments with no checks. The @NonNull promise on each parameter depends on bind
    // having rejected null for every one of them before this call.
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appSettingSinaAuthed = appSettingSinaAuthed;
    this.appSettingSinaDefault = appSettingSinaDefault;
    this.appSettingTencentAuthed = appSettingTencentAuthed;
    this.appSettingTencentDefault = appSettingTencentDefault;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.frameLayoutSina = frameLayoutSina;
    this.hengfuImg = hengfuImg;
    this.imageViewHaveNew = imageViewHaveNew;
    this.imageViewRight1 = imageViewRight1;
    this.imageViewRightAccount = imageViewRightAccount;
    this.imageViewRightAddress = imageViewRightAddress;
    this.imageViewRightBindMark = imageViewRightBindMark;
    this.imageViewRightCache = imageViewRightCache;
    this.imageViewRightCheckAbout = imageViewRightCheckAbout;
    this.imageViewRightCheckUpdate = imageViewRightCheckUpdate;
    this.imageViewRightSize = imageViewRightSize;
    this.imageViewRightWifiClose = imageViewRightWifiClose;
    this.layoutDebug = layoutDebug;
    this.layoutDsBridge = layoutDsBridge;
    this.layoutDsBridgeInput = layoutDsBridgeInput;
    this.layoutFlutter = layoutFlutter;
    this.layoutHotfix = layoutHotfix;
    this.line = line;
    this.linearLayoutMain = linearLayoutMain;
    this.logoutBtn = logoutBtn;
    this.pushClose = pushClose;
    this.pushDetail = pushDetail;
    this.pushOpen = pushOpen;
    this.recommendImg = recommendImg;
    this.relativeLayoutAbout = relativeLayoutAbout;
    this.relativeLayoutAccount = relativeLayoutAccount;
    this.relativeLayoutAddress = relativeLayoutAddress;
    this.relativeLayoutBind = relativeLayoutBind;
    this.relativeLayoutCache = relativeLayoutCache;
    this.relativeLayoutCheckUpdate = relativeLayoutCheckUpdate;
    this.relativeLayoutComplain = relativeLayoutComplain;
    this.relativeLayoutHelp = relativeLayoutHelp;
    this.relativeLayoutHengfu = relativeLayoutHengfu;
    this.relativeLayoutP = relativeLayoutP;
    this.relativeLayoutPersonPrivate = relativeLayoutPersonPrivate;
    this.relativeLayoutPersonPublic = relativeLayoutPersonPublic;
    this.relativeLayoutPrivate = relativeLayoutPrivate;
    this.relativeLayoutPush = relativeLayoutPush;
    this.relativeLayoutRecommend = relativeLayoutRecommend;
    this.relativeLayoutRecommend5284 = relativeLayoutRecommend5284;
    this.relativeLayoutShare = relativeLayoutShare;
    this.relativeLayoutSize = relativeLayoutSize;
    this.relativeLayoutSystemList = relativeLayoutSystemList;
    this.relativeLayoutWifi = relativeLayoutWifi;
    this.relativelayoutSystemControls = relativelayoutSystemControls;
    this.scrollView = scrollView;
    this.shareImg = shareImg;
    this.textViewBind = textViewBind;
    this.textViewCache = textViewCache;
    this.textViewHengfu1 = textViewHengfu1;
    this.textViewHengfu2 = textViewHengfu2;
    this.textViewHengfuClose = textViewHengfuClose;
    this.textViewHengfuOpen = textViewHengfuOpen;
    this.textViewRecommend1 = textViewRecommend1;
    this.textViewRecommend2 = textViewRecommend2;
    this.textViewShareClose = textViewShareClose;
    this.textViewShareOpen = textViewShareOpen;
    this.textViewSize = textViewSize;
    this.textViewTitle = textViewTitle;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitleAbout = textViewTitleAbout;
    this.textViewTitleAccount = textViewTitleAccount;
    this.textViewTitleAddress = textViewTitleAddress;
    this.textViewTitleCache = textViewTitleCache;
    this.textViewTitleCheckResult = textViewTitleCheckResult;
    this.textViewTitleCheckUpdate = textViewTitleCheckUpdate;
    this.textViewTitlePush = textViewTitlePush;
    this.textViewTitleShare = textViewTitleShare;
    this.textViewTitleSize = textViewTitleSize;
    this.textViewTitleWifi = textViewTitleWifi;
    this.textViewWifiClose = textViewWifiClose;
    this.videoWifiClose = videoWifiClose;
    this.videoWifiImg = videoWifiImg;
    this.videoWifiOpen = videoWifiOpen;
    // After this line every field is set, and nothing in the class writes to them again.
    this.wifiImg = wifiImg;
  }

  /**
   * Meets the ViewBinding contract with the narrower return type LinearLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object on every call. It does not re-inflate the layout or search for
    // it again.
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no container to turn the root's own layout
   * attributes into layout parameters, and the returned root is attached nowhere, so the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static InforCenterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever reaching addView in the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root. When attachToParent
   * is true, parent must be non-null, because it is dereferenced to call addView.
   */
  @NonNull
  public static InforCenterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. With attachToRoot set to true, the inflater would return the
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.infor_center_setting, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own view while still
    // placing it in parent. The layout parameters from the inflate call are kept when it is added.
    if (attachToParent) {
      // Runs before bind. If attachToParent is true and a required id is missing, the view is
      // already in parent when bind throws.
      parent.addView(root);
    }
    // A missing id or a root of the wrong type shows up here as an exception from bind, not as a
    // binding with empty fields.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree whose root is a LinearLayout and contains every listed id. It
   * neither inflates nor attaches anything. Each call repeats all lookups from scratch with
   * nothing cached, and a new binding is returned each time.
   */
  @NonNull
  public static InforCenterSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A labeled block rather than a loop. Any check can leave it with break, which skips the
    // remaining lookups and the constructor call and falls through to the exception code. A
    // successful run returns from inside the block and never reaches that code.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that was just not
      // found. For example, if the banner layout is missing, the break happens right after this
      // lookup with id equal to R.id.app_setting_banner, and the message ends with that entry's
      // name.
      id = R.id.app_setting_banner;
      // findChildViewById is generic and returns the type of the variable it is assigned to. A
      // view of an unrelated class under this id therefore fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      id = R.id.app_setting_sina_authed;
      ImageView appSettingSinaAuthed = ViewBindings.findChildViewById(rootView, id);
      if (appSettingSinaAuthed == null) {
        break missingId;
      }

      id = R.id.app_setting_sina_default;
      ImageView appSettingSinaDefault = ViewBindings.findChildViewById(rootView, id);
      if (appSettingSinaDefault == null) {
        break missingId;
      }

      id = R.id.app_setting_tencent_authed;
      ImageView appSettingTencentAuthed = ViewBindings.findChildViewById(rootView, id);
      if (appSettingTencentAuthed == null) {
        break missingId;
      }

      id = R.id.app_setting_tencent_default;
      ImageView appSettingTencentDefault = ViewBindings.findChildViewById(rootView, id);
      if (appSettingTencentDefault == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      FrameLayout appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.frameLayout_sina;
      FrameLayout frameLayoutSina = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSina == null) {
        break missingId;
      }

      // Must be a FrameLayout or a subclass to pass the cast. The same holds for the later ids
      // ending in img, except recommend_img, which must be a CheckBox.
      id = R.id.hengfu_img;
      FrameLayout hengfuImg = ViewBindings.findChildViewById(rootView, id);
      if (hengfuImg == null) {
        break missingId;
      }

      id = R.id.imageView_have_new;
      ImageView imageViewHaveNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHaveNew == null) {
        break missingId;
      }

      id = R.id.imageView_right1;
      ImageView imageViewRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight1 == null) {
        break missingId;
      }

      id = R.id.imageView_right_account;
      ImageView imageViewRightAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightAccount == null) {
        break missingId;
      }

      id = R.id.imageView_right_address;
      ImageView imageViewRightAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightAddress == null) {
        break missingId;
      }

      id = R.id.imageView_right_bind_mark;
      ImageView imageViewRightBindMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightBindMark == null) {
        break missingId;
      }

      id = R.id.imageView_right_cache;
      ImageView imageViewRightCache = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightCache == null) {
        break missingId;
      }

      id = R.id.imageView_right_check_about;
      ImageView imageViewRightCheckAbout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightCheckAbout == null) {
        break missingId;
      }

      id = R.id.imageView_right_check_update;
      ImageView imageViewRightCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightCheckUpdate == null) {
        break missingId;
      }

      id = R.id.imageView_right_size;
      ImageView imageViewRightSize = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightSize == null) {
        break missingId;
      }

      // The layout must declare a TextView, or a subclass of it, under this id. An ImageView here
      // would fail the cast even though the field's name suggests one.
      id = R.id.imageView_right_wifi_close;
      TextView imageViewRightWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightWifiClose == null) {
        break missingId;
      }

      // Like every other id, each layout_ id is required. Hiding a view with visibility set to
      // gone still leaves it findable, so only removing it from the layout makes bind throw.
      id = R.id.layout_debug;
      RelativeLayout layoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebug == null) {
        break missingId;
      }

      id = R.id.layout_ds_bridge;
      RelativeLayout layoutDsBridge = ViewBindings.findChildViewById(rootView, id);
      if (layoutDsBridge == null) {
        break missingId;
      }

      id = R.id.layout_ds_bridge_input;
      RelativeLayout layoutDsBridgeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutDsBridgeInput == null) {
        break missingId;
      }

      id = R.id.layout_flutter;
      RelativeLayout layoutFlutter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlutter == null) {
        break missingId;
      }

      id = R.id.layout_hotfix;
      RelativeLayout layoutHotfix = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotfix == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id passes. Only its absence stops the
      // bind.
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

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.push_close;
      TextView pushClose = ViewBindings.findChildViewById(rootView, id);
      if (pushClose == null) {
        break missingId;
      }

      id = R.id.push_detail;
      TextView pushDetail = ViewBindings.findChildViewById(rootView, id);
      if (pushDetail == null) {
        break missingId;
      }

      id = R.id.push_open;
      TextView pushOpen = ViewBindings.findChildViewById(rootView, id);
      if (pushOpen == null) {
        break missingId;
      }

      // Must be a CheckBox or a subclass. A plain TextView or FrameLayout under this id fails the
      // cast.
      id = R.id.recommend_img;
      CheckBox recommendImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendImg == null) {
        break missingId;
      }

      id = R.id.relativeLayout_about;
      RelativeLayout relativeLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAbout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_account;
      RelativeLayout relativeLayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAccount == null) {
        break missingId;
      }

      id = R.id.relativeLayout_address;
      RelativeLayout relativeLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAddress == null) {
        break missingId;
      }

      id = R.id.relativeLayout_bind;
      RelativeLayout relativeLayoutBind = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBind == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cache;
      RelativeLayout relativeLayoutCache = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCache == null) {
        break missingId;
      }

      id = R.id.relativeLayout_check_update;
      RelativeLayout relativeLayoutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.relativeLayout_complain;
      RelativeLayout relativeLayoutComplain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutComplain == null) {
        break missingId;
      }

      id = R.id.relativeLayout_help;
      RelativeLayout relativeLayoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHelp == null) {
        break missingId;
      }

      id = R.id.relativeLayout_hengfu;
      RelativeLayout relativeLayoutHengfu = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHengfu == null) {
        break missingId;
      }

      id = R.id.relativeLayout_p;
      RelativeLayout relativeLayoutP = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutP == null) {
        break missingId;
      }

      id = R.id.relativeLayout_person_private;
      RelativeLayout relativeLayoutPersonPrivate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPersonPrivate == null) {
        break missingId;
      }

      id = R.id.relativeLayout_person_public;
      RelativeLayout relativeLayoutPersonPublic = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPersonPublic == null) {
        break missingId;
      }

      id = R.id.relativeLayout_private;
      RelativeLayout relativeLayoutPrivate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPrivate == null) {
        break missingId;
      }

      id = R.id.relativeLayout_push;
      RelativeLayout relativeLayoutPush = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPush == null) {
        break missingId;
      }

      id = R.id.relativeLayout_recommend;
      RelativeLayout relativeLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecommend == null) {
        break missingId;
      }

      // The digits after the last underscore are kept as they are, which gives the field name
      // relativeLayoutRecommend5284.
      id = R.id.relativeLayout_recommend_5284;
      RelativeLayout relativeLayoutRecommend5284 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecommend5284 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_share;
      RelativeLayout relativeLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShare == null) {
        break missingId;
      }

      id = R.id.relativeLayout_size;
      RelativeLayout relativeLayoutSize = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSize == null) {
        break missingId;
      }

      id = R.id.relativeLayout_system_list;
      RelativeLayout relativeLayoutSystemList = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSystemList == null) {
        break missingId;
      }

      id = R.id.relativeLayout_wifi;
      RelativeLayout relativeLayoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWifi == null) {
        break missingId;
      }

      // Uses the lowercase spelling relativelayout_system_controls. A layout that spells this id
      // relativeLayout_system_controls would fail to compile against this reference, because no
      // such id is defined here.
      id = R.id.relativelayout_system_controls;
      RelativeLayout relativelayoutSystemControls = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutSystemControls == null) {
        break missingId;
      }

      // A platform ScrollView under this id does not satisfy the NestedScrollView cast.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_img;
      FrameLayout shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.textView_bind;
      TextView textViewBind = ViewBindings.findChildViewById(rootView, id);
      if (textViewBind == null) {
        break missingId;
      }

      id = R.id.textView_cache;
      TextView textViewCache = ViewBindings.findChildViewById(rootView, id);
      if (textViewCache == null) {
        break missingId;
      }

      id = R.id.textView_hengfu_1;
      TextView textViewHengfu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHengfu1 == null) {
        break missingId;
      }

      id = R.id.textView_hengfu_2;
      TextView textViewHengfu2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHengfu2 == null) {
        break missingId;
      }

      id = R.id.textView_hengfu_close;
      TextView textViewHengfuClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewHengfuClose == null) {
        break missingId;
      }

      id = R.id.textView_hengfu_open;
      TextView textViewHengfuOpen = ViewBindings.findChildViewById(rootView, id);
      if (textViewHengfuOpen == null) {
        break missingId;
      }

      id = R.id.textView_recommend_1;
      TextView textViewRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommend1 == null) {
        break missingId;
      }

      id = R.id.textView_recommend_2;
      TextView textViewRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommend2 == null) {
        break missingId;
      }

      id = R.id.textView_share_close;
      TextView textViewShareClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareClose == null) {
        break missingId;
      }

      id = R.id.textView_share_open;
      TextView textViewShareOpen = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareOpen == null) {
        break missingId;
      }

      id = R.id.textView_size;
      TextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      // textView_title and textView_title_1 are separate ids and bind to separate fields. Matching
      // one does not count for the other.
      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_title_1;
      TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle1 == null) {
        break missingId;
      }

      id = R.id.textView_title_about;
      TextView textViewTitleAbout = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAbout == null) {
        break missingId;
      }

      id = R.id.textView_title_account;
      TextView textViewTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAccount == null) {
        break missingId;
      }

      id = R.id.textView_title_address;
      TextView textViewTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAddress == null) {
        break missingId;
      }

      id = R.id.textView_title_cache;
      TextView textViewTitleCache = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCache == null) {
        break missingId;
      }

      id = R.id.textView_title_check_result;
      TextView textViewTitleCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCheckResult == null) {
        break missingId;
      }

      id = R.id.textView_title_check_update;
      TextView textViewTitleCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCheckUpdate == null) {
        break missingId;
      }

      id = R.id.textView_title_push;
      TextView textViewTitlePush = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePush == null) {
        break missingId;
      }

      id = R.id.textView_title_share;
      TextView textViewTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleShare == null) {
        break missingId;
      }

      id = R.id.textView_title_size;
      TextView textViewTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSize == null) {
        break missingId;
      }

      id = R.id.textView_title_wifi;
      TextView textViewTitleWifi = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleWifi == null) {
        break missingId;
      }

      id = R.id.textView_wifi_close;
      TextView textViewWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiClose == null) {
        break missingId;
      }

      id = R.id.video_wifi_close;
      TextView videoWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (videoWifiClose == null) {
        break missingId;
      }

      id = R.id.video_wifi_img;
      FrameLayout videoWifiImg = ViewBindings.findChildViewById(rootView, id);
      if (videoWifiImg == null) {
        break missingId;
      }

      id = R.id.video_wifi_open;
      TextView videoWifiOpen = ViewBindings.findChildViewById(rootView, id);
      if (videoWifiOpen == null) {
        break missingId;
      }

      // The final check. Getting past it means every id in the list was found, so control goes on
      // to the constructor call.
      id = R.id.wifi_img;
      FrameLayout wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has passed, so a root of
      // another type fails with ClassCastException rather than the missing-view message. The
      // arguments must follow the constructor's parameter order exactly.
      return new InforCenterSettingBinding((LinearLayout) rootView, appSettingBanner,
          appSettingSinaAuthed, appSettingSinaDefault, appSettingTencentAuthed,
          appSettingTencentDefault, appTopBannerLeftText, frameLayoutSina, hengfuImg,
          imageViewHaveNew, imageViewRight1, imageViewRightAccount, imageViewRightAddress,
          imageViewRightBindMark, imageViewRightCache, imageViewRightCheckAbout,
          imageViewRightCheckUpdate, imageViewRightSize, imageViewRightWifiClose, layoutDebug,
          layoutDsBridge, layoutDsBridgeInput, layoutFlutter, layoutHotfix, line, linearLayoutMain,
          logoutBtn, pushClose, pushDetail, pushOpen, recommendImg, relativeLayoutAbout,
          relativeLayoutAccount, relativeLayoutAddress, relativeLayoutBind, relativeLayoutCache,
          relativeLayoutCheckUpdate, relativeLayoutComplain, relativeLayoutHelp,
          relativeLayoutHengfu, relativeLayoutP, relativeLayoutPersonPrivate,
          relativeLayoutPersonPublic, relativeLayoutPrivate, relativeLayoutPush,
          relativeLayoutRecommend, relativeLayoutRecommend5284, relativeLayoutShare,
          relativeLayoutSize, relativeLayoutSystemList, relativeLayoutWifi,
          relativelayoutSystemControls, scrollView, shareImg, textViewBind, textViewCache,
          textViewHengfu1, textViewHengfu2, textViewHengfuClose, textViewHengfuOpen,
          textViewRecommend1, textViewRecommend2, textViewShareClose, textViewShareOpen, textViewSize,
          textViewTitle, textViewTitle1, textViewTitleAbout, textViewTitleAccount,
          textViewTitleAddress, textViewTitleCache, textViewTitleCheckResult, textViewTitleCheckUpdate,
          textViewTitlePush, textViewTitleShare, textViewTitleSize, textViewTitleWifi,
          textViewWifiClose, videoWifiClose, videoWifiImg, videoWifiOpen, wifiImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so the message names the view by its resource entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, and the references found before the failure are simply
    // dropped. A caller catching NullPointerException around bind or inflate catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
