/*
 * Builds the personal-center tab of the main screen and refreshes it whenever the tab resumes.
 * onCreateView inflates the layout once and then runs initView, initAd and initMode, and later
 * calls reuse that view. onResume works out login state, redraws unread-count badges from the
 * shared static counters in NewMsgCountUtil, fills the header from the stored account, and starts
 * async HTTP requests for fan, follow, gold and task data. One click listener sends each entry to
 * its screen through a shared gate: users who are not logged in go to login first, and
 * bind-pending accounts go through PostValidateActivity. The night-mode switch stores its state
 * and overrides the window brightness.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BusinessManagerActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.MyCarClubActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage.MyMessageActivityNew;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostMainActivity;
import cn.com.fentara.android.bbs.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.bbs.browser.utils.InformationToBBSBusinessEntranceUtils;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.PraiseRedPointBean;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.MyPrivateMsgActivity;
import cn.com.fentara.android.browser.module.informationcenter.systemmessage.SystemMessageActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心主页面
 */
public class InfoCenterMainFragment extends BaseFragment {
    /**
     * Inflated only once and then kept, so later onCreateView calls return the same widgets with
     * their listeners still attached instead of building a new tree.
     */
    private View mainView;
    private TextView tvPostReply;
    private TextView tvCommentReply;
    private TextView tvMyMsg;
    private TextView tvSysMsg;
    protected static final String TAG = "InforCenterMainActivity";
    private LinearLayout mainLayout;
    private LinearLayout settingLayout;
    private LinearLayout settingLayout0;
    private LinearLayout feedback_share_layout;
    private LinearLayout settingLayout2;
    private TextView adText;
    private FrameLayout layout;
    private FrameLayout frameLayout_night;
    private TextView tvMyDraft;
    private TextView tvMyComment;
    private TextView tvMyFavourite;
    private TextView tvMyPost;
    private TextView tvReview;
    private TextView textViewNightMode;
    private TextView textViewAccelerate;
    private TextView textViewFeedBack;
    private TextView textViewViolation;
    private TextView textViewAgent;
    private TextView textViewCarOwner;
    private TextView textViewMall;
    private TextView textViewBusiness;
    private TextView textViewAnswer;
    private TextView textViewPrice;
    private RelativeLayout re_mma_layout;
    private Button replyBtn;
    private Button replyCommentBtn;
    private Button privateMsgBtn;
    private Button systemMsgBtn;
    private RelativeLayout postLayout;
    private RelativeLayout draftLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout favoriteCarLayout;
    private RelativeLayout rLayout_myCarClub;
    private RelativeLayout recordMallRl;
    private RelativeLayout mycomment;
    private RelativeLayout relativeLayout_cover;
    private ImageView settingImg;
    private ImageView imageView_feedback_mark; //反馈标记
    private ImageView imageView_setting_mark; //设置信息标记
    private ImageView redCircleImg;
    private ImageView imageView_head;
    private ImageView bgLevelIv;
    private ImageView bgTaskIv;
    private TextView textView_name;
    private TextView textView_describe;
    private TextView textView_describe1;
    private TextView levelLayout;
    private TextView textView_post_reply_mark;
    private TextView textView_comment_reply_mark;
    private TextView textView_private_msg_mark;
    private TextView textView_system_msg_mark;
    private TextView tvScoreMall;
    private TextView tvMissionAgent;
    private TextView tv_myCarClub;
    private TextView tv_myGroupChat;
    private TextView approveTag;

    /**
     * 夜间模式关
     */
    private TextView textView_night_close;
    /**
     * Paired with textView_night_close: the code always shows one of the two and hides the other,
     * so together they act as the on/off switch image for night mode.
     */
    private TextView textView_night_open;

    /**
     * 违章查询
     */
    private RelativeLayout relativeLayout_violation_seatch;
    /**
     * 技工解答
     */
    private RelativeLayout relativeLayout_technician_answer;
    /**
     * 任务特工
     */
    private RelativeLayout missionAgentRl;
    /**
     * 车主认证
     */
    private RelativeLayout relativeLayout_car_qualification;
    /**
     * 意见反馈
     */
    private RelativeLayout relativeLayout_feedback;
    /**
     * 商家管理
     */
    private RelativeLayout relativeLayout_business;
    private ImageView imageView_bottom_line1;
    private ImageView imageView_bottom_line2;
    private ImageView imageView_bottom_line3;
    private ImageView imageView_bottom_line4;
    private ImageView imageView_bottom_line5;
    private ImageView imageView_bottom_line6;
    private ImageView imageView_bottom_line7;
    private ImageView imageView_bottom_line8;
    private ImageView imageView_bottom_line10;
    /**
     * Divider above the merchant-management entry. Every branch that sets relativeLayout_business
     * also sets this to the same visibility.
     */
    private ImageView imageView_bottom_line_business;

    private View view_line1;
    private View view_line2;
    private View view_line3;
    private View view_line4;
    /**
     * Badge on the merchant-management entry. refreshBusiness fills it with the pending count, or
     * "99+", and resizes it.
     */
    private TextView tv_bussiness_count;
    //设置
    private RelativeLayout relativeLayout_night;
    private LinearLayout informationLl;
    private TextView tvFans;
    private TextView tvAttention;
    private TextView tvScore;
    private RelativeLayout rlFans;
    private RelativeLayout rlAttention;
    private LinearLayout approveLayout;
    //获取图片
    private ImageLoaderConfig imageLoaderConfig;
    /**
     * Static flags shared by every instance of the fragment. haveFeedBack drives the feedback mark
     * in initStates and is cleared when the normal feedback screen is opened. haveUserPlan,
     * together with login, drives the settings mark in initTags.
     */
    public static boolean haveMessages = false;
    public static boolean haveUserPlan = false;
    public static boolean haveFeedBack = false;

    /**
     * The friend and fan list requests always ask for the first page of 20. The numbers on screen
     * come from the response's "total" field, so the page size does not cap them.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * totalScore: 积分原始数据
     * totalScore1: 积分转换数据, 当积分>=10万的时候格式化为xx.x万 (eg: 15.8万)
     */
    private int totalScore = 0;
    private double totalScore1 = 0.0;
    /**
     * Last counts read from the follow and fan responses; only those responses update them.
     */
    private int totalFans;
    private int totalFriend;
    private boolean isFirstOpen = true;
    private boolean isMaaMode;
    /**
     * Reloaded from SettingSaveUtil on every resume and flipped by night(). It decides whether the
     * next tap on the switch turns night mode on or off.
     */
    private boolean isNightMode;

    /**
     * Captured in onCreate, which the fragment lifecycle runs before onCreateView. That ordering
     * means initView and the click handlers can use it for starting activities and account
     * lookups.
     */
    private Activity mainActivity;

    private RelativeLayout freeValuation;
    private TextView maaOpen;
    private TextView maaClose;
    /**
     * Cached ad for the free-valuation row. When it is null, initAd hides the row, so the click
     * case for that row only runs when this is non-null.
     */
    private AdUtils.AdInfo adInfo;
    /**
     * Target of the ad text click. A null or empty value makes the click do nothing.
     */
    private String adUrl;
    /**
     * URL from the latest mall response. It is kept in the field between requests and only
     * launches CreditActivity when non-empty.
     */
    private String DubaUrl;
    /**
     * Red dot for the technician-answer entry. initMarkTag shows it whenever
     * pangkuAnswerReplyCount is non-zero.
     */
    private ImageView redCircleImg1;

    /**
     * Loaded by setMengVisble from preferences; true means the center guide overlay has not been
     * shown yet.
     */
    private boolean isFirstInCenter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // First creation inflates the view and runs the one-time setup: the page event, widget
        // lookup and listeners, the cached ad row, and default colors. initAd runs only here, so
        // its view counter is incremented once per inflation, not once per resume.
        if (null == mainView) {
            mainView = layoutInflater.inflate(R.layout.infor_center_main, null);
            Mofang.onEvent(mainActivity,"personal_center","进入页面");
            initView();
            initAd();
            initMode();
        } else {
            //防止重载mainView之前有一个父类parent正处于引用mainView的状态，必须先解除
            ViewGroup parent = (ViewGroup) mainView.getParent();
            // A View can have only one parent. The reused view must be detached from the container
            // that held it before, otherwise attaching it again throws IllegalStateException.
            if (null != parent) {
                parent.removeAllViewsInLayout();
            }
        }

