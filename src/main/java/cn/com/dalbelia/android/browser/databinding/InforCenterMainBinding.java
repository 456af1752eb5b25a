/*
 * Turns the infor_center_main layout into one object holding typed references to its views, so
 * callers need no repeated findViewById calls or casts. Control enters through either inflate
 * overload, which inflates the layout, optionally adds it to a parent and hands the root to bind;
 * bind can also be called directly on a view tree inflated elsewhere. bind looks up every required
 * id beneath the root and casts each result to its expected widget type. It then either passes all
 * of them to the private constructor or throws a NullPointerException naming the first id it could
 * not find. The resulting instance never changes: every reference is final and is set once in the
 * constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * View binding for the {@code infor_center_main} layout.
 */
public final class InforCenterMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view passed to bind. It is kept private and reached only
   * through getRoot, and the public fields below are all views found beneath it rather than the
   * root itself.
   */
  private final RelativeLayout rootView;

  /**
   * Found under R.id.ad_textview. Like every public field here it is final and non-null once
   * construction succeeds, because bind refuses to build the object when any lookup returns null.
   */
  public final TextView adTextview;

  /**
   * Paired with appSettingMaaOpen: two separate TextViews under separate ids. This class holds
   * both and changes neither, leaving any switching between them to the caller.
   */
  public final TextView appSettingMaaClose;

  public final TextView appSettingMaaOpen;

  /**
   * Same pairing as the Maa fields, here with appSettingNightOpen. Each is looked up and
   * null-checked on its own, so both must be present in the layout.
   */
  public final TextView appSettingNightClose;

  public final TextView appSettingNightOpen;

  /**
   * Bound to R.id.app_user_avatar and cast to ImageView. A different widget type under that id
   * makes bind fail with ClassCastException rather than NullPointerException.
   */
  public final ImageView appUserAvatar;

  /**
   * LinearLayout fields are cast to LinearLayout exactly, so changing this container to another
   * ViewGroup type in the layout also requires changing the field type, the constructor parameter
   * and the cast in bind.
   */
  public final LinearLayout appUserNameLayout;

  public final LinearLayout approveLayout;

  public final TextView approveTag;

  /**
   * bgBbsLevelIv and bgBbsTaskIv are ImageViews under bg_bbs_level_iv and bg_bbs_task_iv. The
   * suffix in the id does not enforce the type; only the cast in bind does.
   */
  public final ImageView bgBbsLevelIv;

  public final ImageView bgBbsTaskIv;

  /**
   * Button fields are cast to Button. Since Button extends TextView, a plain TextView under this
   * id would still fail the cast, while any subclass of Button would pass.
   */
  public final Button commentReplyBtn;

  public final TextView commentReplyTag;

  public final TextView commentReplyTv;

  public final LinearLayout feedbackShareLayout;

  /**
   * bind maps this field from the id frameLayout_maa. Field and id names differ in form, so
   * renaming the id in the layout means editing the R.id reference in bind, not just this field.
   */
  public final FrameLayout frameLayoutMaa;

  public final FrameLayout frameLayoutNight;

  /**
   * First of a family of ImageViews under imageView_bottom_line ids. Each has its own id and null
   * check, so removing any one of them from the layout makes bind throw.
   */
  public final ImageView imageViewBottomLine;

  public final ImageView imageViewBottomLine1;

  /**
   * Declared in the same order bind looks it up. imageView_bottom_line10 sorts before
   * imageView_bottom_line2 because the character '1' precedes '2', so the numeric suffixes are not
   * in numeric order.
   */
  public final ImageView imageViewBottomLine10;

  public final ImageView imageViewBottomLine2;

  public final ImageView imageViewBottomLine3;

  public final ImageView imageViewBottomLine4;

  public final ImageView imageViewBottomLine5;

  public final ImageView imageViewBottomLine6;

  public final ImageView imageViewBottomLine7;

  public final ImageView imageViewBottomLine8;

  public final ImageView imageViewBottomLine9;

  public final ImageView imageViewBottomLineBusiness;

  public final ImageView imageViewBottomLineMygroupchat;

  /**
   * imageViewFeedbackMark and imageViewSettingMark are separate ImageViews under separate ids.
   * This binding only exposes them and sets no drawable or visibility on either.
   */
  public final ImageView imageViewFeedbackMark;

  public final ImageView imageViewSettingMark;

  public final ImageView imgTitleBusiness;

  public final ImageView imgTitleMissionAgent;

  public final ImageView imgTitleRecordMall;

  public final ImageView imgTitleTechnicianAnswer;

  /**
   * Held as an ImageView under R.id.inforcenter_mengceng. Nothing in this class sets its image or
   * visibility.
   */
  public final ImageView inforcenterMengceng;

  public final ImageView ivMygroupchatRightArrow;

  public final TextView levelTag;

  /**
   * line1 through line4 are typed as plain View, so bind applies no cast to them and accepts any
   * widget type under those ids.
   */
  public final View line1;

  public final View line2;

  public final View line3;

  public final View line4;

  /**
   * A LinearLayout found under R.id.main. It is a descendant of the RelativeLayout root, not the
   * root itself, so getRoot and main return different views.
   */
  public final LinearLayout main;

  /**
   * Typed exactly as ScrollView. A layout that used a scrolling container not extending ScrollView
   * under main_scrollview would fail the cast in bind.
   */
  public final ScrollView mainScrollview;

  public final Button myPrivateMsgBtn;

  public final TextView myPrivateMsgTv;

  /**
   * mycommentLayout and relativeLayoutMyComment are distinct RelativeLayouts under distinct ids,
   * mycomment_layout and relativeLayout_my_comment, and bind requires both.
   */
  public final RelativeLayout mycommentLayout;

  /**
   * personalAttention, personalAttentionRl and personalAttentionTv come from three ids sharing one
   * prefix. The _rl id is cast to RelativeLayout and the other two to TextView.
   */
  public final TextView personalAttention;

  public final RelativeLayout personalAttentionRl;

  public final TextView personalAttentionTv;

  /**
   * The fans trio follows the same scheme as the attention trio: personal_fans_rl becomes a
   * RelativeLayout, while personal_fans and personal_fans_tv become TextViews.
   */
  public final TextView personalFans;

  public final RelativeLayout personalFansRl;

  public final TextView personalFansTv;

  public final LinearLayout personalInformation;

  /**
   * personalRecord and personalRecordTv are both TextViews. Unlike the attention and fans groups,
   * no RelativeLayout under a personal_record_rl id is bound.
   */
  public final TextView personalRecord;

  public final TextView personalRecordTv;

  public final Button postReplyBtn;

  public final TextView postReplyTag;

  public final TextView postReplyTv;

  /**
   * privateMsgTag, together with myPrivateMsgBtn and myPrivateMsgTv above, follows the btn, tv and
   * tag pattern also used by the comment reply, post reply and system message fields.
   */
  public final TextView privateMsgTag;

  /**
   * Comes from id rLayout_myCarClub, one of the ids that mixes underscores and camel case. bind
   * names that id exactly, so the spelling in the layout must match it.
   */
  public final RelativeLayout rLayoutMyCarClub;

  public final RelativeLayout rLayoutMyGroupChat;

  public final RelativeLayout reMmaLayout;

  /**
   * redCircle and redCircle1 are separate ImageViews under red_circle and red_circle1. This class
   * does not link either of them to any other field.
   */
  public final ImageView redCircle;

  public final ImageView redCircle1;

  /**
   * Start of the RelativeLayouts under relativeLayout_ ids. Most share their suffix with a
   * textView_title_ id below, for example relativeLayout_business and textView_title_business;
   * relativeLayout_cover and relativeLayout_my_post have no such partner.
   */
  public final RelativeLayout relativeLayoutBusiness;

  public final RelativeLayout relativeLayoutCarQualification;

  public final RelativeLayout relativeLayoutCover;

  public final RelativeLayout relativeLayoutFeedback;

  public final RelativeLayout relativeLayoutMissionAgent;

  public final RelativeLayout relativeLayoutMyComment;

  public final RelativeLayout relativeLayoutMyDraft;

  public final RelativeLayout relativeLayoutMyFavoritCar;

  public final RelativeLayout relativeLayoutMyPost;

  public final RelativeLayout relativeLayoutNight;

  public final RelativeLayout relativeLayoutNoPrice;

  public final RelativeLayout relativeLayoutRecordMall;

  public final RelativeLayout relativeLayoutTechnicianAnswer;

  /**
   * Field and id both use the spelling Seatch. bind refers to
   * R.id.relativeLayout_violation_seatch, so the layout id must keep exactly that spelling.
   */
  public final RelativeLayout relativeLayoutViolationSeatch;

  public final ImageView settingImage;

  /**
   * settingLayout0 to settingLayout2 are three LinearLayouts under setting_layout0 to
   * setting_layout2, each looked up and null-checked separately.
   */
  public final LinearLayout settingLayout0;

  public final LinearLayout settingLayout1;

  public final LinearLayout settingLayout2;

  /**
   * Button, tag and text view for system messages, from system_msg_btn, system_msg_tag and
   * system_msg_tv. The same three-part scheme is used for comment reply and post reply.
   */
  public final Button systemMsgBtn;

  public final TextView systemMsgTag;

  public final TextView systemMsgTv;

  /**
   * textViewDescribe and textViewDescribe1 are distinct TextViews. The suffix only tells the ids
   * apart and implies no ordering in this class.
   */
  public final TextView textViewDescribe;

  public final TextView textViewDescribe1;

  public final TextView textViewName;

  public final TextView textViewTitleBusiness;

  public final TextView textViewTitleCarQualification;

  public final TextView textViewTitleFeedback;

  public final TextView textViewTitleMissionAgent;

  public final TextView textViewTitleMyArticle;

  public final TextView textViewTitleMyComment;

  public final TextView textViewTitleMyDraft;

  public final TextView textViewTitleMyFavoritCar;

  public final TextView textViewTitleNight;

  public final TextView textViewTitleNoPrice;

  public final TextView textViewTitleRecordMall;

  public final TextView textViewTitleTechnicianAnswer;

  public final TextView textViewTitleViolationSeatch;

  public final TextView tvAccelerate;

  /**
   * A TextView, so any count shown in it is text set by the caller. This class holds no numeric
   * state of its own.
   */
  public final TextView tvBussinessCount;

  public final TextView tvIntroduceMissionAgent;

  public final TextView tvIntroduceRecordMall;

  /**
   * Pairs by name with rLayoutMyCarClub. The two come from tv_myCarClub and rLayout_myCarClub, and
   * each is looked up on its own.
   */
  public final TextView tvMyCarClub;

  public final TextView tvMyGroupChat;

  /**
   * Distinct from tvMyGroupChat, which comes from tv_myGroupChat. Resource ids are case sensitive,
   * so tv_mygroupchat_num_tx and tv_myGroupChat never collide.
   */
  public final TextView tvMygroupchatNumTx;

  public final TextView tvMyreview;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must match the
   * argument list of the single call in bind. Because many parameters share a type, swapping two
   * same-typed arguments still compiles but binds the wrong view to a field.
   */
  private InforCenterMainBinding(RelativeLayout rootView, TextView adTextview,
      TextView appSettingMaaClose, TextView appSettingMaaOpen, TextView appSettingNightClose,
      TextView appSettingNightOpen, ImageView appUserAvatar, LinearLayout appUserNameLayout,
      LinearLayout approveLayout, TextView approveTag, ImageView bgBbsLevelIv,
      ImageView bgBbsTaskIv, Button commentReplyBtn, TextView commentReplyTag,
      TextView commentReplyTv, LinearLayout feedbackShareLayout, FrameLayout frameLayoutMaa,
      FrameLayout frameLayoutNight, ImageView imageViewBottomLine, ImageView imageViewBottomLine1,
      ImageView imageViewBottomLine10, ImageView imageViewBottomLine2,
      ImageView imageViewBottomLine3, ImageView imageViewBottomLine4,
      ImageView imageViewBottomLine5, ImageView imageViewBottomLine6,
      ImageView imageViewBottomLine7, ImageView imageViewBottomLine8,
      ImageView imageViewBottomLine9, ImageView imageViewBottomLineBusiness,
      ImageView imageViewBottomLineMygroupchat, ImageView imageViewFeedbackMark,
      ImageView imageViewSettingMark, ImageView imgTitleBusiness, ImageView imgTitleMissionAgent,
      ImageView imgTitleRecordMall, ImageView imgTitleTechnicianAnswer,
      ImageView inforcenterMengceng, ImageView ivMygroupchatRightArrow, TextView levelTag,
      View line1, View line2, View line3, View line4, LinearLayout main, ScrollView mainScrollview,
      Button myPrivateMsgBtn, TextView myPrivateMsgTv, RelativeLayout mycommentLayout,
      TextView personalAttention, RelativeLayout personalAttentionRl,
      TextView personalAttentionTv, TextView personalFans, RelativeLayout personalFansRl,
      TextView personalFansTv, LinearLayout personalInformation, TextView personalRecord,
      TextView personalRecordTv, Button postReplyBtn, TextView postReplyTag, TextView postReplyTv,
      TextView privateMsgTag, RelativeLayout rLayoutMyCarClub,
      RelativeLayout rLayoutMyGroupChat, RelativeLayout reMmaLayout, ImageView redCircle,
      ImageView redCircle1, RelativeLayout relativeLayoutBusiness,
      RelativeLayout relativeLayoutCarQualification, RelativeLayout relativeLayoutCover,
      RelativeLayout relativeLayoutFeedback, RelativeLayout relativeLayoutMissionAgent,
      RelativeLayout relativeLayoutMyComment, RelativeLayout relativeLayoutMyDraft,
      RelativeLayout relativeLayoutMyFavoritCar, RelativeLayout relativeLayoutMyPost,
      RelativeLayout relativeLayoutNight, RelativeLayout relativeLayoutNoPrice,
      RelativeLayout relativeLayoutRecordMall, RelativeLayout relativeLayoutTechnicianAnswer,
      RelativeLayout relativeLayoutViolationSeatch, ImageView settingImage,
      LinearLayout settingLayout0, LinearLayout settingLayout1, LinearLayout settingLayout2,
      Button systemMsgBtn, TextView systemMsgTag, TextView systemMsgTv, TextView textViewDescribe,
      TextView textViewDescribe1, TextView textViewName, TextView textViewTitleBusiness,
      TextView textViewTitleCarQualification, TextView textViewTitleFeedback,
      TextView textViewTitleMissionAgent, TextView textViewTitleMyArticle,
      TextView textViewTitleMyComment, TextView textViewTitleMyDraft,
      TextView textViewTitleMyFavoritCar, TextView textViewTitleNight,
      TextView textViewTitleNoPrice, TextView textViewTitleRecordMall,
      TextView textViewTitleTechnicianAnswer, TextView textViewTitleViolationSeatch,
      TextView tvAccelerate, TextView tvBussinessCount, TextView tvIntroduceMissionAgent,
      TextView tvIntroduceRecordMall, TextView tvMyCarClub, TextView tvMyGroupChat,
      TextView tvMygroupchatNumTx, TextView tvMyreview) {
    // Stored as given. The constructor does no null checks of its own; it relies on bind having
    // rejected every null before calling it.
    this.rootView = rootView;
    this.adTextview = adTextview;
    this.appSettingMaaClose = appSettingMaaClose;
    this.appSettingMaaOpen = appSettingMaaOpen;
    this.appSettingNightClose = appSettingNightClose;
    this.appSettingNightOpen = appSettingNightOpen;
    this.appUserAvatar = appUserAvatar;
    this.appUserNameLayout = appUserNameLayout;
    this.approveLayout = approveLayout;
    this.approveTag = approveTag;
    this.bgBbsLevelIv = bgBbsLevelIv;
    this.bgBbsTaskIv = bgBbsTaskIv;
    this.commentReplyBtn = commentReplyBtn;
    this.commentReplyTag = commentReplyTag;
    this.commentReplyTv = commentReplyTv;
    this.feedbackShareLayout = feedbackShareLayout;
    this.frameLayoutMaa = frameLayoutMaa;
    this.frameLayoutNight = frameLayoutNight;
    this.imageViewBottomLine = imageViewBottomLine;
    this.imageViewBottomLine1 = imageViewBottomLine1;
    this.imageViewBottomLine10 = imageViewBottomLine10;
    this.imageViewBottomLine2 = imageViewBottomLine2;
    this.imageViewBottomLine3 = imageViewBottomLine3;
    this.imageViewBottomLine4 = imageViewBottomLine4;
    this.imageViewBottomLine5 = imageViewBottomLine5;
    this.imageViewBottomLine6 = imageViewBottomLine6;
    this.imageViewBottomLine7 = imageViewBottomLine7;
    this.imageViewBottomLine8 = imageViewBottomLine8;
    this.imageViewBottomLine9 = imageViewBottomLine9;
    this.imageViewBottomLineBusiness = imageViewBottomLineBusiness;
    this.imageViewBottomLineMygroupchat = imageViewBottomLineMygroupchat;
    this.imageViewFeedbackMark = imageViewFeedbackMark;
    this.imageViewSettingMark = imageViewSettingMark;
    this.imgTitleBusiness = imgTitleBusiness;
    this.imgTitleMissionAgent = imgTitleMissionAgent;
    this.imgTitleRecordMall = imgTitleRecordMall;
    this.imgTitleTechnicianAnswer = imgTitleTechnicianAnswer;
    this.inforcenterMengceng = inforcenterMengceng;
    this.ivMygroupchatRightArrow = ivMygroupchatRightArrow;
    this.levelTag = levelTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.main = main;
    this.mainScrollview = mainScrollview;
    this.myPrivateMsgBtn = myPrivateMsgBtn;
    this.myPrivateMsgTv = myPrivateMsgTv;
    this.mycommentLayout = mycommentLayout;
    this.personalAttention = personalAttention;
    this.personalAttentionRl = personalAttentionRl;
    this.personalAttentionTv = personalAttentionTv;
    this.personalFans = personalFans;
    this.personalFansRl = personalFansRl;
    this.personalFansTv = personalFansTv;
    this.personalInformation = personalInformation;
    this.personalRecord = personalRecord;
    this.personalRecordTv = personalRecordTv;
    this.postReplyBtn = postReplyBtn;
    this.postReplyTag = postReplyTag;
    this.postReplyTv = postReplyTv;
    this.privateMsgTag = privateMsgTag;
    this.rLayoutMyCarClub = rLayoutMyCarClub;
    this.rLayoutMyGroupChat = rLayoutMyGroupChat;
    this.reMmaLayout = reMmaLayout;
    this.redCircle = redCircle;
    this.redCircle1 = redCircle1;
    this.relativeLayoutBusiness = relativeLayoutBusiness;
    this.relativeLayoutCarQualification = relativeLayoutCarQualification;
    this.relativeLayoutCover = relativeLayoutCover;
    this.relativeLayoutFeedback = relativeLayoutFeedback;
    this.relativeLayoutMissionAgent = relativeLayoutMissionAgent;
    this.relativeLayoutMyComment = relativeLayoutMyComment;
    this.relativeLayoutMyDraft = relativeLayoutMyDraft;
    this.relativeLayoutMyFavoritCar = relativeLayoutMyFavoritCar;
    this.relativeLayoutMyPost = relativeLayoutMyPost;
    this.relativeLayoutNight = relativeLayoutNight;
    this.relativeLayoutNoPrice = relativeLayoutNoPrice;
    this.relativeLayoutRecordMall = relativeLayoutRecordMall;
    this.relativeLayoutTechnicianAnswer = relativeLayoutTechnicianAnswer;
    this.relativeLayoutViolationSeatch = relativeLayoutViolationSeatch;
    this.settingImage = settingImage;
    this.settingLayout0 = settingLayout0;
    this.settingLayout1 = settingLayout1;
    this.settingLayout2 = settingLayout2;
    this.systemMsgBtn = systemMsgBtn;
    this.systemMsgTag = systemMsgTag;
    this.systemMsgTv = systemMsgTv;
    this.textViewDescribe = textViewDescribe;
    this.textViewDescribe1 = textViewDescribe1;
    this.textViewName = textViewName;
    this.textViewTitleBusiness = textViewTitleBusiness;
    this.textViewTitleCarQualification = textViewTitleCarQualification;
    this.textViewTitleFeedback = textViewTitleFeedback;
    this.textViewTitleMissionAgent = textViewTitleMissionAgent;
    this.textViewTitleMyArticle = textViewTitleMyArticle;
    this.textViewTitleMyComment = textViewTitleMyComment;
    this.textViewTitleMyDraft = textViewTitleMyDraft;
    this.textViewTitleMyFavoritCar = textViewTitleMyFavoritCar;
    this.textViewTitleNight = textViewTitleNight;
    this.textViewTitleNoPrice = textViewTitleNoPrice;
    this.textViewTitleRecordMall = textViewTitleRecordMall;
    this.textViewTitleTechnicianAnswer = textViewTitleTechnicianAnswer;
    this.textViewTitleViolationSeatch = textViewTitleViolationSeatch;
    this.tvAccelerate = tvAccelerate;
    this.tvBussinessCount = tvBussinessCount;
    this.tvIntroduceMissionAgent = tvIntroduceMissionAgent;
    this.tvIntroduceRecordMall = tvIntroduceRecordMall;
    this.tvMyCarClub = tvMyCarClub;
    this.tvMyGroupChat = tvMyGroupChat;
    this.tvMygroupchatNumTx = tvMygroupchatNumTx;
    // Last assignment. With every field final, the instance never changes after this point, though
    // the referenced views themselves stay mutable.
    this.tvMyreview = tvMyreview;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout through a covariant
   * override, so callers get the layout type without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    // Returns the exact object bind received. After inflate this is the freshly inflated view, and
    // when attachToParent was true it is the child now added to parent, not parent itself.
    return rootView;
  }

  /**
   * Inflate the view binding without attaching to a parent view.
   *
   * @param inflater LayoutInflater used to inflate the view
   * @return The view binding
   */
  public static InforCenterMainBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater builds no LayoutParams for the layout's root, so
    // its layout_ width and height attributes take effect only once the caller adds the view to a
    // container with params of its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding with optional attach to the parent view.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to optionally attach the inflated view to
   * @param attachToParent true to attach the inflated view to the {@code parent}
   * @return The view binding
   */
  public static InforCenterMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. A non-null parent
    // is still used to build LayoutParams from the root's layout_ attributes. The inflated root is
    // returned instead of parent, which is what bind needs.
    View view = inflater.inflate(R.layout.infor_center_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it;
    // when attachToParent is false, parent may be null.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because an id is missing, the view
      // has already been added as a child of parent.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind the view to a new {@link InforCenterMainBinding} instance.
   *
   * @param rootView The root view to bind.
   * @return The view binding
   */
  public static InforCenterMainBinding bind(View rootView) {
    // The body of this method is generated

    int id;
    // The labeled block gives one exit for every failure: each null check breaks out to the throw
    // after the block, and the return at its end is the only normal exit. id is declared outside
    // the block so that, after a break, it still holds the id of the lookup that failed.
    missingId: {
      // id is assigned before each lookup, so at any break it names the view just found missing.
      // For example, if ad_textview is present but app_setting_maa_close is not, the second check
      // breaks with id equal to R.id.app_setting_maa_close.
      id = R.id.ad_textview;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and
      // returns null when nothing there carries the id. A rootView with no children therefore
      // fails here, on ad_textview. The cast throws ClassCastException if the match is not a
      // TextView.
      TextView adTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      // A null here stops binding at once and no later ids are looked up. Only the first missing
      // id in this order is reported, even if several are absent.
      if (adTextview == null) {
        break missingId;
      }

      id = R.id.app_setting_maa_close;
      TextView appSettingMaaClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingMaaClose == null) {
        break missingId;
      }

      id = R.id.app_setting_maa_open;
      TextView appSettingMaaOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingMaaOpen == null) {
        break missingId;
      }

      id = R.id.app_setting_night_close;
      TextView appSettingNightClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingNightClose == null) {
        break missingId;
      }

      id = R.id.app_setting_night_open;
      TextView appSettingNightOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingNightOpen == null) {
        break missingId;
      }

      id = R.id.app_user_avatar;
      ImageView appUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appUserAvatar == null) {
        break missingId;
      }

      id = R.id.app_user_name_layout;
      // Each cast pairs an id with the field type the constructor expects. A mismatch between the
      // cast and the parameter type would not compile, but a mismatch with the actual layout only
      // shows up at run time.
      LinearLayout appUserNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appUserNameLayout == null) {
        break missingId;
      }

      id = R.id.approve_layout;
      LinearLayout approveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (approveLayout == null) {
        break missingId;
      }

      id = R.id.approve_tag;
      TextView approveTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approveTag == null) {
        break missingId;
      }

      id = R.id.bg_bbs_level_iv;
      ImageView bgBbsLevelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBbsLevelIv == null) {
        break missingId;
      }

      id = R.id.bg_bbs_task_iv;
      ImageView bgBbsTaskIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBbsTaskIv == null) {
        break missingId;
      }

      id = R.id.comment_reply_btn;
      // A Button is required here. A TextView under comment_reply_btn fails this cast, because
      // Button extends TextView and not the other way round.
      Button commentReplyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyBtn == null) {
        break missingId;
      }

      id = R.id.comment_reply_tag;
      TextView commentReplyTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTag == null) {
        break missingId;
      }

      id = R.id.comment_reply_tv;
      TextView commentReplyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTv == null) {
        break missingId;
      }

      id = R.id.feedback_share_layout;
      LinearLayout feedbackShareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackShareLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_maa;
      FrameLayout frameLayoutMaa = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMaa == null) {
        break missingId;
      }

      id = R.id.frameLayout_night;
      FrameLayout frameLayoutNight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNight == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line;
      ImageView imageViewBottomLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line1;
      ImageView imageViewBottomLine1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine1 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line10;
      // Looked up right after imageView_bottom_line1 and before imageView_bottom_line2. The
      // lookups follow the lexicographic order of the id names, not the numeric order of their
      // suffixes.
      ImageView imageViewBottomLine10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine10 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line2;
      ImageView imageViewBottomLine2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine2 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line3;
      ImageView imageViewBottomLine3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine3 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line4;
      ImageView imageViewBottomLine4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine4 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line5;
      ImageView imageViewBottomLine5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine5 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line6;
      ImageView imageViewBottomLine6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine6 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line7;
      ImageView imageViewBottomLine7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine7 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line8;
      ImageView imageViewBottomLine8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine8 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line9;
      ImageView imageViewBottomLine9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine9 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line_business;
      ImageView imageViewBottomLineBusiness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLineBusiness == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_line_mygroupchat;
      ImageView imageViewBottomLineMygroupchat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLineMygroupchat == null) {
        break missingId;
      }

      id = R.id.imageView_feedback_mark;
      ImageView imageViewFeedbackMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeedbackMark == null) {
        break missingId;
      }

      id = R.id.imageView_setting_mark;
      ImageView imageViewSettingMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingMark == null) {
        break missingId;
      }

      id = R.id.img_title_business;
      ImageView imgTitleBusiness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitleBusiness == null) {
        break missingId;
      }

      id = R.id.img_title_mission_agent;
      ImageView imgTitleMissionAgent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitleMissionAgent == null) {
        break missingId;
      }

      id = R.id.img_title_record_mall;
      ImageView imgTitleRecordMall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRecordMall == null) {
        break missingId;
      }

      id = R.id.img_title_technician_answer;
      ImageView imgTitleTechnicianAnswer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitleTechnicianAnswer == null) {
        break missingId;
      }

      id = R.id.inforcenter_mengceng;
      ImageView inforcenterMengceng = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inforcenterMengceng == null) {
        break missingId;
      }

      id = R.id.iv_mygroupchat_right_arrow;
      ImageView ivMygroupchatRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMygroupchatRightArrow == null) {
        break missingId;
      }

      id = R.id.level_tag;
      TextView levelTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 to line4 are kept as plain View, so no cast is applied. Only absence, not widget
      // type, can make these steps fail.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.main;
      // R.id.main is searched beneath rootView like every other id. If the layout's root element
      // itself carried id main, this lookup would not return the root.
      LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      ScrollView mainScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.my_private_msg_btn;
      Button myPrivateMsgBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (myPrivateMsgBtn == null) {
        break missingId;
      }

      id = R.id.my_private_msg_tv;
      TextView myPrivateMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myPrivateMsgTv == null) {
        break missingId;
      }

      id = R.id.mycomment_layout;
      RelativeLayout mycommentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mycommentLayout == null) {
        break missingId;
      }

      id = R.id.personal_attention;
      TextView personalAttention = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalAttention == null) {
        break missingId;
      }

      id = R.id.personal_attention_rl;
      RelativeLayout personalAttentionRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalAttentionRl == null) {
        break missingId;
      }

      id = R.id.personal_attention_tv;
      TextView personalAttentionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalAttentionTv == null) {
        break missingId;
      }

      id = R.id.personal_fans;
      TextView personalFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalFans == null) {
        break missingId;
      }

      id = R.id.personal_fans_rl;
      RelativeLayout personalFansRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalFansRl == null) {
        break missingId;
      }

      id = R.id.personal_fans_tv;
      TextView personalFansTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalFansTv == null) {
        break missingId;
      }

      id = R.id.personal_information;
      LinearLayout personalInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.personal_record;
      TextView personalRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalRecord == null) {
        break missingId;
      }

      id = R.id.personal_record_tv;
      TextView personalRecordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (personalRecordTv == null) {
        break missingId;
      }

      id = R.id.post_reply_btn;
      Button postReplyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (postReplyBtn == null) {
        break missingId;
      }

      id = R.id.post_reply_tag;
      TextView postReplyTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postReplyTag == null) {
        break missingId;
      }

      id = R.id.post_reply_tv;
      TextView postReplyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postReplyTv == null) {
        break missingId;
      }

      id = R.id.private_msg_tag;
      TextView privateMsgTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateMsgTag == null) {
        break missingId;
      }

      id = R.id.rLayout_myCarClub;
      // The id name rLayout_myCarClub is case sensitive. A layout id spelled any other way would
      // produce a different R field, and this line would no longer compile.
      RelativeLayout rLayoutMyCarClub = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rLayoutMyCarClub == null) {
        break missingId;
      }

      id = R.id.rLayout_myGroupChat;
      RelativeLayout rLayoutMyGroupChat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rLayoutMyGroupChat == null) {
        break missingId;
      }

      id = R.id.re_mma_layout;
      RelativeLayout reMmaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reMmaLayout == null) {
        break missingId;
      }

      id = R.id.red_circle;
      ImageView redCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.red_circle1;
      ImageView redCircle1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redCircle1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_business;
      RelativeLayout relativeLayoutBusiness = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBusiness == null) {
        break missingId;
      }

      id = R.id.relativeLayout_car_qualification;
      RelativeLayout relativeLayoutCarQualification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCarQualification == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cover;
      RelativeLayout relativeLayoutCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCover == null) {
        break missingId;
      }

      id = R.id.relativeLayout_feedback;
      RelativeLayout relativeLayoutFeedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.relativeLayout_mission_agent;
      RelativeLayout relativeLayoutMissionAgent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMissionAgent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_my_comment;
      RelativeLayout relativeLayoutMyComment = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMyComment == null) {
        break missingId;
      }

      id = R.id.relativeLayout_my_draft;
      RelativeLayout relativeLayoutMyDraft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMyDraft == null) {
        break missingId;
      }

      id = R.id.relativeLayout_my_favorit_car;
      RelativeLayout relativeLayoutMyFavoritCar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMyFavoritCar == null) {
        break missingId;
      }

      id = R.id.relativeLayout_my_post;
      RelativeLayout relativeLayoutMyPost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMyPost == null) {
        break missingId;
      }

      id = R.id.relativeLayout_night;
      RelativeLayout relativeLayoutNight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNight == null) {
        break missingId;
      }

      id = R.id.relativeLayout_no_price;
      RelativeLayout relativeLayoutNoPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNoPrice == null) {
        break missingId;
      }

      id = R.id.relativeLayout_record_mall;
      RelativeLayout relativeLayoutRecordMall = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecordMall == null) {
        break missingId;
      }

      id = R.id.relativeLayout_technician_answer;
      RelativeLayout relativeLayoutTechnicianAnswer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTechnicianAnswer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_violation_seatch;
      RelativeLayout relativeLayoutViolationSeatch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutViolationSeatch == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.setting_layout0;
      LinearLayout settingLayout0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout0 == null) {
        break missingId;
      }

      id = R.id.setting_layout1;
      LinearLayout settingLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout1 == null) {
        break missingId;
      }

      id = R.id.setting_layout2;
      LinearLayout settingLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingLayout2 == null) {
        break missingId;
      }

      id = R.id.system_msg_btn;
      Button systemMsgBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (systemMsgBtn == null) {
        break missingId;
      }

      id = R.id.system_msg_tag;
      TextView systemMsgTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemMsgTag == null) {
        break missingId;
      }

      id = R.id.system_msg_tv;
      TextView systemMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemMsgTv == null) {
        break missingId;
      }

      id = R.id.textView_describe;
      TextView textViewDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescribe == null) {
        break missingId;
      }

      id = R.id.textView_describe1;
      TextView textViewDescribe1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescribe1 == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_title_business;
      TextView textViewTitleBusiness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBusiness == null) {
        break missingId;
      }

      id = R.id.textView_title_car_qualification;
      TextView textViewTitleCarQualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCarQualification == null) {
        break missingId;
      }

      id = R.id.textView_title_feedback;
      TextView textViewTitleFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFeedback == null) {
        break missingId;
      }

      id = R.id.textView_title_mission_agent;
      TextView textViewTitleMissionAgent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMissionAgent == null) {
        break missingId;
      }

      id = R.id.textView_title_my_article;
      TextView textViewTitleMyArticle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMyArticle == null) {
        break missingId;
      }

      id = R.id.textView_title_my_comment;
      TextView textViewTitleMyComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMyComment == null) {
        break missingId;
      }

      id = R.id.textView_title_my_draft;
      TextView textViewTitleMyDraft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMyDraft == null) {
        break missingId;
      }

      id = R.id.textView_title_my_favorit_car;
      TextView textViewTitleMyFavoritCar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMyFavoritCar == null) {
        break missingId;
      }

      id = R.id.textView_title_night;
      TextView textViewTitleNight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNight == null) {
        break missingId;
      }

      id = R.id.textView_title_no_price;
      TextView textViewTitleNoPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNoPrice == null) {
        break missingId;
      }

      id = R.id.textView_title_record_mall;
      TextView textViewTitleRecordMall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRecordMall == null) {
        break missingId;
      }

      id = R.id.textView_title_technician_answer;
      TextView textViewTitleTechnicianAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTechnicianAnswer == null) {
        break missingId;
      }

      id = R.id.textView_title_violation_seatch;
      TextView textViewTitleViolationSeatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleViolationSeatch == null) {
        break missingId;
      }

      id = R.id.tv_accelerate;
      TextView tvAccelerate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerate == null) {
        break missingId;
      }

      id = R.id.tv_bussiness_count;
      TextView tvBussinessCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBussinessCount == null) {
        break missingId;
      }

      id = R.id.tv_introduce_mission_agent;
      TextView tvIntroduceMissionAgent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceMissionAgent == null) {
        break missingId;
      }

      id = R.id.tv_introduce_record_mall;
      TextView tvIntroduceRecordMall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceRecordMall == null) {
        break missingId;
      }

      id = R.id.tv_myCarClub;
      TextView tvMyCarClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCarClub == null) {
        break missingId;
      }

      id = R.id.tv_myGroupChat;
      TextView tvMyGroupChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroupChat == null) {
        break missingId;
      }

      // tv_mygroupchat_num_tx and tv_myGroupChat are looked up as two distinct ids, so both views
      // must exist for bind to succeed.
      id = R.id.tv_mygroupchat_num_tx;
      TextView tvMygroupchatNumTx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMygroupchatNumTx == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means every required view was found and cast.
      id = R.id.tv_myreview;
      TextView tvMyreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyreview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all child lookups succeed. A root of
      // another type passes every check above and then fails with ClassCastException instead of
      // NullPointerException. The argument order mirrors the constructor's parameter list one for
      // one.
      return new InforCenterMainBinding((RelativeLayout) rootView, adTextview, appSettingMaaClose,
          appSettingMaaOpen, appSettingNightClose, appSettingNightOpen, appUserAvatar,
          appUserNameLayout, approveLayout, approveTag, bgBbsLevelIv, bgBbsTaskIv, commentReplyBtn,
          commentReplyTag, commentReplyTv, feedbackShareLayout, frameLayoutMaa, frameLayoutNight,
          imageViewBottomLine, imageViewBottomLine1, imageViewBottomLine10, imageViewBottomLine2,
          imageViewBottomLine3, imageViewBottomLine4, imageViewBottomLine5, imageViewBottomLine6,
          imageViewBottomLine7, imageViewBottomLine8, imageViewBottomLine9, imageViewBottomLineBusiness,
          imageViewBottomLineMygroupchat, imageViewFeedbackMark, imageViewSettingMark,
          imgTitleBusiness, imgTitleMissionAgent, imgTitleRecordMall, imgTitleTechnicianAnswer,
          inforcenterMengceng, ivMygroupchatRightArrow, levelTag, line1, line2, line3, line4, main,
          mainScrollview, myPrivateMsgBtn, myPrivateMsgTv, mycommentLayout, personalAttention,
          personalAttentionRl, personalAttentionTv, personalFans, personalFansRl, personalFansTv,
          personalInformation, personalRecord, personalRecordTv, postReplyBtn, postReplyTag,
          postReplyTv, privateMsgTag, rLayoutMyCarClub, rLayoutMyGroupChat, reMmaLayout, redCircle,
          redCircle1, relativeLayoutBusiness, relativeLayoutCarQualification, relativeLayoutCover,
          relativeLayoutFeedback, relativeLayoutMissionAgent, relativeLayoutMyComment,
          relativeLayoutMyDraft, relativeLayoutMyFavoritCar, relativeLayoutMyPost, relativeLayoutNight,
          relativeLayoutNoPrice, relativeLayoutRecordMall, relativeLayoutTechnicianAnswer,
          relativeLayoutViolationSeatch, settingImage, settingLayout0, settingLayout1, settingLayout2,
          systemMsgBtn, systemMsgTag, systemMsgTv, textViewDescribe, textViewDescribe1, textViewName,
          textViewTitleBusiness, textViewTitleCarQualification, textViewTitleFeedback,
          textViewTitleMissionAgent, textViewTitleMyArticle, textViewTitleMyComment,
          textViewTitleMyDraft, textViewTitleMyFavoritCar, textViewTitleNight, textViewTitleNoPrice,
          textViewTitleRecordMall, textViewTitleTechnicianAnswer, textViewTitleViolationSeatch,
          tvAccelerate, tvBussinessCount, tvIntroduceMissionAgent, tvIntroduceRecordMall,
          tvMyCarClub, tvMyGroupChat, tvMygroupchatNumTx, tvMyreview);
    }

    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing app_user_avatar yields a message ending in
    // id/app_user_avatar. The exception is a NullPointerException even though nothing null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