        return mainView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is stored here so that initView, which runs from onCreateView, already has
        // a context to use.
        this.mainActivity = getActivity();
    }


    /**
     * Shared by every clickable entry registered in initView; it dispatches on the view id. Most
     * entries follow one gate. Without login, startLogingActivity is called with the target class
     * so the target can open after login. With login, when DalbeliaBrowser.isDalbelia is true,
     * hadBind is 0 and isPcLogin holds, PostValidateActivity starts with the target class in the
     * "class" extra and request code 112. Otherwise the target starts directly.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          Log.i("lgy", "v.id==" + v.getId());
          switch (v.getId()) {
              case R.id.setting_image:
                  //跳转到设置页面
                  IntentUtils.startActivity(mainActivity, SettingFragmentActivity.class, null);
                  break;
              // The avatar and the name share one case. They open profile editing when logged in
              // and the login screen otherwise, with no bind check.
              case R.id.app_user_avatar:
              case R.id.textView_name:
                  if (checkLogin()) {
                      //已登录 跳转到修改个人信息的页面
                      IntentUtils.startActivity(mainActivity, ModifyActivity.class, null);
                  } else {
                      //未登录 跳转到登录页面
                      IntentUtils.startActivity(mainActivity, LoginActivity.class, null);
                  }
                  break;
              case R.id.relativeLayout_my_post:
                  if (AccountUtils.isLogin(mainActivity)) {
                      // Bind-pending PC-login accounts are sent to validation instead of the post
                      // list. The target class travels in the "class" extra so the validation
                      // screen gets the destination.
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent = new Intent(getActivity(), PostValidateActivity.class);
                          intent.putExtra("class",MyPostMainActivity.class);
                          startActivityForResult(intent,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyPostMainActivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyPostMainActivity.class, null);
                  }
                  break;
              case R.id.relativeLayout_my_draft:
                  //我的草稿点击事件
                  Mofang.onExtEvent(getActivity(),Config.MY_DRAFT_CLICK, "event", null, 0, null, null, null);
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent = new Intent(getActivity(), PostValidateActivity.class);
                          intent.putExtra("class",DraftBoxActivity.class);
                          startActivityForResult(intent,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, DraftBoxActivity.class, null);
                      }
                  } else {
                    IntentUtils.startLogingActivity(mainActivity, DraftBoxActivity.class, null);
                  }
                break;
              case R.id.post_reply_btn:
                  // The bundle and intent are built before the login check. The direct path sends
                  // the intent, and the login path sends the same bundle so the "title" value
                  // "post" is kept.
                  Bundle bundle = new Bundle();
                  bundle.putString("title", "post");
                  Intent intent = new Intent(mainActivity,
                          MyMessageActivityNew.class);
                  intent.putExtras(bundle);
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class",MyMessageActivityNew.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, intent);
                          // total is reduced by this category's count before the count is zeroed;
                          // in the other order total would not drop. Example: total 7 and
                          // forumReplyCount 3 give total 4 and count 0, and then the badges and
                          // the tab indicator are redrawn. The validation path leaves the counts
                          // as they are.
                          NewMsgCountUtil.total -= NewMsgCountUtil.forumReplyCount;
                          NewMsgCountUtil.forumReplyCount = 0;
                          initMarkTag();
                          updateInfoCenterIndicator();
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyMessageActivityNew.class, bundle);
                  }
                  break;
              case R.id.comment_reply_btn:
                  // Same pattern as post replies, with title "comment" and MyMessageAcitivity as
                  // the target.
                  Bundle bundle2 = new Bundle();
                  bundle2.putString("title", "comment");
                  Intent intent2 = new Intent(mainActivity, MyMessageAcitivity.class);
                  intent2.putExtras(bundle2);
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class",MyMessageAcitivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, intent2);
                          // Clears the comment-reply badge the same way: total first, then the
                          // count, then a redraw.
                          NewMsgCountUtil.total -= NewMsgCountUtil.commentReplyCount;
                          NewMsgCountUtil.commentReplyCount = 0;
                          initMarkTag();
                          updateInfoCenterIndicator();
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyMessageAcitivity.class, bundle2);
                  }
                  break;
              case R.id.relativeLayout_my_comment:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class",MyCommentAcitivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyCommentAcitivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyCommentAcitivity.class, null);
                  }
                  break;
              case R.id.my_friend:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class",MyFriendMainActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, null);
                  }
                  break;
              case R.id.relativeLayout_my_favorit_car:
                  // There is no login check here, so logged-out users reach MyCollectionActivity
                  // directly with the "myfavorate_comein" extra. Only the bind condition can
                  // redirect to validation.
                  if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                          && AccountUtils.isPcLogin(getActivity())) {
                      Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                      intent1.putExtra("class", MyCollectionActivity.class);
                      startActivityForResult(intent1,112);
                  } else {
                      Bundle bundle3 = new Bundle();
                      bundle3.putString("myfavorate_comein", "MYFAVORATE_COMEIN_MINE");
                      IntentUtils.startActivity(mainActivity, MyCollectionActivity.class, bundle3);
                  }
                  break;
              case R.id.rLayout_myCarClub://我的车友会点击事件
                  if (AccountUtils.isLogin(mainActivity)) {
                      // The bind check for the car club leaves out isPcLogin, so any bind-pending
                      // account on this flavor is sent to validation.
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MyCarClubActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyCarClubActivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyCarClubActivity.class, null);
                  }
                  break;
              case R.id.system_msg_btn:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", SystemMessageActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, SystemMessageActivity.class, null);
                          // The system-notice count is removed from total and zeroed only when the
                          // screen is opened directly.
                          NewMsgCountUtil.total -= NewMsgCountUtil.systemNoticeCount;
                          NewMsgCountUtil.systemNoticeCount = 0;
                          initMarkTag();
                          updateInfoCenterIndicator();
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, SystemMessageActivity.class, null);
                  }
                  break;
              case R.id.my_private_msg_btn:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MyPrivateMsgActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyPrivateMsgActivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyPrivateMsgActivity.class, null);
                  }
                  break;
              case R.id.ad_textview:
                  // Ignores the tap when there is no ad URL to dispatch.
                  if (adUrl == null || adUrl.compareTo("") == 0) {
                      break;
                  }
                  AppUriJumpUtils.dispatchByUrl(mainActivity,
                          null, adUrl);
                  break;
              case R.id.frameLayout_night:
                  night();
                  break;
              // The MAA row is registered for clicks but has no action; initView also hides its
              // parent row.
              case R.id.frameLayout_maa:
                  break;
              case R.id.relativeLayout_feedback:
                  feedBack();
                  break;
              case R.id.relativeLayout_violation_seatch:
                  // Opens the fixed violation-query page, then records the ad click event.
                  violationSearch();
                  Mofang.onEvent(getActivity(),"ad-click","个人中心-违章查询");
                  break;
              case R.id.relativeLayout_technician_answer:
                  Mofang.onExtEvent(getActivity(),Config.MY_DAYI, "event", null, 0, null, null, null);
                  // The technician-answer dot is cleared and redrawn before navigating, so it
                  // disappears even if the destination goes through login or validation.
                  NewMsgCountUtil.pangkuAnswerReplyCount = 0;
                  initMarkTag();
                  updateInfoCenterIndicator();
                  technicianAnswer();
                  break;
              case R.id.personal_fans_rl:
                  // The fans list is opened with type "fans". On the validation path the type goes
                  // as a plain extra next to "class" instead of inside a bundle.
                  Bundle mbundle = new Bundle();
                  mbundle.putString("type", "fans");
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MyFriendMainActivity.class);
                          intent1.putExtra("type","fans");
                          startActivityForResult(intent1,112);
                      } else {
                      IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, mbundle);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, mbundle);
                  }
                  break;
              case R.id.personal_attention_rl:
                  Bundle fbundle = new Bundle();
                  // Same as the fans case, but with type "friend" for the list of followed users.
                  fbundle.putString("type", "friend");
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MyFriendMainActivity.class);
                          intent1.putExtra("type","friend");
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, fbundle);
                      }
                  } else {

                      IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, fbundle);
                  }
                  break;
              case R.id.relativeLayout_mission_agent:
                  // Logged-out users get the login screen itself as the target, with a
                  // "mission_agent" flag in the bundle.
                  if (!AccountUtils.isLogin(getActivity())) {
                      Bundle taskBundle = new Bundle();
                      taskBundle.putBoolean("mission_agent", true);
                      IntentUtils.startLogingActivity(getActivity(), LoginActivity.class, taskBundle);
                  } else {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin
                              (getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MissionAgentActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MissionAgentActivity.class, null);
                          Mofang.onEvent(getActivity(),"my-click","任务特工");
                          // Opening the task page clears the red dot. The preference is cleared
                          // for later launches, the in-memory isFirst is cleared for this session,
                          // and the task count is removed from total before it is zeroed.
                          clearFirstIn();
                          //我的首页任务特工item点击，即跳转到任务特工页面即清空小红点
                          NewMsgCountUtil.total -= NewMsgCountUtil.autoClubTaskCount;
                          NewMsgCountUtil.autoClubTaskCount = 0;
                          isFirst = false;
                          initMarkTag();
                          updateInfoCenterIndicator();
                      }
                  }
                  break;
              case R.id.relativeLayout_no_price:
                  // Counts the ad click, then opens the ad URL in a pull-down web view.
                  AdUtils.incCounterAsyn(adInfo.getClickCounter());
                  PullScreenWebView.startFullscreenWebView(getActivity(), PullScreenWebViewActivity.class, adInfo.getUrl());
                  Mofang.onEvent(getActivity(),"ad-click","个人中心-免费估价");
                  break;
              case R.id.relativeLayout_car_qualification:
                  //车主认证点击打点
                  Mofang.onExtEvent(getActivity(),Config.MY_QUALIFY, "event", null, 0, null, null, null);
                  // Owner certification has only a login check and never goes through validation.
                  if (AccountUtils.isLogin(mainActivity)) {
                      IntentUtils.startActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
                  }
                  break;
              case R.id.relativeLayout_record_mall:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", CreditActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          // When the user is logged in and not gated, the mall URL must first be
                          // fetched; getDuiBaUrl starts CreditActivity from its response.
                          getDuiBaUrl();
                      }
                  } else {
                      Bundle duibaBundle = new Bundle();
                      duibaBundle.putBoolean("performDuiba", true);
                      // The "performDuiba" flag goes with the login request for CreditActivity.
                      IntentUtils.startLogingActivity(mainActivity, CreditActivity.class, duibaBundle);
                  }
                  break;
              case R.id.relativeLayout_business:
                  if (AccountUtils.isLogin(mainActivity)) {
                      if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isPcLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", BusinessManagerActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          Bundle bb = new Bundle();
                          // Fixed extras for the merchant screen. The existing comment says flag 0
                          // marks entry from this page.
                          bb.putInt("clubBusinessCount", 9);
                          bb.putInt("flag", 0);//区分是我的详情页显示商家管理入口进行跳转
                          IntentUtils.startActivity(mainActivity, BusinessManagerActivity.class, bb);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, BusinessManagerActivity.class, null);
                  }
                  break;
              case R.id.level_tag:
                  Bundle mBundle = new Bundle();
                  // Opens PostsActivity with a fixed "id" string when the level tag is tapped.
                  mBundle.putString("id", "14666098");
                  IntentUtils.startActivity(mainActivity, PostsActivity.class, mBundle);
                  break;
              case R.id.mycomment_layout:
                  if (AccountUtils.isLogin(mainActivity)) {
                      // The condition here differs from the other entries: hadBind 0 plus a second
                      // login check, without isDalbelia or isPcLogin.
                      if (DalbeliaBrowser.hadBind == 0
                              && AccountUtils.isLogin(getActivity())) {
                          Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                          intent1.putExtra("class", MyReviewActivity.class);
                          startActivityForResult(intent1,112);
                      } else {
                          IntentUtils.startActivity(mainActivity, MyReviewActivity.class, null);
                      }
                  } else {
                      IntentUtils.startLogingActivity(mainActivity, MyReviewActivity.class, null);
                  }
                  break;
              default:
                  break;
          }
      }
    };

    /**
     * Shows exactly one of the two MAA switch images, depending on isOpen.
     */
    private void openMaa(boolean isOpen) {
        if (isOpen) {
            maaOpen.setVisibility(View.VISIBLE);
            maaClose.setVisibility(View.GONE);
        } else {
            maaOpen.setVisibility(View.GONE);
            maaClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with Mofang.onResume in onResume so page timing is recorded for this fragment.
        Mofang.onPause(mainActivity);
    }

    @Override
    public void onResume() {
        // The order matters: isFirst is computed first, then the task dot and badges, then the
        // header and the periodic badge refresh, then the feedback and settings marks and the
        // network data, and finally the night switch.
        super.onResume();
        //当前子模块事件捕获
        Mofang.onResume(mainActivity,"我的");
        Mofang.onExtEvent(getActivity(),Config.MY, "page",null,0,null,null,null);
        // A logged-in user is never treated as first-time. Otherwise Env.isFirstIn decides.
        if(AccountUtils.isLogin(getActivity())){
            isFirst = false;
        }else {
            if(Env.isFirstIn){
                isFirst=true;
            }else {
                isFirst = false;
            }
        }
        // && binds tighter than ||, so this reads (isFirst && !hasLogout) || autoClubTaskCount >
        // 0. Example: a first-time visitor who has not logged out sees the dot even with zero
        // tasks, and any pending task count shows it regardless of isFirst.
        if(isFirst && !NewMsgCountUtil.hasLogout || NewMsgCountUtil.autoClubTaskCount > 0){
            //任务特工小红点
            redCircleImg.setVisibility(View.VISIBLE);
        }else {
            redCircleImg.setVisibility(View.GONE);
        }
        initMarkTag();
        updateInfoCenterIndicator();
        if (checkLogin()) {
            setHeadInfo(textView_name, textView_describe);
            // When logged in, a TagNumRunnable is posted through
            // MainTabActivity.postRunnableWithCheck to refresh the praise count and tag data, and
            // refreshBusiness then asks whether to show the merchant entry.
            Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=刷红点111");
            ((MainTabActivity) getActivity()).postRunnableWithCheck(new TagNumRunnable());
            refreshBusiness();
        } else {
            // The logged-out path blanks the header and hides the merchant entry and its divider,
            // because there is no account to query.
            updateInfoCenterIndicator();
            setHeadInfo(null, null);
            relativeLayout_business.setVisibility(View.GONE);
            imageView_bottom_line_business.setVisibility(View.GONE);
        }
        // initStates redraws the feedback and settings marks, and initData starts the count
        // requests or hides the info strip.
        initStates();
        initData();
        // The field is reloaded from storage, but the switch images below follow Env.isNightMode.
        isNightMode = SettingSaveUtil.isNightModeState(getActivity());
        if (Env.isNightMode) {
            textView_night_close.setVisibility(View.GONE);
            textView_night_open.setVisibility(View.VISIBLE);
        } else {
            textView_night_close.setVisibility(View.VISIBLE);
            textView_night_open.setVisibility(View.GONE);
        }
        // Writes the names of the running app processes to the log.
        getCurProcessName(getActivity());
    }

    /**
     * Redraws the badges, header, marks and counts without the lifecycle work in onResume. Passing
     * nulls to setHeadInfo shows the loading text instead of the account name.
     */
    public void refreshLoginStatus() {
        initMarkTag();
        updateInfoCenterIndicator();
        setHeadInfo(null, null);
        initStates();
        initData();
    }

    /**
     * Looks up every widget in mainView and registers clickListener on each clickable entry. It
     * then checks the session asynchronously and draws the initial badges. It must run after
     * mainView is inflated and before initAd and initMode, which use these fields.
     */
    private void initView() {
        //MaA
        layout = (FrameLayout) mainView.findViewById(R.id.frameLayout_maa);
        layout.setOnClickListener(clickListener);
        maaClose = (TextView) mainView.findViewById(R.id.app_setting_maa_close);
        maaOpen = (TextView) mainView.findViewById(R.id.app_setting_maa_open);

        re_mma_layout = (RelativeLayout) mainView.findViewById(R.id.re_mma_layout);
        // The MAA row is always hidden, so its click case is never reached from the screen.
        re_mma_layout.setVisibility(View.GONE);

        mainLayout = (LinearLayout) mainView.findViewById(R.id.main);
        settingImg = (ImageView) mainView.findViewById(R.id.setting_image);
        imageView_setting_mark = (ImageView) mainView.findViewById(R.id.imageView_setting_mark);

        textView_name = (TextView) mainView.findViewById(R.id.textView_name);
        textView_describe = (TextView) mainView.findViewById(R.id.textView_describe);
        imageView_head = (ImageView) mainView.findViewById(R.id.app_user_avatar);
        relativeLayout_cover = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_cover);
        postLayout = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_post);
        draftLayout = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_draft);
        commentLayout = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_comment);
        favoriteCarLayout = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_favorit_car);
        rLayout_myCarClub = (RelativeLayout) mainView.findViewById(R.id.rLayout_myCarClub);
        tv_myCarClub = (TextView) mainView.findViewById(R.id.tv_myCarClub);
        tv_myGroupChat = (TextView) mainView.findViewById(R.id.tv_myGroupChat);
        freeValuation = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_no_price);

        mycomment = (RelativeLayout) mainView.findViewById(R.id.mycomment_layout);
        tvMyPost = (TextView) mainView.findViewById(R.id.textView_title_my_article);
        tvMyDraft = (TextView) mainView.findViewById(R.id.textView_title_my_draft);
        tvMyComment = (TextView) mainView.findViewById(R.id.textView_title_my_comment);
        tvMyFavourite = (TextView) mainView.findViewById(R.id.textView_title_my_favorit_car);
        replyBtn = (Button) mainView.findViewById(R.id.post_reply_btn);
        replyCommentBtn = (Button) mainView.findViewById(R.id.comment_reply_btn);
        privateMsgBtn = (Button) mainView.findViewById(R.id.my_private_msg_btn);
        systemMsgBtn = (Button) mainView.findViewById(R.id.system_msg_btn);

        textView_post_reply_mark = (TextView) mainView.findViewById(R.id.post_reply_tag);
        textView_comment_reply_mark = (TextView) mainView.findViewById(R.id.comment_reply_tag);
        textView_private_msg_mark = (TextView) mainView.findViewById(R.id.private_msg_tag);
        textView_system_msg_mark = (TextView) mainView.findViewById(R.id.system_msg_tag);
        approveTag = (TextView) mainView.findViewById(R.id.approve_tag);

        textView_describe1 = (TextView) mainView.findViewById(R.id.textView_describe1);
        // The hint under the header depends on Env.alipayPacket: with value 1 it shows the
        // red-envelope text, otherwise the task-coin text.
        if (Env.alipayPacket == 1) {
            textView_describe1.setText("新用户注册送现金红包");
        } else {
            textView_describe1.setText("登录后完成任务送金币");
        }
        approveLayout = (LinearLayout) mainView.findViewById(R.id.approve_layout);
        levelLayout = (TextView) mainView.findViewById(R.id.level_tag);

        adText = (TextView) mainView.findViewById(R.id.ad_textview);
        relativeLayout_violation_seatch = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_violation_seatch);
        // When this Env flag is 0 the violation row is hidden, but its click listener is still set
        // further down.
        if (Env.okchexian == 0) {
            relativeLayout_violation_seatch.setVisibility(View.GONE);
        }

        relativeLayout_technician_answer = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_technician_answer);
        relativeLayout_car_qualification = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_car_qualification);
        informationLl = (LinearLayout) mainView.findViewById(R.id.personal_information);

        //商家管理
        imageView_bottom_line_business = (ImageView) mainView.findViewById(R.id.imageView_bottom_line_business);
        tv_bussiness_count = (TextView) mainView.findViewById(R.id.tv_bussiness_count);
        relativeLayout_business = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_business);
        // The merchant entry gets its listener here. refreshBusiness and onResume only change its
        // visibility.
        relativeLayout_business.setOnClickListener(clickListener);

        relativeLayout_night = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_night);
        frameLayout_night = (FrameLayout) mainView.findViewById(R.id.frameLayout_night);

        relativeLayout_feedback = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_feedback);
        imageView_feedback_mark = (ImageView) mainView.findViewById(R.id.imageView_feedback_mark);
        textView_night_close = (TextView) mainView.findViewById(R.id.app_setting_night_close);
        textView_night_open = (TextView) mainView.findViewById(R.id.app_setting_night_open);
        settingLayout = (LinearLayout) mainView.findViewById(R.id.setting_layout1);
        settingLayout0 = (LinearLayout) mainView.findViewById(R.id.setting_layout0);
        settingLayout2 = (LinearLayout) mainView.findViewById(R.id.setting_layout2);
        feedback_share_layout = (LinearLayout) mainView.findViewById(R.id.feedback_share_layout);
        textViewNightMode = (TextView) mainView.findViewById(R.id.textView_title_night);
        textViewAccelerate = (TextView) mainView.findViewById(R.id.tv_accelerate);
        textViewFeedBack = (TextView) mainView.findViewById(R.id.textView_title_feedback);
        textViewViolation = (TextView) mainView.findViewById(R.id.textView_title_violation_seatch);
        textViewPrice = (TextView) mainView.findViewById(R.id.textView_title_no_price);
        textViewAgent = (TextView) mainView.findViewById(R.id.textView_title_mission_agent);
        textViewCarOwner = (TextView) mainView.findViewById(R.id.textView_title_car_qualification);
        textViewMall = (TextView) mainView.findViewById(R.id.textView_title_record_mall);
        textViewBusiness = (TextView) mainView.findViewById(R.id.textView_title_business);
        textViewAnswer = (TextView) mainView.findViewById(R.id.textView_title_technician_answer);
        //任务特工
        missionAgentRl = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_mission_agent);
        recordMallRl = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_record_mall);
        tvPostReply = (TextView) mainView.findViewById(R.id.post_reply_tv);
        tvCommentReply = (TextView) mainView.findViewById(R.id.comment_reply_tv);
        tvReview = (TextView) mainView.findViewById(R.id.tv_myreview);
        tvMyMsg = (TextView) mainView.findViewById(R.id.my_private_msg_tv);
        tvSysMsg = (TextView) mainView.findViewById(R.id.system_msg_tv);
        rlFans = (RelativeLayout) mainView.findViewById(R.id.personal_fans_rl);
        tvFans = (TextView) mainView.findViewById(R.id.personal_fans);
        rlAttention = (RelativeLayout) mainView.findViewById(R.id.personal_attention_rl);
        tvAttention = (TextView) mainView.findViewById(R.id.personal_attention);
        tvScore = (TextView) mainView.findViewById(R.id.personal_record);
        tvScoreMall = (TextView) mainView.findViewById(R.id.tv_introduce_record_mall);
        tvMissionAgent = (TextView) mainView.findViewById(R.id.tv_introduce_mission_agent);

        imageView_bottom_line1 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line1);
        imageView_bottom_line2 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line2);
        imageView_bottom_line3 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line3);
        imageView_bottom_line4 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line4);
        imageView_bottom_line5 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line5);
        imageView_bottom_line6 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line6);
        imageView_bottom_line7 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line7);
        imageView_bottom_line8 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line8);
        imageView_bottom_line10 = (ImageView) mainView.findViewById(R.id.imageView_bottom_line10);

        redCircleImg = (ImageView) mainView.findViewById(R.id.red_circle);
        redCircleImg1 = (ImageView) mainView.findViewById(R.id.red_circle1);
        //分割线
        view_line1 = mainView.findViewById(R.id.line1);
        view_line2 = mainView.findViewById(R.id.line2);
        view_line3 = mainView.findViewById(R.id.line3);
        view_line4 = mainView.findViewById(R.id.line4);
        bgLevelIv = (ImageView) mainView.findViewById(R.id.bg_bbs_level_iv);
        bgTaskIv = (ImageView) mainView.findViewById(R.id.bg_bbs_task_iv);

        settingImg.setOnClickListener(clickListener);
        relativeLayout_cover.setOnClickListener(clickListener);
        postLayout.setOnClickListener(clickListener);
        draftLayout.setOnClickListener(clickListener);
        commentLayout.setOnClickListener(clickListener);
        favoriteCarLayout.setOnClickListener(clickListener);
        rLayout_myCarClub.setOnClickListener(clickListener);
        replyBtn.setOnClickListener(clickListener);
        replyCommentBtn.setOnClickListener(clickListener);
        privateMsgBtn.setOnClickListener(clickListener);
        systemMsgBtn.setOnClickListener(clickListener);
        adText.setOnClickListener(clickListener);
        missionAgentRl.setOnClickListener(clickListener);
        frameLayout_night.setOnClickListener(clickListener);
        relativeLayout_feedback.setOnClickListener(clickListener);
        relativeLayout_violation_seatch.setOnClickListener(clickListener);
        relativeLayout_technician_answer.setOnClickListener(clickListener);
        relativeLayout_car_qualification.setOnClickListener(clickListener);
        freeValuation.setOnClickListener(clickListener);

        imageView_head.setOnClickListener(clickListener);
        textView_name.setOnClickListener(clickListener);
        rlAttention.setOnClickListener(clickListener);
        rlFans.setOnClickListener(clickListener);
        recordMallRl.setOnClickListener(clickListener);
        levelLayout.setOnClickListener(clickListener);
        mycomment.setOnClickListener(clickListener);
        //获取图片配置
        imageLoaderConfig = new ImageLoaderConfig.Builder().
                setImageDefault(R.drawable.app_user_icon_bg).
                setRoundedTransformationBuilder(new RoundedTransformationBuilder(imageView_head.getContext()).circle(true)).
                setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE}).
                build();
        // Redraws the header only when the session check reports false, using the same login test
        // as onResume. A true result leaves the header as it is.
        AccountUtils.isSessionAvalible(mainActivity, new AccountUtils.ChenckSessionAvalibleResult() {
            @Override
            public void checkResult(boolean resultState) {
                if (!resultState) {
                    if (checkLogin()) {
                        //已登录
                        setHeadInfo(textView_name, textView_describe);
                    } else {
                        setHeadInfo(null, null);
                    }
                }
            }
        });
        // Draws the badges at once from the static counters so they are correct before the first
        // resume finishes.
        initMarkTag();
    }

    /**
     * Shows the center guide overlay through MainTabActivity on the first entry or after the saved
     * version name stops matching Env.versionName. It then saves false and the current version so
     * the overlay is not shown again for that version.
     */
    private void setMengVisble() {
        isFirstInCenter = PreferencesUtils.getPreference(getActivity(), "FirstInCenter", "isFirstInCenter", true);
        String versionName = PreferencesUtils.getPreference(getActivity(), "v_name", "vname", "");
        if (isFirstInCenter || !versionName.equals(Env.versionName)) {
            ((MainTabActivity)getActivity()).startCenterMengceng();
            PreferencesUtils.setPreferences(getActivity(), "FirstInCenter", "isFirstInCenter", false);
            PreferencesUtils.setPreferences(getActivity(), "v_name", "vname", Env.versionName);
        }
    }

    private void initAd() {
        String adId = "auto.khd.zrzxwymc.";
        // Reads only cached ad data here and makes no request. With no cached entry the row and
        // its divider stay hidden.
        adInfo = AdUtils.getCachedAdInfo(null, adId);
        if (null != adInfo) {
            textViewPrice.setText(adInfo.getContent());
            imageView_bottom_line1.setVisibility(View.VISIBLE);
            freeValuation.setVisibility(View.VISIBLE);
            // Counts one ad view when the row is shown during view creation.
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
        } else {
            imageView_bottom_line1.setVisibility(View.GONE);
            freeValuation.setVisibility(View.GONE);
        }
    }

    private void initMode() {
        // Always applies the default theme; initNightMode is not reached from here.
        initDefaultMode();
    }

    /**
     * init the default theme
     */
    private void initDefaultMode() {
        //整体背景
        mainLayout.setBackgroundColor(getResources().getColor(R.color.search_bg_grey));
        //设置图标,消息标记
        settingImg.setImageResource(R.drawable.infor_center_front_setting);
        imageView_setting_mark.setImageResource(R.drawable.app_message_mark);
        imageView_feedback_mark.setImageResource(R.drawable.app_message_mark);
        Drawable drawableMall = this.getResources().getDrawable(R.drawable.infor_center_my_post);
        drawableMall.setBounds(0, 0, drawableMall.getMinimumWidth(), drawableMall.getMinimumHeight());
        //我的点评
        Drawable drawableReview = this.getResources().getDrawable(R.drawable.infor_center_mycomment);
        drawableReview.setBounds(0, 0, drawableReview.getMinimumWidth(), drawableReview.getMinimumHeight());
        //我的收藏车型
        Drawable drawableFavourite = this.getResources().getDrawable(R.drawable.infor_center_myfavorite);
        drawableFavourite.setBounds(0, 0, drawableFavourite.getMinimumWidth(), drawableFavourite.getMinimumHeight());
        //我的好友
        Drawable drawableFriend = this.getResources().getDrawable(R.drawable.infor_center_myfriend);
        drawableFriend.setBounds(0, 0, drawableFriend.getMinimumWidth(), drawableFriend.getMinimumHeight());
        //分割线颜色
        view_line1.setBackgroundColor(getResources().getColor(R.color.search_bg_grey));
        view_line2.setBackgroundColor(getResources().getColor(R.color.search_bg_grey));
        view_line3.setBackgroundColor(getResources().getColor(R.color.search_bg_grey));
        view_line4.setBackgroundColor(getResources().getColor(R.color.search_bg_grey));

        //广告
        adText.setBackgroundResource(R.drawable.inforcenter_adtext_bg);
        //文字颜色
        int textColor = getResources().getColor(R.color.app_setting_textcolor_describe);
        tvPostReply.setTextColor(textColor);
        tvCommentReply.setTextColor(textColor);
        tvMyMsg.setTextColor(textColor);
        tvSysMsg.setTextColor(textColor);
        adText.setTextColor(textColor);
        textViewNightMode.setTextColor(textColor);
        textViewAccelerate.setTextColor(textColor);
        tvMyPost.setTextColor(textColor);
        tvMyDraft.setTextColor(textColor);
        tvMyComment.setTextColor(textColor);
        tvReview.setTextColor(textColor);
        tvMyFavourite.setTextColor(textColor);
        textViewFeedBack.setTextColor(textColor);
        textViewViolation.setTextColor(textColor);
        textViewAgent.setTextColor(textColor);
        textViewCarOwner.setTextColor(textColor);
        textViewMall.setTextColor(textColor);
        textViewBusiness.setTextColor(textColor);
        textViewPrice.setTextColor(textColor);
        textViewAnswer.setTextColor(textColor);
        tv_myCarClub.setTextColor(textColor);
     tv_myGroupChat.setTextColor(textColor);
        // White is used for the name because it sits on the header background.
        int color = getResources().getColor(R.color.white);
        textView_name.setTextColor(color);
        //设置条目颜色,设置背景颜色
        settingLayout.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        settingLayout0.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        settingLayout2.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        feedback_share_layout.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        // The switch images use the close and open drawables with white text.
        initSwitch(R.drawable.close, R.drawable.open, getResources().getColor(R.color.white));
        initBottomLine(R.drawable.app_setting_bottom_line_login);
    }

    //夜间模式
    private void initNightMode() {
        //整体背景
        mainLayout.setBackgroundColor(getResources().getColor(R.color.black_space_view_night));
        imageView_feedback_mark.setImageResource(R.drawable.app_message_mark_night);

        view_line1.setBackgroundColor(getResources().getColor(R.color.home_view2));
        view_line2.setBackgroundColor(getResources().getColor(R.color.home_view2));
        view_line3.setBackgroundColor(getResources().getColor(R.color.home_view2));
        view_line4.setBackgroundColor(getResources().getColor(R.color.home_view2));

        //广告
        adText.setBackgroundColor(getResources().getColor(R.color.infor_center_gridview_night_bg));
        // The resource call after setBackgroundColor replaces that color, so the night drawable is
        // what the ad text shows.
        adText.setBackgroundResource(R.drawable.inforcenter_adtext_bg_night);

        //文字颜色
        int color = getResources().getColor(R.color.app_setting_textcolor_night);
        initTextColor(color);
        settingLayout.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
        settingLayout0.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
        settingLayout2.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
        feedback_share_layout.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));

        // The gray value reuses the local variable, now for the switch text instead of the labels.
        color = getResources().getColor(R.color.gray);
        textView_night_close.setVisibility(View.GONE);
        textView_night_open.setVisibility(View.VISIBLE);
        initSwitch(R.drawable.close, R.drawable.open, color);

        initBottomLine(R.drawable.app_setting_bottom_line_login_night);
    }

    /**
     * Colors only the labels listed here; the review, answer, car club and group chat labels keep
     * their current color.
     */
    private void initTextColor(int color) {
        tvPostReply.setTextColor(color);
        tvCommentReply.setTextColor(color);
        tvMyMsg.setTextColor(color);
        tvSysMsg.setTextColor(color);
        tvMyPost.setTextColor(color);
        tvMyDraft.setTextColor(color);
        tvMyComment.setTextColor(color);
        tvMyFavourite.setTextColor(color);
        adText.setTextColor(color);
        textViewNightMode.setTextColor(color);
        textViewAccelerate.setTextColor(color);
        textViewFeedBack.setTextColor(color);
        textViewViolation.setTextColor(color);
        textViewAgent.setTextColor(color);
        textViewCarOwner.setTextColor(color);
        textViewMall.setTextColor(color);
        textViewBusiness.setTextColor(color);
        textViewPrice.setTextColor(color);
    }

    private void initTags() {
        // The null check keeps this safe when it is called before initView has found the view. The
        // mark shows only when haveUserPlan is set and the user is logged in.
        if (null != imageView_setting_mark) {
            if (haveUserPlan && checkLogin()) {
                imageView_setting_mark.setVisibility(View.VISIBLE);
            } else {
                imageView_setting_mark.setVisibility(View.GONE);
            }
        }
    }

    private void initMarkTag() {
        //此处记录的是累计数，而初始的时候也就是当消息数为0的时候就将该消息数置为0
        NewMsgCountUtil.total -= NewMsgCountUtil.redPointNum;
        NewMsgCountUtil.redPointNum = LibEnv.praiseNum;
        NewMsgCountUtil.total += NewMsgCountUtil.redPointNum;

        // The post-reply badge adds forum replies and praise. It uses INVISIBLE rather than GONE,
        // so the badge keeps its space when empty.
        if (NewMsgCountUtil.forumReplyCount == 0 && NewMsgCountUtil.redPointNum == 0) {
            textView_post_reply_mark.setVisibility(View.INVISIBLE);
        } else {
            textView_post_reply_mark.setVisibility(View.VISIBLE);
            int replyPostsNum = NewMsgCountUtil.forumReplyCount + NewMsgCountUtil.redPointNum;
            // Counts over 99 collapse to "99+". Example: 80 replies plus 30 praises give 110,
            // shown as "99+"; 40 plus 5 shows "45".
            if (replyPostsNum > 99) {
                textView_post_reply_mark.setText("99+");
            } else {
                textView_post_reply_mark.setText(replyPostsNum + "");
            }
        }
        // The comment-reply, private-message and system-notice badges each use the same rule:
        // hidden at 0, the number up to 99, "99+" above.
        if (NewMsgCountUtil.commentReplyCount != 0) {
            textView_comment_reply_mark.setVisibility(View.VISIBLE);
            if (NewMsgCountUtil.commentReplyCount > 99) {
                textView_comment_reply_mark.setText("99+");
            } else {
                textView_comment_reply_mark.setText(NewMsgCountUtil.commentReplyCount + "");
            }
        } else {
            textView_comment_reply_mark.setVisibility(View.INVISIBLE);
        }
        if (NewMsgCountUtil.messageCount != 0) {
            textView_private_msg_mark.setVisibility(View.VISIBLE);
            if (NewMsgCountUtil.messageCount > 99) {
                textView_private_msg_mark.setText("99+");
            } else {
                textView_private_msg_mark.setText(NewMsgCountUtil.messageCount + "");
            }
        } else {
            textView_private_msg_mark.setVisibility(View.INVISIBLE);
        }
        if (NewMsgCountUtil.systemNoticeCount != 0) {
            textView_system_msg_mark.setVisibility(View.VISIBLE);
            if (NewMsgCountUtil.systemNoticeCount > 99) {
                textView_system_msg_mark.setText("99+");
            } else {
                textView_system_msg_mark.setText(NewMsgCountUtil.systemNoticeCount + "");
            }
        } else {
            textView_system_msg_mark.setVisibility(View.INVISIBLE);
        }

        // The technician-answer entry shows a plain dot with no number whenever its count is
        // non-zero.
        if (NewMsgCountUtil.pangkuAnswerReplyCount != 0) {
            redCircleImg1.setVisibility(View.VISIBLE);
        } else {
            redCircleImg1.setVisibility(View.INVISIBLE);
        }
    }

    private void initStates() {

        //看有没有提交过反馈
        if (haveFeedBack) {
            imageView_feedback_mark.setVisibility(View.VISIBLE);
        } else {
            imageView_feedback_mark.setVisibility(View.GONE);
        }
        initTags();
    }

    /**
     * Fills the header from the stored account. A null tvHeadName shows the loading string instead
     * of the name, even when logged in. A null tvHeadDes keeps the serial line hidden for VIP
     * accounts.
     */
    private void setHeadInfo(final TextView tvHeadName, final TextView tvHeadDes) {
        final Account loginAccount = AccountUtils.getLoginAccount(mainActivity);

        // No account or no login resets the header to the default avatar and loading text. It
        // shows the registration hint and hides the approval, describe and level views.
        if (null == loginAccount || !AccountUtils.isLogin(mainActivity.getApplicationContext())) {
            imageView_head.setImageResource(R.drawable.app_user_icon_bg);
            textView_name.setText(getResources().getString(R.string.infor_center_load));
            textView_describe.setVisibility(View.GONE);
            approveTag.setVisibility(View.INVISIBLE);
            textView_describe1.setVisibility(View.VISIBLE);
            approveLayout.setVisibility(View.GONE);
            levelLayout.setVisibility(View.GONE);
        }else {
            //获取本地头像
            String photo = SettingSaveUtil.getUserAvatarUrl(getActivity());
            // The avatar URL saved in settings is used first. Only when it is empty is the account
            // photo URL taken, given a '?' plus the current time in milliseconds, and saved. Later
            // loads reuse that saved value.
            if (TextUtils.isEmpty(photo)) {
                photo = loginAccount.getPhotoUrl();
                //保存头像
                photo = photo + '?' + System.currentTimeMillis();
                SettingSaveUtil.saveUserAvatarUrl(getActivity(), photo);
            }
            // Loads with imageLoaderConfig: the default user icon as placeholder, a circular crop,
            // and the NO_CACHE memory policy.
            ImageLoader.load(photo, imageView_head, imageLoaderConfig, null);
            if (null != tvHeadName) {
                tvHeadName.setText(loginAccount.getDisplayName());
            } else {
                textView_name.setText(getResources().getString(R.string.infor_center_load));
            }

            // Non-VIP accounts hide the approval tag, layout and serial line. VIP accounts show
            // the tag and layout, and show the serial line only when a serial name exists.
            if (!loginAccount.isVip()) {
                approveTag.setVisibility(View.INVISIBLE);
                textView_describe.setVisibility(View.GONE);
                approveLayout.setVisibility(View.GONE);
            } else {
                approveTag.setVisibility(View.VISIBLE);
                approveLayout.setVisibility(View.VISIBLE);
                if (null == tvHeadDes || null == loginAccount.getSerialName()
                        || "".equals(loginAccount.getSerialName())) {
                    textView_describe.setVisibility(View.GONE);
                } else {
                    textView_describe.setVisibility(View.VISIBLE);
                    tvHeadDes.setText(loginAccount.getSerialName());
                }

            }
            //设置等级
            if (!TextUtils.isEmpty(loginAccount.getLevel())) {
                levelLayout.setText(loginAccount.getLevel());
            } else {
                levelLayout.setText("Lv0");
            }
            levelLayout.setVisibility(View.VISIBLE);
            //如果显示Lv信息就不需要shaw描述信息
            textView_describe1.setVisibility(View.GONE);
            // The two-step guide shows the level image first; tapping it swaps to the task image,
            // and tapping that hides it. The preference is set to false right away, so the guide
            // shows at most once even if it is never tapped.
            boolean isFirstGuide = PreferencesUtils.getPreference(getActivity(), "FirstInBbsInfo",
                    "" + "isFirstInBbsInfo",
                    true);
            if (isFirstGuide) {
                bgLevelIv.setVisibility(View.VISIBLE);
                bgLevelIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgLevelIv.setVisibility(View.GONE);
                        bgTaskIv.setVisibility(View.VISIBLE);
                        bgTaskIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgTaskIv.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                PreferencesUtils.setPreferences(getActivity(), "FirstInBbsInfo", "" + "isFirstInBbsInfo", false);
            }
        }
    }

    private void refreshBusiness() {
        // Runs only when logged in and asks whether the merchant entry should show. The session id
        // goes in a Cookie header after COMMON_SESSION_ID_IN_COOKIE and ends with ';', and the
        // user id goes as a parameter.
        if (AccountUtils.isLogin(getActivity())) {
            Account loginAccount = AccountUtils.getLoginAccount(getActivity());
            String userId = loginAccount.getUserId();
        /* bbs取值 */
            Map<String, String> mHeader = new HashMap<String, String>();
            Map<String, String> mParas = new HashMap<String, String>();
            mHeader.put("Cookie", cn.com.fentara.android.bbs.browser.utils.EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginAccount.getSessionId() + ";");
            mParas.put("userId", userId);
            InformationToBBSBusinessEntranceUtils.requestBusinessRedInfo(mHeader, mParas, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(PCResponse response) {
                    return null;
                }

                @Override
                public void onResponse(Object data, PCResponse response) {
                    try {
                        // The entry is shown as soon as a response arrives. isModerator then
                        // decides whether it stays visible.
                        imageView_bottom_line_business.setVisibility(View.VISIBLE);
                        relativeLayout_business.setVisibility(View.VISIBLE);
                        String res = response.getResponse();
                        JSONObject json = new JSONObject(res);
                        // optInt and optBoolean return 0 and false for missing keys, so a reply
                        // without these fields hides the entry.
                        int count = json.optInt("applicationCount");
                        boolean flag = json.optBoolean("isModerator");
                        if (flag) {
                            if (count > 0) {
                                tv_bussiness_count.setVisibility(View.VISIBLE);
                                // Over 99 pending, the badge shows "99+" on a wider 26x16 dp red
                                // shape. Otherwise it shows the number on a 16x16 dp badge.
                                // Example: 120 shows "99+", 7 shows "7".
                                if (count > 99) {
                                    tv_bussiness_count.setText("99+");
                                    tv_bussiness_count.setBackgroundResource(R.drawable.rect_red_two);
                                    tv_bussiness_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(mainActivity, 26);
                                    tv_bussiness_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(mainActivity, 16);
                                } else {
                                    tv_bussiness_count.setText(count + "");
                                    tv_bussiness_count.setBackgroundResource(R.drawable.infor_center_message_tag_bg_red);
                                    tv_bussiness_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(mainActivity, 16);
                                    tv_bussiness_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(mainActivity, 16);
                                }
                            } else {
                                // A moderator with no pending applications keeps the entry but
                                // hides the empty badge.
                                tv_bussiness_count.setText("");
                                tv_bussiness_count.setVisibility(View.GONE);
                            }
                            imageView_bottom_line_business.setVisibility(View.VISIBLE);
                            relativeLayout_business.setVisibility(View.VISIBLE);
                        } else {
                            imageView_bottom_line_business.setVisibility(View.GONE);
                            relativeLayout_business.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, such as bad JSON, clears the
                        // badge and hides the entry and its divider.
                        tv_bussiness_count.setText("");
                        imageView_bottom_line_business.setVisibility(View.GONE);
                        relativeLayout_business.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int state, Exception error) {
                    // A failed request hides the entry the same way a bad reply does.
                    tv_bussiness_count.setText("");
                    imageView_bottom_line_business.setVisibility(View.GONE);
                    relativeLayout_business.setVisibility(View.GONE);
                }

            });
        }
    }

    private boolean checkLogin() {
        // Login test on the stored activity, used by the header, tag and click logic.
        return AccountUtils.isLogin(mainActivity);
    }

    private void initData() {
        String userId;
        String sessionId;

        // When logged in, four async requests start: followed count, task data, fan count and gold
        // count. Each one updates its own field on success and ignores failures, so the old text
        // stays. Logged out, the info strip is made INVISIBLE, keeping its space.
        if (AccountUtils.isLogin(getActivity())) {
            Account loginAccount = AccountUtils.getLoginAccount(getActivity());
            userId = loginAccount.getUserId();
            sessionId = loginAccount.getSessionId();

            // Requests start only when both the user id and the session id are present.
            if (null != userId && null != sessionId) {
                // Both list URLs differ only in the "act" value. findFocus gives the followed
                // count and findFocusBy gives the fan count.
                String frienduUrl = UrlBuilder.url(Urls.MY_FRIEND)
                        .param("req_enc", "UTF-8")
                        .param("resp_enc", "UTF-8")
                        .param("accountId", userId)
                        .param("act", "findFocus")
                        .param("pageNo", pageNo)
                        .param("pageSize", pageSize)
                        .build();
                String fansUrl = UrlBuilder.url(Urls.MY_FRIEND)
                        .param("req_enc", "UTF-8")
                        .param("resp_enc", "UTF-8")
                        .param("accountId", userId)
                        .param("act", "findFocusBy")
                        .param("pageNo", pageNo)
                        .param("pageSize", pageSize)
                        .build();
                Map<String, String> fhashMap = new HashMap<>();
                // The session cookie is added only when the session id is non-empty; otherwise the
                // request goes without a Cookie header.
                if (!TextUtils.isEmpty(sessionId)) {
                    fhashMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                }
                HttpManager.getInstance().asyncRequest(frienduUrl,
                        new RequestCallBackHandler() {
                            @Override
                            public void onFailure(int state, Exception error) {

                            }

                            @Override
                            public void onResponse(Object data, PCResponse response) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                if (json != null) {
                                    // Only "total" is used; optInt gives 0 when it is missing. Any
                                    // parsed reply also shows the info strip.
                                    totalFriend = json.optInt("total");
                                    informationLl.setVisibility(View.VISIBLE);
                                    tvAttention.setText(totalFriend + "");
                                }
                            }

                            @Override
                            public Object doInBackground(PCResponse response) {
                                return null;
                            }
                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, frienduUrl, fhashMap, null);

                // The task request reuses the same cookie header map as the follow request.
                String myTask = UrlBuilder.url(Urls.GET_TASK_REWARD).param("accountId",userId).build();
                HttpManager.getInstance().asyncRequest(myTask, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object data, PCResponse response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An unparsable reply leaves the task dot and the mall text unchanged.
                        if(object == null || object.equals("")){
                        }else {
                            tvMissionAgent.setVisibility(View.GONE);
                            // The fetched task count replaces the shared counter that onResume and
                            // the mission-agent click read.
                            NewMsgCountUtil.autoClubTaskCount = object.optInt("autoClubTaskCount");
                            String docContent = object.optString("dalbelia_doc");
                            JSONObject docObject = null;
                            // "dalbelia_doc" holds a JSON string whose "task" field is itself a
                            // JSON string. If either parse fails, docObject stays null and the
                            // mall description is left as it was.
                            try {
                                JSONObject jsonObject = new JSONObject(docContent);
                                String taskContent = jsonObject.optString("task");
                                docObject = new JSONObject(taskContent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This is the negation of the onResume condition. The dot hides only
                            // when there are no tasks and the user is not a first-time,
                            // non-logged-out visitor.
                            if (NewMsgCountUtil.autoClubTaskCount == 0 && (!isFirst || NewMsgCountUtil.hasLogout)) {
                                redCircleImg.setVisibility(View.GONE);
                            } else {
                                redCircleImg.setVisibility(View.VISIBLE);
                            }
                            if (docObject != null) {
                                tvScoreMall.setText(docObject.optString("IntegralMall"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int state, Exception error) {
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, myTask, fhashMap, null);

                // A second map with the same Cookie rule is built for the fan and gold requests.
                Map<String, String> mhashMap = new HashMap<>();
                if (!TextUtils.isEmpty(sessionId)) {
                    mhashMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                }
                HttpManager.getInstance().asyncRequest(fansUrl,
                        new RequestCallBackHandler() {
                            @Override
                            public void onFailure(int state, Exception error) {
                            }
                            @Override
                            public void onResponse(Object data, PCResponse response) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                if (json != null) {
                                    totalFans = json.optInt("total");
                                    informationLl.setVisibility(View.VISIBLE);
                                    tvFans.setText(totalFans + "");
                                }
                            }

                            @Override
                            public Object doInBackground(PCResponse response) {
                                return null;
                            }

                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, fansUrl, mhashMap, null);
                HttpManager.getInstance().asyncRequest(Urls.GOLD, new RequestCallBackHandler() {
                            @Override
                            public void onFailure(int state, Exception error) {
                            }

                            @Override
                            public void onResponse(Object data, PCResponse response) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                if (json != null) {
                                    // A missing "goldCount" reads as 0.
                                    totalScore = json.optInt("goldCount");
                                    //当积分>=10w的时候, 数字过大格式化为xx.x万
                                    if (totalScore > 99999) {
                                        // 100000 and above are shown in units of 万 with one
                                        // decimal. Example: 158000 / 1000 = 158.0, round gives
                                        // 158, / 10 = 15.8, shown as "15.8万". 123456 gives
                                        // 123.456, then 123, then "12.3万". 99999 shows as "99999".
                                        totalScore1 = Math.round(totalScore / 1000d) / 10d;
                                        tvScore.setText(totalScore1 + "万");
                                    } else {
                                        tvScore.setText(totalScore + "");
                                    }

                                    informationLl.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public Object doInBackground(PCResponse response) {
                                return null;
                            }
                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.SCORE, mhashMap,
                        null);
            }
        } else {
            informationLl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Assumes a logged-in account; the click case calls it only after isLogin is true. It requests
     * the mall URL for this user with "v" set to "5.0", using NETWORK_FIRST instead of
     * FORCE_NETWORK.
     */
    private void getDuiBaUrl() {
        Account loginAccount = AccountUtils.getLoginAccount(getActivity());
        final String sessionId = loginAccount.getSessionId();
        final String userId = loginAccount.getUserId();
        String url = UrlBuilder.url(Urls.DUBA)
                .param("userId", userId)
                .param("v", "5.0")
                .build();
        Map<String, String> dhashMap = new HashMap<>();
        // Same cookie rule as initData: the header is sent only when the session id is non-empty.
        if (!TextUtils.isEmpty(loginAccount.getSessionId())) {
            dhashMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {

                    @Override
                    public void onFailure(int state, Exception error) {

                    }

                    @Override
                    public Object doInBackground(PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object data, PCResponse response) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response.getResponse());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        if (json != null) {
                            // optString gives an empty string when "url" is missing, which the
                            // check below then rejects.
                            DubaUrl = json.optString("url");
                        }
                        // Launches the mall page with the fetched URL and the title 金币商城, and
                        // records both events only on a non-empty URL. A failed request does
                        // nothing.
                        if (!TextUtils.isEmpty(DubaUrl)) {
                            Intent in = new Intent(getActivity(), CreditActivity.class);
                            in.putExtra("url", DubaUrl);
                            in.putExtra("title", "金币商城");
                            startActivity(in);
                            Mofang.onEvent(getActivity(), "my-click", "金币商城");
                            Mofang.onExtEvent(getActivity(), Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, dhashMap,
                null);
    }

    private void updateInfoCenterIndicator() {
        FragmentActivity activity = getActivity();
        // instanceof is false for null, so a detached fragment skips the tab indicator update.
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).setInfoCenterIndicator();
        }
    }

    private void initSwitch(int closeId, int openId, int color) {
        //开关
        textView_night_close.setBackgroundResource(closeId);
        textView_night_open.setBackgroundResource(openId);
        textView_night_close.setTextColor(color);
        textView_night_open.setTextColor(color);
    }

    private void initBottomLine(int id) {
        //分割线
        imageView_bottom_line1.setBackgroundResource(id);
        imageView_bottom_line2.setBackgroundResource(id);
        imageView_bottom_line3.setBackgroundResource(id);
        imageView_bottom_line4.setBackgroundResource(id);
        imageView_bottom_line5.setBackgroundResource(id);
        imageView_bottom_line6.setBackgroundResource(id);
        imageView_bottom_line7.setBackgroundResource(id);
        imageView_bottom_line8.setBackgroundResource(id);
        imageView_bottom_line10.setBackgroundResource(id);
    }

    //夜间模式
    private void night() {
        // The in-memory flag picks the direction, then flips. nightClose and nightOpen persist the
        // new state and change the window brightness.
        if (isNightMode) {
                nightClose();
            isNightMode = false;
            Mofang.onEvent(mainActivity.getApplicationContext(),"夜间模式","夜间模式-关");
        } else {
            nightOpen();
            isNightMode = true;
            Mofang.onEvent(mainActivity.getApplicationContext(),"夜间模式","夜间模式-开");
        }
    }

    /**
     * 开启夜间模式
     */
    private void nightOpen() {
        // Shows the "on" switch, saves the state, and dims the window only when the system
        // brightness is above 10%. Example: a system value of 128 gives 128 / 255 ≈ 0.50, so the
        // window is set to 0.1. A value of 20 gives about 0.08 and is left alone.
        textView_night_close.setVisibility(View.GONE);
        textView_night_open.setVisibility(View.VISIBLE);
        SettingSaveUtil.setNightModeState(mainActivity, true);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        float var = getBrightness(getActivity()) / 255.0f;
        if (var > 0.1f) {
            layoutParams.screenBrightness = 0.1f;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }

    private void nightClose() {
        textView_night_close.setVisibility(View.VISIBLE);
        textView_night_open.setVisibility(View.GONE);
        SettingSaveUtil.setNightModeState(mainActivity, false);
        // BRIGHTNESS_OVERRIDE_NONE removes the window override so the system brightness applies
        // again.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    public static int getBrightness(Activity activity) {
        // Reads the system screen brightness setting, which Android stores as 0 to 255. If the
        // setting is missing, 0 is returned, so nightOpen does not dim.
        ContentResolver cr = activity.getContentResolver();
        try {
            return Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

    }

    private void feedBack() {
        // Shows a two-choice dialog. "Normal" opens FeedBackActivity and clears the feedback flag
        // and mark. "Forum" dispatches the feedback forum URL with the extra argument 10819.
        // Either choice dismisses the dialog.
        final Dialog dialog = new Dialog(mainActivity, R.style.dialog);
        View view = View.inflate(mainActivity, R.layout
                .feed_back_choice_dialog, null);
        TextView normalTextView = (TextView) view
                .findViewById(R.id.feedback_choice_normal);
        TextView forumTextView = (TextView) view.findViewById(R.id.feedback_choice_forum);
        normalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mainActivity,
                        FeedBackActivity.class, null);
                haveFeedBack = false;
                imageView_feedback_mark.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        forumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUriJumpUtils.dispatchByUrl(mainActivity, null, Urls.FEEDBACK_FORUM_URL, 10819);

                dialog.dismiss();
            }
        });
        // The content is added with match-parent width and wrap-content height so the choices span
        // the dialog.
        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    private void violationSearch() {
        // Opens a fixed query page in FullScreenWebViewActivity with the title 查违章; no login is
        // needed.
        String hashUrl = "https://hi.okchexian.com/page/vehicle-illegal-merchant/index?appid=YOUR_APP_ID#!/index";
        Bundle bundle = new Bundle();
        bundle.putString("url", hashUrl);
        bundle.putString("title", "查违章");
        IntentUtils.startActivity(mainActivity, FullScreenWebViewActivity.class, bundle);
    }

    private void technicianAnswer() {
        // The URL carries head=3 and clear=1, and the page opens with its share button hidden.
        // Logged-out users go through login with the same bundle. The bind check here uses only
        // hadBind == 0, and the validation path receives the target class but not the URL.
        Intent intent;
        Bundle bundle = new Bundle();
        String url = UrlBuilder.url(Urls.TECHNICAL_ANSWER).param("head",3).param("clear",1).build();
        if (AccountUtils.isLogin(getActivity())) {
            if (DalbeliaBrowser.hadBind == 0) {
                Intent intent1 = new Intent(getActivity(), PostValidateActivity.class);
                intent1.putExtra("class", PullScreenWebViewActivity.class);
                startActivityForResult(intent1,112);
            } else {
                intent = new Intent(mainActivity, PullScreenWebViewActivity.class);
                bundle.putString("url", url);
                bundle.putInt("hiddenShareBtn", 1);
                intent.putExtras(bundle);
                mainActivity.startActivity(intent);
            }
        } else {
            bundle.putString("url", url);
            bundle.putInt("hiddenShareBtn", 1);
            IntentUtils.startLogingActivity(mainActivity, PullScreenWebViewActivity.class, bundle);
        }
    }

    /**
     * isFirst---缓存是否是第一次进入首页的任务特工
     */
    private boolean isFirst;

    private boolean isFirst(){
        // Reads the stored first-entry flag, defaulting to true when it was never written.
        return PreferencesUtils.getPreference(getActivity(),"info_center_main_frg","isFirst",true);
    }

    /**
     * 打了点的任务特工小红点，再打开就没有了
     */
    private void clearFirstIn() {
        // Persists false so later launches no longer treat the task entry as first-time.
        PreferencesUtils.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
    }

    @Override
    public void onDestroy() {
        // Leaving the fragment also clears the first-entry flag, so the task dot's first-time
        // state lasts at most one fragment lifetime.
        clearFirstIn();
    super.onDestroy();
    }

    //输出当前运行的进程名称
      void getCurProcessName(Context context) {
         // Each process name is appended to a growing string, and the whole string so far is
         // logged on each pass.
         ActivityManager am = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
          List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
          String mText = "";
          for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
              mText += appProcess.processName + "\n\n";
              Log.e("cww", "mText===" + mText);
          }
    }

    /**
     * One refresh pass of the badge data. It refreshes praise counts and tag data, then schedules
     * a fresh instance through postRunnableDelay60s, so the refresh repeats until getActivity()
     * returns null.
     */
    private class TagNumRunnable implements Runnable {
        @Override
        public void run() {
            Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=run111");
            // Stops the chain when the fragment has no activity, because the casts and the
            // reschedule below need MainTabActivity. Otherwise the refresh time is recorded first.
            if(getActivity() == null)
                return;
            ((MainTabActivity)getActivity()).setLastRefreshTagNumAt(System.currentTimeMillis());
            // The unread praise count from the reply is stored both in NewMsgCountUtil.redPointNum
            // and in LibEnv.praiseNum, then the badges and tab indicator are redrawn. An
            // unparsable reply leaves them unchanged.
            NewMsgCountUtil.getRedPointNum(mainActivity, new RequestCallBackHandler() {

                PraiseRedPointBean redBean = null;
                @Override
                public void onFailure(int state, Exception error) {
                }

                @Override
                public void onResponse(Object data, PCResponse response) {
                    String content = response.getResponse();
                    redBean = JsonUtils.fromJson(content, PraiseRedPointBean.class);
                    if (redBean != null) {
                        NewMsgCountUtil.redPointNum = redBean.getPraiseUnReadCount();
                        LibEnv.praiseNum = redBean.getPraiseUnReadCount();//供我的消息模块调用
                        initMarkTag();
                        updateInfoCenterIndicator();
                    }
                }
                @Override
                public Object doInBackground(PCResponse arg0) {
                    return null;
                }
            });

            Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=run222");
            // After the tag data arrives, a logged-in user triggers a group-chat list request with
            // the session cookie. Its response and any failure are ignored here.
            NewMsgCountUtil.getTagNum(mainActivity, new AsyncDownloadUtils.JsonHttpHandler() {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    if(AccountUtils.isLogin(mainActivity)) {
                        String url = UrlBuilder.url(Urls.MY_GROUP_CHAT_LIST)
                                .param("userId", AccountUtils.getUserId(mainActivity))
                                .build();
                        Map<String,String> dhashMap = new HashMap<String,String>();
                        Account loginAccount = AccountUtils.getLoginAccount(mainActivity);
                        if (loginAccount != null && !TextUtils.isEmpty(loginAccount.getSessionId())) {
                            dhashMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginAccount.getSessionId());
                        }
                        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                            @Override
                            public void onFailure(int i, Exception e) {
                            }

                            @Override
                            public void onResponse(Object data, PCResponse response) {
                            }

                            @Override
                            public Object doInBackground(PCResponse pcResponse) {
                                return null;
                            }
                        }, HttpManager.RequestType.FORCE_NETWORK,HttpManager.RequestMode.GET,
                                null, dhashMap, null);
                    }
                }

                @Override
                public void onFailure(Context context, Throwable arg1, String arg2) {
                }
            });

            // Refreshes the stored user info whenever an account exists, before the next pass is
            // scheduled.
            if (AccountUtils.getLoginAccount(mainActivity)!=null){
                AccountUtils.getUserInfo(mainActivity, AccountUtils.getLoginAccount(mainActivity), null, false, false);
            }

            ((MainTabActivity) getActivity()).postRunnableDelay60s(new TagNumRunnable());
            }
        }
}
