/*
 * Drives a personal-center screen: a profile header, follow, fan and gold counters, unread-message
 * badges, a task-center entry, a gallery of certified cars and a grid of entries that open other
 * activities. onCreateView inflates and binds the layout once and then reuses it. onResume
 * refreshes the header and badges and calls initData, whose asynchronous callbacks fill the
 * counters and the car gallery. Badge counts live in static NewMsgCountUtil fields that
 * initMarkTag reads, click handlers reset and TagNumRunnable refreshes on a repeating schedule.
 * One click listener routes every entry, sending logged-out users to login first and some
 * logged-in users through PostValidateActivity with request code 112.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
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
import cn.com.fentara.android.browser.model.LoveCarModel;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.newcar.CarNewActivity51100;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.PraiseRedPointBean;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.MyPrivateMsgActivity;
import cn.com.fentara.android.browser.module.informationcenter.systemmessage.SystemMessageActivity;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.FocuseCircleView;
import cn.com.fentara.android.common.ui.HeaderGallery;
import cn.com.fentara.android.common.widget.FlowVisibleGoneLayout;
import cn.com.fentara.android.common.widget.PersonCustomScrollView;
import cn.com.fendevio.TCGlobalConfig;
import cn.com.fendevio.liveroom.bean.SignIMBean;
import cn.com.fendevio.tcloud.common.net.TCHTTPMgr;
import cn.com.fendevio.tcloud.login.TCUserMgr;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoCenterMainFragment51100 extends BaseFragment {

	/**
	 * Root view inflated on the first onCreateView and returned again on later calls, so every
	 * view field bound by initView stays valid when the fragment's view is re-created.
	 */
	private View mainView;
	protected static final String TAG = "InforCenterMainActivity";
	private TextView maaClose;
	private TextView maaOpen;
	/**
	 * Host activity captured in onCreate; most launches, preference reads and analytics calls use
	 * it, so it must be set before onCreateView runs.
	 */
	private Activity mainActivity;
	private LinearLayout mainLayout;
	private ImageView settingImg;
	private ImageView imageView_setting_mark;
	private TextView textView_name;
	private TextView textView_describe;
	private TextView describe1;
	private TextView levelLayout;
	private RelativeLayout postLayout, draftLayout, commentLayout, favoriteCarLayout,
			freeValuation,mycomment, rLayout_myCarClub;
	private ImageView imageView_feedback_mark;
	/**
	 * Static, so the flag is shared by every instance; initStates shows the feedback mark from it,
	 * and choosing the normal route in feedBack clears it.
	 */
	static public boolean haveFeedBack ;
	static public boolean haveMessages;
	private Button replyBtn;
	private Button replyCommentBtn;
	private Button privateMsgBtn;
	private TextView textView_post_reply_mark;
	private TextView textView_comment_reply_mark;
	private TextView textView_private_msg_mark;
	private Button systemMsgBtn;
	private TextView textView_system_msg_mark;
	private TextView approveTag;

	private RelativeLayout nightModeSettingLayout;
	private RelativeLayout relativeLayout_my_dingdan;
	private RelativeLayout relativeLayout_car_qualification;
	private TextView adText;
	private RelativeLayout relativeLayout_violation_search;
	private RelativeLayout relativeLayout_technician_answer;
	/**
	 * Static flag that initTags combines with the login state to decide whether the settings icon
	 * shows its mark.
	 */
	static public boolean haveUserPlan ;
	private LinearLayout approveLayout;

	private RelativeLayout relativeLayout_business;
	private RelativeLayout missionAgentRl;
	private RelativeLayout recordMallRl;
	private RelativeLayout re_mall_new,re_gold_private;
	private TextView textView_night_close;
	private TextView textView_night_open;
	private FrameLayout layout,frameLayout_night;
	private LinearLayout settingLayout0;
	private LinearLayout feedback_share_layout;
	private RelativeLayout relativeLayout_feedback;
	private RelativeLayout livelist;
	private RelativeLayout root_view;

	private TextView tvPostReply;
	private TextView tvCommentReply;
	private TextView tvMyPost;
	private TextView tvMyDraft;
	private TextView tvMyComment;
	private TextView tvMyFavourite;
	private TextView textViewNightMode, tvAttention, tvFans;
	private TextView textViewAccelerate;
	private TextView textViewFeedBack;
	private TextView textViewViolation;
	private TextView textViewPrice;
	private TextView textViewAgent, tv_sign_btn,tv_login_btn;
	private TextView textViewCarOwner;
	private TextView textViewMall;
	private TextView textViewBusiness;
	private TextView textViewAnswer,tvReview;
	private TextView tvMyMsg;
	private TextView tvSysMsg;
	private TextView tvScore;
	private TextView tvScoreMall;
	private TextView tvMissionAgent;
	private RelativeLayout rlFans;
	private RelativeLayout rlAttention;
	private ImageView imageView_head;
	private RelativeLayout relativeLayout_cover,re_not_login_top, re_bg;
	private ImageView iv_bg;
	private PersonCustomScrollView main_scrollview;

	private LinearLayout setting_layout_lovecar;
	private LinearLayout setting_layout_lovecar_none;
	private HeaderGallery headerGallery;
	private FocuseCircleView focuseCircleView;

	private ImageLoaderConfig imageLoaderConfig;

	private ImageView person_right_setting,person_right_setting2;

	private RelativeLayout re_cer_car;
	private TextView add_lovecar_btn;
	private LinearLayout informationLl;
	/**
	 * Page parameters sent with both friend-list queries; only the "total" field of those
	 * responses is read.
	 */
	private int pageNo = 1;
	private int pageSize = 20;

	private RelativeLayout re_task_center;

	private TextView tv_bussiness_count;

	private TextView tv_not_login_tip;

	private ImageView gold_private_btn;
	private TextView gold_private_tv;
	private TextView gold_private_tip;

	private TextView task_center_daily_gold;
	private ImageView redCircleImg;
	private ImageView redCircleImg1;
	private ImageView redCircleImg51100;
	private int totalFriend;
	private int totalFans;
	/**
	 * Raw gold count from the latest gold response; totalScore1 holds its short form in units of
	 * ten thousand once it exceeds 99999.
	 */
	private int totalScore = 0;
	private double totalScore1 = 0;
	/**
	 * Local night-mode state, loaded from SettingSaveUtil on each resume and flipped by night(),
	 * which picks nightOpen or nightClose from its current value.
	 */
	private boolean isNightMode;
	private boolean isMaaMode;
	private boolean isFirstOpen= true;
	private Dialog dialog;
	private View view_line1, view_line2, view_line3, view_line4;
	private ImageView bgLevelIv, bgTaskIv;
	private RelativeLayout person_top_banner_content, person_top_banner_content2;
	private FlowVisibleGoneLayout fl_common_fuction;
	/**
	 * Rebuilt on every initApprove call, so gallery state from an earlier response is not carried
	 * over.
	 */
	private LoveCarFocusAdapter loveCarFocusAdapter = null;
	/**
	 * Certified cars from the car-certification response, each with type 0, followed by one type-1
	 * placeholder when fewer than five cars came back.
	 */
	private ArrayList<LoveCarModel.ApproveCar> approveCars = new ArrayList<LoveCarModel.ApproveCar>();
	private ArrayList<SerialsEntity> likeCars;

	/**
	 * True when approveCars ends with the type-1 placeholder; the gallery selection listener uses
	 * it to tell whether the last dot belongs to the placeholder.
	 */
	private boolean isHaveAdd = true;
	/**
	 * Dot count for the car gallery, reset to approveCars.size() by initApprove; onItemSelected
	 * reduces gallery positions modulo this value, so it checks that it is positive first.
	 */
	private int POINT_NUM = 5;
	private boolean loginRewardReceived = true;	//每日签到新字段，true:今日已领取，false:签到领金币
	private AdUtils.AdInfo adInfo;
	private boolean isFirstInCenter;
	private JSONObject jsonObjectGoldCoin = null;
	private RelativeLayout re_mma_layout;
	/**
	 * 1 hides the gold-welfare entry; it starts at 1 so that without a cached configuration the
	 * entry stays hidden.
	 */
	private int goldCoinHide = 1;
	/**
	 * The four gold fields come from the cached welfareInfo object; goldurl is also rewritten by
	 * the click handler, which drops anything before its first "http".
	 */
	private String goldIcon = "";
	private String goldsubTitle = "";
	private String goldtitle = "";
	private String goldurl = "";
	/**
	 * Computed on every resume: true only while logged out with Env.isFirstIn set. Both red-dot
	 * rules for the task center read it, and opening the task center clears it.
	 */
	private boolean isFirst;
	/**
	 * Holds the mall URL from the last getDuiBaUrl response; a CreditActivity opens only when it
	 * is non-empty.
	 */
	private String DubaUrl;
 	private String adUrl;
	private int n =0;
	private int size = 0;
	private int resultNum = 0;
	private boolean flag = false;
	/**
	 * Live-list page URL written by toLiveListPage and read later by the IM-login success callback
	 * in doIMLogin, so that callback opens the right page only after toLiveListPage has run.
	 */
	private String url;
    private TextView tv_myCarClub,tv_myGroupChat;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//not FIRST, root view just return, NOT RE-CREATE
		if(null == mainView) {
			// Inflated with a null parent, so layout parameters from the container are not applied
			// to the root; the fragment machinery attaches the view afterwards.
			mainView = inflater.inflate(R.layout.infor_center_main_51100,null);
			// Reported only on first inflation; returning the cached view sends no event here.
			Mofang.onEvent(mainActivity, "personal_center", "进入页面");
			// initView must run first because initGoldCoin, initAd and initMode all write to the
			// views it binds.
			initView();
			initGoldCoin();
			initAd();
			initMode();
		} else {
			// A reused root may still belong to the previous container, and adding a view that
			// already has a parent throws IllegalStateException, so it is detached here.
			// removeAllViewsInLayout clears every child of that old parent, not only mainView, and
			// requests no layout pass.
			ViewGroup viewGroup  = (ViewGroup)mainView.getParent();
			if(null != viewGroup){
				viewGroup.removeAllViewsInLayout();
			}
		}
		return mainView;
	}

	/**
	 * Reads the welfare configuration cached as a JSON string in preferences. The entry shows only
	 * when welfareInfo exists with a "url" key and its "hide" is not 1; for example
	 * {"welfareInfo":{"url":"u","title":"t"}} has no hide key, optInt yields 0 and the entry
	 * shows. Any parse error forces goldCoinHide to 1, while an empty preference leaves the
	 * previous value in place.
	 */
	private void initGoldCoin() {
		try {
			String str = PreferencesUtils.getPreference(getActivity(), "gold_coin_pre", "gold_coin_key", "");
			if (!TextUtils.isEmpty(str)) {
				jsonObjectGoldCoin = new JSONObject(str);
				JSONObject welfareInfo = jsonObjectGoldCoin.optJSONObject("welfareInfo");
				if (welfareInfo != null && welfareInfo.has("url")) {
					goldCoinHide = welfareInfo.optInt("hide");
					goldIcon = welfareInfo.optString("icon");
					goldtitle = welfareInfo.optString("title");
					goldsubTitle = welfareInfo.optString("subTitle");
					goldurl = welfareInfo.optString("url");
				} else {
					goldCoinHide = 1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			goldCoinHide = 1;
		}
		// INVISIBLE rather than GONE keeps the entry's space in the layout, so neighbouring items
		// do not shift when it is hidden.
		if (goldCoinHide == 1) {
			// 隐藏 不显示入口
			re_gold_private.setVisibility(View.INVISIBLE);
		} else {
			// 显示
			re_gold_private.setVisibility(View.VISIBLE);
			// Loads the icon with no image config or callback; title and subtitle come straight
			// from the cached strings, which are empty when those keys are missing.
			ImageLoader.load(goldIcon, gold_private_btn, null, null);
			gold_private_tv.setText(goldtitle);
			gold_private_tip.setText(goldsubTitle);
		}
	}

	/**
	 * Refreshes account-dependent numbers. For a logged-in user with both ids it fires up to five
	 * independent async requests (follows, task center, fans, gold and car certification) sharing
	 * one Cookie header. Each callback updates only its own views, so completion order does not
	 * matter. Logged-out users get hidden counters, zeroed texts and a gallery holding only the
	 * add placeholder.
	 */
	private void initData() {
		if (AccountUtils.isLogin(getActivity())) {
			// 已登录，获取关注和粉丝的个数
			Account loginAccount = AccountUtils.getLoginAccount(getActivity());
			String accountId = loginAccount.getUserId();
			String sessionId = loginAccount.getSessionId();
			// When either id is null no request is sent and the counters keep whatever they showed
			// before.
			if (accountId != null && sessionId != null) {
				// The follow and fan URLs differ only in the act parameter, findFocus versus
				// findFocusBy.
				String urlString = UrlBuilder.url(Urls.MY_FRIEND)
						.param("req_enc", "UTF-8")
						.param("resp_enc", "UTF-8")
						.param("accountId", accountId)
						.param("act", "findFocus")
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.build();
				String urlStringFens = UrlBuilder.url(Urls.MY_FRIEND)
						.param("req_enc", "UTF-8")
						.param("resp_enc", "UTF-8")
						.param("accountId", accountId)
						.param("act", "findFocusBy")
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.build();

				// The certification query identifies the user by a uid taken from AccountUtils
				// rather than from loginAccount.
				String carCertificationUrl = UrlBuilder.url(Urls.CER_CAR_URL)
						.param("uid", AccountUtils.getUserId(getActivity()))
						.build();

				// One header map is shared by all requests below; the Cookie entry is the session
				// prefix from EnvUtil followed by the raw session id.
				Map<String, String> httpHeader = new HashMap<String, String>();
				if (!TextUtils.isEmpty(sessionId)) {
					httpHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
				}

				// 关注
				HttpManager.getInstance().asyncRequest(urlString, new RequestCallBackHandler() {
					@Override
					public Object doInBackground(HttpManager.PCResponse pcResponse) {
						return null;
					}

					@Override
					public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
						// A body that is not valid JSON leaves json null, so the follow count and
						// its container stay untouched; a JSON body without "total" shows 0
						// because optInt defaults to 0.
						String response = pcResponse.getResponse();
						JSONObject json = null;
						try {
							json = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							totalFriend = json.optInt("total");
							// Any one of the follow, fan or gold responses makes the counter row
							// visible; only the logged-out branch of initData hides it again.
							informationLl.setVisibility(View.VISIBLE);
							tvAttention.setText(totalFriend + "");
						}
					}

					@Override
					public void onFailure(int i, Exception e) {

					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, urlString, httpHeader, null);

				// 任务中心数据
				String taskCenterUrl = UrlBuilder.url(Urls.GET_TASK_REWARD)
						.param("accountId", accountId)
						.build();
				// Skipped while Env.isAppRunInBackgroundToFor is true, leaving the task-center
				// text, the sign button and the mall text as they were.
				if (!Env.isAppRunInBackgroundToFor) {
					HttpManager.getInstance().asyncRequest(taskCenterUrl, new RequestCallBackHandler() {
						// Field of the anonymous handler holding the inner "task" JSON string
						// extracted from dalbelia_doc.
						public String task;

						@Override
						public Object doInBackground(HttpManager.PCResponse pcResponse) {
							return null;
						}

						@Override
						public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
							JSONObject json = null;
							String response = pcResponse.getResponse();
							try {
								json = new JSONObject(response);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Stops when the body did not parse, so none of the shared counters
							// below are overwritten.
							if (json == null || json.equals("")) return;
							tvMissionAgent.setVisibility(View.GONE);
							JSONObject taskJsonObject;
							// These three values go into static NewMsgCountUtil fields, so
							// onResume and the click handler see them after this callback returns.
							NewMsgCountUtil.autoClubTaskCount = json.optInt("autoClubTaskCount");
							NewMsgCountUtil.autoClubScoreToday = json.optInt("autoClubScoreToday");
							NewMsgCountUtil.loginRewardReceived = json.optInt("loginRewardReceived");
							String dalbelia_doc = json.optString("dalbelia_doc");

							String IntegralMall = "";
							try {
								// dalbelia_doc is a JSON string whose "task" field is itself a JSON
								// string, so it is parsed twice. If either level is missing or
								// malformed, taskJsonObject is null and the mall text is left
								// unchanged.
								taskJsonObject = new JSONObject(dalbelia_doc);
								task = taskJsonObject.optString("task");
								taskJsonObject = new JSONObject(task);
							} catch (JSONException e) {
								e.printStackTrace();
								taskJsonObject = null;
							}

							// Caps the daily-gold text: 12345 shows as 9999+, 250 shows as 250,
							// and 0 takes the explicit zero branch.
							if (NewMsgCountUtil.autoClubScoreToday != 0) {
								if (NewMsgCountUtil.autoClubScoreToday > 9999) {
									task_center_daily_gold.setText("今日已得" + "9999+" + "金币");
								} else {
									task_center_daily_gold.setText("今日已得" + NewMsgCountUtil.autoClubScoreToday + "金币");
								}
							} else {
								task_center_daily_gold.setText("今日已得" + 0 + "金币");
							}

							// loginRewardReceived 为1表示今日已领取
							if (NewMsgCountUtil.loginRewardReceived == 1) {
								tv_sign_btn.setText("今日已领取");
							} else {
								tv_sign_btn.setText("签到领金币");
							}
							// The sign button starts INVISIBLE in initView and becomes visible
							// only once this response arrives; the logged-out path makes it GONE
							// instead.
							tv_sign_btn.setVisibility(View.VISIBLE);

							// 判断有没红点
							if (NewMsgCountUtil.autoClubTaskCount == 0 && (!isFirst || NewMsgCountUtil.hasLogout)) {
								// 无红点
								redCircleImg.setVisibility(View.GONE);
								redCircleImg51100.setVisibility(View.GONE);
							} else {
								// 有红点
								redCircleImg.setVisibility(View.VISIBLE);
								redCircleImg51100.setVisibility(View.VISIBLE);
							}

							// A missing or malformed task document keeps the previous mall text.
							if (taskJsonObject != null) {
								IntegralMall = taskJsonObject.optString("IntegralMall");
								tvScoreMall.setText(IntegralMall);
							}
						}

						@Override
						public void onFailure(int i, Exception e) {
						}
					}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, taskCenterUrl, httpHeader, null);
				}

				// 粉丝
				HttpManager.getInstance().asyncRequest(urlStringFens, new RequestCallBackHandler() {
					@Override
					public Object doInBackground(HttpManager.PCResponse pcResponse) {
						return null;
					}

					@Override
					public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
						String response = pcResponse.getResponse();
						JSONObject json = null;
						try {
							json = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							totalFans = json.optInt("total");
							informationLl.setVisibility(View.VISIBLE);
							tvFans.setText(totalFans + "");
						}
					}

					@Override
					public void onFailure(int i, Exception e) {

					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, urlStringFens, httpHeader, null);

				// 金币
				HttpManager.getInstance().asyncRequest(Urls.GOLD, new RequestCallBackHandler() {
					@Override
					public Object doInBackground(HttpManager.PCResponse pcResponse) {
						return null;
					}

					@Override
					public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
						String response = pcResponse.getResponse();
						JSONObject json = null;
						try {
							json = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							totalScore = json.optInt("goldCount");
							if (totalScore > 99999) {
								// Shows counts above 99999 in units of ten thousand with one
								// decimal: 123456 / 1000.0 = 123.456, rounds to 123, / 10.0 gives
								// 12.3, shown with the ten-thousand suffix. 99999 itself is shown
								// in full.
								totalScore1 = Math.round(totalScore / 1000.0) / 10.0;
								tvScore.setText(totalScore1 + "万");
							} else {
								tvScore.setText(totalScore + "");
							}
							informationLl.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(int i, Exception e) {

					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.SCORE, httpHeader, null);

				// The certification block is shown before the response arrives, so the gallery
				// area is present while it loads.
				re_cer_car.setVisibility(View.VISIBLE);
				// 验证车
				HttpManager.getInstance().asyncRequest(carCertificationUrl, new RequestCallBackHandler() {
					@Override
					public Object doInBackground(HttpManager.PCResponse pcResponse) {
						return null;
					}

					@Override
					public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
						JSONObject json;
						String response = pcResponse.getResponse();
						try {
							json = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
							json = null;
						}
						if (json != null) {
							// The parsed object is serialised back to a string because initApprove
							// takes text; on failure the empty string makes initApprove show only
							// the add placeholder.
							initApprove(json.toString());
						}
					}

					@Override
					public void onFailure(int i, Exception e) {
						initApprove("");
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, carCertificationUrl, httpHeader, null);
			}
		}else {
			// 未登录，展示0;
			informationLl.setVisibility(View.INVISIBLE);
			// Logged-out state: the counter row keeps its space but is hidden, daily gold reads 0,
			// the sign button is removed and the gallery is reduced to the add placeholder.
			task_center_daily_gold.setText("今日已得" + 0 + "金币");
			tv_sign_btn.setText("签到领金币");
			tv_sign_btn.setVisibility(View.GONE);
			initApprove("");
			re_cer_car.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化认证车
	 * @param responseStr
	 */
	private void initApprove(String responseStr) {
		// Builds the certified-car gallery from the response text. Each call creates a fresh
		// adapter whose add callback opens the certification screen, going through login first
		// when logged out. Any exception during parsing or binding is caught and leaves the views
		// as they were.
		loveCarFocusAdapter = new LoveCarFocusAdapter(getActivity());
		loveCarFocusAdapter.setOnAddLoveCarInterface(new LoveCarFocusAdapter.OnAddLoveCarInterface() {
			@Override
			public void onAddLoveCar() {
				Mofang.onExtEvent(getActivity(), 6146, "event", null, 0, null, null, null);
				if (AccountUtils.isLogin(mainActivity)) {
					IntentUtils.startActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
				} else {
					IntentUtils.startLogingActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
				}

			}
		});
		try {
			if (!TextUtils.isEmpty(responseStr)) {
				JSONObject carsJsObject = new JSONObject(responseStr);
				// A JSON body without a "cars" array clears the list and adds no placeholder, so
				// POINT_NUM becomes 0 and the empty-state layout shows instead of the gallery.
				JSONArray carsJSONArray = carsJsObject.optJSONArray("cars");
				if (approveCars != null) {
					approveCars.clear();
				}
				if (carsJSONArray != null) {
					for (int i = 0; i < carsJSONArray.length(); i++) {
						JSONObject js = carsJSONArray.optJSONObject(i);
						LoveCarModel.ApproveCar approveCar = new LoveCarModel.ApproveCar();
						approveCar.setBaiPic(js.optString("baiPic"));
						approveCar.setCarTitle(js.optString("modelname"));
						approveCar.setSerialNamel(js.optString("serialname"));
						approveCar.setApprove(js.optInt("status"));
						approveCar.setForumId(js.optString("forumId"));
						approveCar.setForumName(js.optString("forumName"));
						approveCar.setType(0);
						approveCars.add(approveCar);
					}
					// Fewer than five cars gets a trailing placeholder: 3 cars make 4 entries with
					// isHaveAdd true, while 5 or more cars get none and isHaveAdd false.
					if (approveCars != null && approveCars.size() < 5) {
						LoveCarModel.ApproveCar approveCar2 = new LoveCarModel.ApproveCar();
						approveCar2.setType(1);//1在最后
						approveCars.add(approveCar2);
						isHaveAdd = true;
					}else {
						isHaveAdd = false;
					}
				}
			}else {
				// Empty input, as sent by the logged-out path and by request failures, leaves
				// exactly one entry: the placeholder.
				if (approveCars != null) {
					approveCars.clear();
				}
				if (approveCars != null && approveCars.size() < 5) {
					LoveCarModel.ApproveCar approveCar2 = new LoveCarModel.ApproveCar();
					approveCar2.setType(1);//1在最后
					approveCars.add(approveCar2);
					isHaveAdd = true;
				}else {
					isHaveAdd = false;
				}
			}
			// The dot count always equals the number of gallery entries, placeholder included.
			POINT_NUM = approveCars.size();
			if (approveCars != null&& approveCars.size() > 0) {
					// The adapter is attached before its data is set; notifyDataSetChanged after
					// the dots are sized makes the gallery redraw with the new list.
					headerGallery.setAdapter(loveCarFocusAdapter);
					setting_layout_lovecar.setVisibility(View.VISIBLE);
					setting_layout_lovecar_none.setVisibility(View.GONE);
					loveCarFocusAdapter.setFoucusData(approveCars);

				if (headerGallery != null) {
					initSwitchPoint(focuseCircleView, approveCars.size());
					loveCarFocusAdapter.notifyDataSetChanged();
				}
			}else {
				setting_layout_lovecar.setVisibility(View.GONE);
				setting_layout_lovecar_none.setVisibility(View.VISIBLE);
			}
			re_cer_car.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the dot indicator and highlights the dot for the gallery's current selection, wrapped
	 * by count: selected position 6 with 4 entries highlights dot 2. Nothing happens when the view
	 * is null or count is 0.
	 */
	private void initSwitchPoint(FocuseCircleView vp, int count) {
		if (vp != null && count > 0) {
			vp.setCount(count, R.drawable.focusphoto_point_default);
			vp.setCount(count);
			vp.setCurrentFocuse(headerGallery.getSelectedItemPosition() % count,
					R.drawable.focusphoto_point_default, R.drawable.focusphoto_point_current);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured here because onCreateView and the listeners it sets up use mainActivity, and
		// onCreate runs before onCreateView.
		mainActivity = getActivity();
		Log.e("cww", "onCreateonCreateonCreateonCreateonCreateonCreateonCreate");
	}

	/**
	 * Shows exactly one of the two labels for the given state.
	 */
	private void openMaa(boolean isOpen) {
		if (isOpen) {
			maaOpen.setVisibility(View.VISIBLE);
			maaClose.setVisibility(View.GONE);
		}else {
			maaOpen.setVisibility(View.GONE);
			maaClose.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses analytics for the host activity; onResume resumes it with the page label.
		Mofang.onPause(mainActivity);
	}


	/**
	 * Main refresh pass, run on every return to the screen. Order matters: isFirst is set before
	 * the task dots and before initData, whose task-center callback reads it again, and the header
	 * is redrawn before initData starts its requests.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Mofang.onResume(mainActivity, "我的");
		// isFirst is true only when logged out and Env.isFirstIn is still set; logging in or
		// clearing isFirstIn turns it off.
		if(AccountUtils.isLogin(getActivity())||!Env.isFirstIn) {
			isFirst = false;
		}else
			isFirst = true;
		Mofang.onExtEvent(getActivity(), Config.MY, "page", null, 0, null, null, null);
		setTopImageHeightAndMarginTop();
		// Provisional dot rule from cached values; the task-center response in initData later
		// applies its own rule and may change it.
		if ((isFirst && !NewMsgCountUtil.hasLogout) || NewMsgCountUtil.autoClubTaskCount > 0) {
			redCircleImg.setVisibility(View.VISIBLE);
			redCircleImg51100.setVisibility(View.VISIBLE);
		}else {
			redCircleImg.setVisibility(View.GONE);
			redCircleImg51100.setVisibility(View.GONE);
		}
		initMarkTag();
		updateInfoCenterIndicator();
		// Logged-in users also get the repeating TagNumRunnable, posted through
		// MainTabActivity.postRunnableWithCheck, and the business-entry check; the cast assumes
		// the host is MainTabActivity.
		if(checkLogin()) {
			setHeadInfo(textView_name, textView_describe);
			Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=刷红点111");
			((MainTabActivity)getActivity()).postRunnableWithCheck(new TagNumRunnable());
			refreshBusiness();
		}else{
			updateInfoCenterIndicator();
			setHeadInfo(null, null);
			relativeLayout_business.setVisibility(View.GONE);
		}
		initStates();
		initData();
		// isNightMode is loaded from saved settings, while the switch labels below follow
		// Env.isNightMode, so the two sources can disagree.
		isNightMode = SettingSaveUtil.isNightModeState(getActivity());//初始状态
		if (Env.isNightMode) {
			textView_night_close.setVisibility(View.GONE);
			textView_night_open.setVisibility(View.VISIBLE);
		}else{
			textView_night_close.setVisibility(View.VISIBLE);
			textView_night_open.setVisibility(View.GONE);
		}
		// Only logs the running process names; nothing on screen depends on it.
		getCurProcessName(getActivity());
	}

	/**
	 * Reads the boolean field loginRewardReceived, not the integer
	 * NewMsgCountUtil.loginRewardReceived that the task-center callback writes.
	 */
	private void displaySign() {
		if(!AccountUtils.isLogin(getActivity())){
			tv_sign_btn.setText("签到领金币");
		}else{
			if(loginRewardReceived){
				tv_sign_btn.setText("今日已领取");
			}else{
				tv_sign_btn.setText("签到领金币");
			}
		}
	}
    /**
     * Public refresh for use after the login state changes: redraws badges, the tab indicator, the
     * header, the feedback and settings marks, then reloads the data. It passes null name views,
     * so even a logged-in user gets the not-logged-in top block here until the next onResume.
     */
    public void refreshLoginStatus(){
    	initMarkTag();
    	updateInfoCenterIndicator();
    	setHeadInfo(null, null);
		initStates();
		initData();
    }
	/**
	 * Offsets both top bars by the status-bar height and sizes the background blocks for the
	 * logged-out layout: with a 72 px status bar on a density-3 screen, re_bg becomes 72 + 762 =
	 * 834 px tall. The five views it touches must already be bound.
	 */
	private void initLayout() {
		getResources().getDimensionPixelOffset(R.dimen.margin4);
		mainView.findViewById(R.id.person_top_banner_content).setPadding(0, Env.statusBarHeight ,0 ,0);
		mainView.findViewById(R.id.person_top_banner_content_2).setPadding(0, Env.statusBarHeight ,0 ,0);
		ViewGroup.LayoutParams layoutParams = re_bg.getLayoutParams();
		layoutParams.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),254);
		re_bg.setLayoutParams(layoutParams);

		ViewGroup.LayoutParams layoutParams2 = iv_bg.getLayoutParams();
		layoutParams2.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),200);
		iv_bg.setLayoutParams(layoutParams2);

		RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) re_not_login_top.getLayoutParams();
		layoutParams3.topMargin = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),44);
		re_not_login_top.setLayoutParams(layoutParams3);

		RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) relativeLayout_cover.getLayoutParams();
		layoutParams4.topMargin = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),44);
		relativeLayout_cover.setLayoutParams(layoutParams4);

		RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) tv_sign_btn.getLayoutParams();
		layoutParams5.topMargin = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),60);
		tv_sign_btn.setLayoutParams(layoutParams5);
	}

	/**
	 * Logged-in users get both background blocks 8 dp shorter (246 and 192 dp instead of 254 and
	 * 200), each still plus the status-bar height.
	 */
	private void setTopImageHeightAndMarginTop() {
		if(!AccountUtils.isLogin(getActivity())){
			ViewGroup.LayoutParams layoutParams = re_bg.getLayoutParams();
			layoutParams.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),254);
			re_bg.setLayoutParams(layoutParams);

			ViewGroup.LayoutParams layoutParams2 = iv_bg.getLayoutParams();
			layoutParams2.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),200);
			iv_bg.setLayoutParams(layoutParams2);
		}else{
			ViewGroup.LayoutParams layoutParams = re_bg.getLayoutParams();
			layoutParams.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),246);
			re_bg.setLayoutParams(layoutParams);

			ViewGroup.LayoutParams layoutParams2 = iv_bg.getLayoutParams();
			layoutParams2.height = Env.statusBarHeight + DisplayUtils.dip2px(getActivity(),192);
			iv_bg.setLayoutParams(layoutParams2);
		}
	}

	private void initView() {
		// These five views are bound before initLayout because it reads and rewrites their layout
		// parameters.
		re_bg = (RelativeLayout)mainView.findViewById(R.id.re_bg);
		iv_bg = (ImageView)mainView.findViewById(R.id.iv_bg);
		relativeLayout_cover = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_cover);
		livelist = (RelativeLayout) mainView.findViewById(R.id.relativeLayout_tclive1);

		tv_not_login_tip = (TextView)mainView.findViewById(R.id.tv_not_login_tip);

		re_not_login_top = (RelativeLayout)mainView.findViewById(R.id.re_not_login_top);

		tv_sign_btn = (TextView)mainView.findViewById(R.id.tv_sign_btn);



		initLayout();
		layout = (FrameLayout)mainView.findViewById(R.id.frameLayout_maa);
		layout.setOnClickListener(clickListener);
		maaClose = (TextView)mainView.findViewById(R.id.app_setting_maa_close);
		maaOpen = (TextView)mainView.findViewById(R.id.app_setting_maa_open);

		// Hidden until the task-center response or the logged-out branch of initData decides its
		// state.
		tv_sign_btn.setVisibility(View.INVISIBLE);

		tv_login_btn = (TextView) mainView.findViewById(R.id.tv_login_btn);
		re_mma_layout = (RelativeLayout)mainView.findViewById(R.id.re_mma_layout);
		re_mma_layout.setVisibility(View.GONE);

		mainLayout = (LinearLayout)mainView.findViewById(R.id.main);

		settingImg = (ImageView)mainView.findViewById(R.id.setting_image);
		imageView_setting_mark = (ImageView)mainView.findViewById(R.id.imageView_setting_mark);
		textView_name = (TextView)mainView.findViewById(R.id.textView_name);
		textView_describe = (TextView)mainView.findViewById(R.id.textView_describe);
		imageView_head = (ImageView)mainView.findViewById(R.id.app_user_avatar);
		postLayout =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_post);
		draftLayout =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_draft);
		commentLayout =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_comment);
		favoriteCarLayout =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_favorit_car);
		rLayout_myCarClub = (RelativeLayout)mainView.findViewById(R.id.rLayout_myCarClub);
		tv_myCarClub = (TextView) mainView.findViewById(R.id.tv_myCarClub);
		tv_myGroupChat = (TextView) mainView.findViewById(R.id.tv_myGroupChat);
		freeValuation = (RelativeLayout)mainView.findViewById(R.id.relativeLayout_no_price);
		mycomment = (RelativeLayout)mainView.findViewById(R.id.mycomment_layout);
		tvMyPost = (TextView)mainView.findViewById(R.id.textView_title_my_article);
		tvMyDraft = (TextView)mainView.findViewById(R.id.textView_title_my_draft);
		tvMyComment = (TextView)mainView.findViewById(R.id.textView_title_my_comment);
		tvMyFavourite = (TextView)mainView.findViewById(R.id.textView_title_my_favorit_car);
		replyBtn = (Button)mainView.findViewById(R.id.post_reply_btn);
		replyCommentBtn = (Button)mainView.findViewById(R.id.comment_reply_btn);
		privateMsgBtn=(Button)mainView.findViewById(R.id.my_private_msg_btn);
		systemMsgBtn=(Button)mainView.findViewById(R.id.system_msg_btn);
		textView_post_reply_mark = (TextView)mainView.findViewById(R.id.post_reply_tag);
		textView_comment_reply_mark = (TextView)mainView.findViewById(R.id.comment_reply_tag);
		textView_private_msg_mark = (TextView)mainView.findViewById(R.id.private_msg_tag);
		textView_system_msg_mark = (TextView)mainView.findViewById(R.id.system_msg_tag);
		approveTag =(TextView) mainView.findViewById(R.id.approve_tag);
		describe1 = (TextView)mainView.findViewById(R.id.textView_describe1) ;
		// Env.alipayPacket equal to 1 selects the cash-red-packet prompt for the logged-out
		// header; any other value selects the generic login prompt.
		if (Env.alipayPacket == 1) {
			describe1.setText("新用户注册送现金红包");
	    } else {
	    	describe1.setText("登录可以获得更多精彩内容和奖励哦~");
	    }
		approveLayout =(LinearLayout) mainView.findViewById(R.id.approve_layout) ;
		levelLayout =(TextView) mainView.findViewById(R.id.level_tag);
		adText =(TextView) mainView.findViewById(R.id.ad_textview);
		relativeLayout_violation_search =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_violation_seatch);
		// 区分版本
		if (Env.okchexian == 0) {
			// Env.okchexian equal to 0 removes the violation-search entry; otherwise it stays and
			// its click goes to violationSearch.
			relativeLayout_violation_search.setVisibility(View.GONE);
		}
		relativeLayout_technician_answer =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_technician_answer);
		relativeLayout_my_dingdan =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_my_dingdan);
		relativeLayout_car_qualification =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_car_qualification);
		informationLl = (LinearLayout)mainView.findViewById(R.id.personal_information);
		tv_bussiness_count =(TextView)mainView.findViewById(R.id.tv_bussiness_count);
		add_lovecar_btn = (TextView) mainView.findViewById(R.id.add_lovecar_btn);
		re_cer_car = (RelativeLayout)mainView.findViewById(R.id.re_cer_car) ;
		re_cer_car.setVisibility(View.VISIBLE);
		relativeLayout_business = (RelativeLayout)mainView.findViewById(R.id.relativeLayout_business);
		relativeLayout_business.setOnClickListener(clickListener);
		nightModeSettingLayout=(RelativeLayout) mainView.findViewById(R.id.relativeLayout_night);
		// The night-mode row starts GONE, though its toggle is still wired to the shared click
		// listener.
		nightModeSettingLayout.setVisibility(View.GONE);
		frameLayout_night = (FrameLayout)mainView.findViewById(R.id.frameLayout_night);
		relativeLayout_feedback =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_feedback);
		imageView_feedback_mark = (ImageView)mainView.findViewById(R.id.imageView_feedback_mark);
		textView_night_close=(TextView)mainView.findViewById(R.id.app_setting_night_close);
		textView_night_open=(TextView)mainView.findViewById(R.id.app_setting_night_open);
		settingLayout0=(LinearLayout)mainView.findViewById(R.id.setting_layout0);
		feedback_share_layout=(LinearLayout)mainView.findViewById(R.id.feedback_share_layout);
		textViewNightMode=(TextView)mainView.findViewById(R.id.textView_title_night);
		textViewAccelerate=(TextView)mainView.findViewById(R.id.tv_accelerate);
		textViewFeedBack=(TextView)mainView.findViewById(R.id.textView_title_feedback);
		textViewViolation=(TextView)mainView.findViewById(R.id.textView_title_violation_seatch);
		textViewPrice =(TextView)mainView.findViewById(R.id.textView_title_no_price);
		textViewAgent =(TextView)mainView.findViewById(R.id.textView_title_mission_agent);
		textViewCarOwner=(TextView)mainView.findViewById(R.id.textView_title_car_qualification);
		textViewMall=(TextView)mainView.findViewById(R.id.textView_title_record_mall);
		textViewBusiness= (TextView)mainView.findViewById(R.id.textView_title_business);
		textViewAnswer=(TextView)mainView.findViewById(R.id.textView_title_technician_answer);
		missionAgentRl = (RelativeLayout)mainView.findViewById(R.id.relativeLayout_mission_agent);
		recordMallRl =(RelativeLayout) mainView.findViewById(R.id.relativeLayout_record_mall);
		re_mall_new =(RelativeLayout) mainView.findViewById(R.id.re_mall_new);
		re_gold_private =(RelativeLayout) mainView.findViewById(R.id.re_gold_private);
		gold_private_btn =(ImageView) mainView.findViewById(R.id.gold_private_btn);
		gold_private_tv =(TextView) mainView.findViewById(R.id.gold_private_tv);
		gold_private_tip =(TextView) mainView.findViewById(R.id.gold_private_tip);
		tvPostReply =(TextView)mainView.findViewById(R.id.post_reply_tv);
		tvCommentReply =(TextView)mainView.findViewById(R.id.comment_reply_tv);
		tvReview =(TextView) mainView.findViewById(R.id.tv_myreview);
		tvMyMsg =(TextView)mainView.findViewById(R.id.my_private_msg_tv);
		tvSysMsg =(TextView)mainView.findViewById(R.id.system_msg_tv);
		rlFans = (RelativeLayout) mainView.findViewById(R.id.personal_fans_rl);
		tvFans = (TextView) mainView.findViewById(R.id.personal_fans);
		rlAttention = (RelativeLayout) mainView.findViewById(R.id.personal_attention_rl);
		tvAttention = (TextView) mainView.findViewById(R.id.personal_attention);
		tvScore =(TextView)mainView.findViewById(R.id.personal_record) ;
		tvScoreMall =(TextView)mainView.findViewById(R.id.tv_introduce_record_mall) ;
		tvMissionAgent =(TextView)mainView.findViewById(R.id.tv_introduce_mission_agent);
		redCircleImg =(ImageView)mainView.findViewById(R.id.red_circle);
		redCircleImg1 =(ImageView)mainView.findViewById(R.id.red_circle1);
		redCircleImg51100 =(ImageView)mainView.findViewById(R.id.task_center_tag);
		view_line1 = mainView.findViewById(R.id.line1);
		view_line2 = mainView.findViewById(R.id.line2);
		view_line3 = mainView.findViewById(R.id.line3);
		view_line4 = mainView.findViewById(R.id.line4);
		bgLevelIv = (ImageView)mainView.findViewById(R.id.bg_bbs_level_iv);
		bgTaskIv = (ImageView)mainView.findViewById(R.id.bg_bbs_task_iv);
		fl_common_fuction = (FlowVisibleGoneLayout) mainView.findViewById(R.id.fl_common_fuction);

		tv_login_btn.setOnClickListener(clickListener);
		setting_layout_lovecar = (LinearLayout)mainView.findViewById(R.id.setting_layout_lovecar);
		setting_layout_lovecar_none = (LinearLayout)mainView.findViewById(R.id.setting_layout_lovecar_none);
		headerGallery = (HeaderGallery)mainView.findViewById(R.id.gallay_lovecar);
		focuseCircleView = (FocuseCircleView) mainView.findViewById(R.id.focus_switch_point_lovecar);

		// Keeps the dot indicator in step with the car gallery. The position is reduced modulo
		// POINT_NUM, so with 3 cars plus the placeholder (POINT_NUM 4) position 7 maps to dot 3,
		// the placeholder, where the dots hide for logged-out users. A gallery with a single entry
		// always hides them.
		headerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (POINT_NUM > 0) {
					int step = position % POINT_NUM;
					focuseCircleView.setCurrentFocuse(position % POINT_NUM, R.drawable.person_likecar_focusview_default_bg, R.drawable.person_likecar_focusview_selected_bg);
					if (approveCars != null && approveCars.size() > 0) {
						if (isHaveAdd) {
							if (step == approveCars.size() - 1) {
								if (!AccountUtils.isLogin(getActivity())) {
									focuseCircleView.setVisibility(View.INVISIBLE);
								}else {
									focuseCircleView.setVisibility(View.VISIBLE);
								}
							}else {
								focuseCircleView.setVisibility(View.VISIBLE);

							}
						}else {
							focuseCircleView.setVisibility(View.VISIBLE);
						}
						if (approveCars.size()==1) {
							focuseCircleView.setVisibility(View.INVISIBLE);
						}
					}
					
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		person_top_banner_content = (RelativeLayout)mainView.findViewById(R.id.person_top_banner_content);
		person_top_banner_content2 = (RelativeLayout)mainView.findViewById(R.id.person_top_banner_content_2);
		main_scrollview = (PersonCustomScrollView)mainView.findViewById(R.id.main_scrollview);
		// Every vertical scroll change re-evaluates the top bar through showTopLayout.
		main_scrollview.setOnScrollChangedListener(new PersonCustomScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				Log.e("cww", "onScrollChange====t=" + t);
				showTopLayout(t);
			}
		});

		person_right_setting = (ImageView)mainView.findViewById(R.id.person_right_setting);
		person_right_setting2 = (ImageView)mainView.findViewById(R.id.person_right_setting_2);
		re_task_center = (RelativeLayout) mainView.findViewById(R.id.re_task_center);
		task_center_daily_gold = (TextView) mainView.findViewById(R.id.task_center_daily_gold);
		person_right_setting.setOnClickListener(clickListener);
		re_task_center.setOnClickListener(clickListener);
		tv_sign_btn.setOnClickListener(clickListener);
		person_right_setting2.setOnClickListener(clickListener);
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
		relativeLayout_violation_search.setOnClickListener(clickListener);
		relativeLayout_technician_answer.setOnClickListener(clickListener);
		relativeLayout_my_dingdan.setOnClickListener(clickListener);
		relativeLayout_car_qualification.setOnClickListener(clickListener);
		freeValuation.setOnClickListener(clickListener);
		imageView_head.setOnClickListener(clickListener);
		textView_name.setOnClickListener(clickListener);
		rlAttention.setOnClickListener(clickListener);
		rlFans.setOnClickListener(clickListener);
		recordMallRl.setOnClickListener(clickListener);
		re_mall_new.setOnClickListener(clickListener);
		re_gold_private.setOnClickListener(clickListener);
		levelLayout.setOnClickListener(clickListener);
		mycomment.setOnClickListener(clickListener);
		add_lovecar_btn.setOnClickListener(clickListener);
		livelist.setOnClickListener(clickListener);
		// Avatar loading crops to a circle, falls back to the default image and bypasses the
		// in-memory cache on each load.
		imageLoaderConfig = new ImageLoaderConfig.Builder()
				.setImageDefault(R.drawable.login_default_image)
				.setRoundedTransformationBuilder(new RoundedTransformationBuilder(imageView_head.getContext()).circle(true))
				.setMemoryPolicies(ImageLoaderConfig.MemoryPolicy.NO_CACHE)
				.build();
		// When the server reports the session invalid, the header is redrawn; checkLogin then
		// chooses between the logged-in and logged-out forms.
		AccountUtils.isSessionAvalible(mainActivity, new AccountUtils.ChenckSessionAvalibleResult() {
			
			@Override
			public void checkResult(boolean isAvalible) {
				if (!isAvalible) {
					if(checkLogin()){
						setHeadInfo(textView_name, textView_describe);
					}else{
						setHeadInfo(null,null);
					}
				}
			}
		});
		// Badges, grid widths and the initial top-bar state are applied last, once every view they
		// touch is bound; showTopLayout(0) starts the bar fully transparent.
		initMarkTag();
		setCommonFunctionChildWidth();
		showTopLayout(0);
	}

	/**
	 * Gives every child of the function grid a quarter of the screen width minus 60 dp: on a 1080
	 * px screen at density 3 that is (1080 - 180) / 4 = 225 px per entry.
	 */
	private void setCommonFunctionChildWidth() {
		if (fl_common_fuction != null) {
			int childCount = fl_common_fuction.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View childAt = fl_common_fuction.getChildAt(i);
				ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
				layoutParams.width = (Env.screenWidth - DisplayUtils.dip2px(getActivity(),60))/4;
				childAt.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Cross-fades the top bar by scroll offset. The threshold is 160 dp minus the first bar's
	 * measured height; below it the first bar's background alpha grows linearly, so with a 300 px
	 * threshold a 150 px scroll gives alpha 150 * 255 / 300 = 127. At or past the threshold the
	 * second bar replaces the first. The settings icon changes as soon as the offset leaves 0.
	 */
	private void showTopLayout(int scrollTop) {
		if (scrollTop >= DisplayUtils.dip2px(getActivity(),160) - person_top_banner_content.getHeight()) {
			person_top_banner_content2.setVisibility(View.VISIBLE);
			// Light status-bar flags need API 23; this branch skips them at offset 0, while the
			// other branch sets them whenever the API level allows.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && scrollTop != 0) {
				getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
			person_top_banner_content.setVisibility(View.GONE);
			Log.e("cww","scrollTopx==="+scrollTop);
		}else {
			// Integer arithmetic truncates the alpha; before the bar is measured its height is 0
			// and the threshold is the full 160 dp.
			int alpha = scrollTop*255/(DisplayUtils.dip2px(getActivity(),160) - person_top_banner_content.getHeight());
			Log.e("cww","scrollTopy==="+alpha);
			ColorDrawable colorDrawable = new ColorDrawable(Color.argb(alpha, 231, 233, 238));
			person_top_banner_content.setBackground(colorDrawable);
			person_top_banner_content.setVisibility(View.VISIBLE);
			person_top_banner_content2.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
		}
		if (scrollTop == 0) {
			person_right_setting.setImageResource(R.drawable.person_settting_icon);
		}else {
			person_right_setting.setImageResource(R.drawable.person_back_setting);
		}
	}

	/**
	 * Starts the guide overlay on MainTabActivity the first time and again whenever the stored
	 * version name differs from Env.versionName, then records both values so it does not repeat
	 * for this version.
	 */
	private void setMengVisble() {
		isFirstInCenter = PreferencesUtils.getPreference(getActivity(),"FirstInCenter" , "isFirstInCenter", true);
		String vName = PreferencesUtils.getPreference(getActivity(),"v_name" , "vname", "");
		if (isFirstInCenter || !vName.equals(Env.versionName)) {
			((MainTabActivity) getActivity()).startCenterMengceng();//执行首页蒙层
			PreferencesUtils.setPreferences(getActivity(), "FirstInCenter", "isFirstInCenter", false);
			PreferencesUtils.setPreferences(getActivity(), "v_name", "vname", Env.versionName);
		}
	}


	private void initAd() {
		adInfo = AdUtils.getCachedAdInfo(null,"auto.khd.zrzxwymc.");
		adInfo = null;//默认为空，不显示广告
		// Row visibility and the view counter both follow adInfo: non-null shows its content and
		// counts a view, null keeps the row GONE.
		if (adInfo != null) {
			//显示
			textViewPrice.setText(adInfo.getContent());
			freeValuation.setVisibility(View.VISIBLE);
			AdUtils.incCounterAsyn(adInfo.getViewCounter());
		} else {
			freeValuation.setVisibility(View.GONE);
		}
	}


	/**
	 * Only the day palette is applied at creation; initNightMode is a separate method.
	 */
	private void initMode(){
		initDefaultMode();
	}
	
	/**
	 * Applies the day palette: light background and separators, one describe colour for every
	 * entry label, white name text and the day switch backgrounds.
	 */
	private void initDefaultMode(){
		mainLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		settingImg.setImageResource(R.drawable.person_settting_icon);
		imageView_setting_mark.setImageResource(R.drawable.app_message_mark);
		imageView_feedback_mark.setImageResource(R.drawable.app_message_mark);
		Drawable drawable = mainActivity.getResources().getDrawable(R.drawable.infor_center_my_post);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	Drawable drawable3 = mainActivity.getResources().getDrawable(R.drawable.infor_center_mycomment);
    	drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
    	Drawable drawable4 = mainActivity.getResources().getDrawable(R.drawable.infor_center_myfavorite);
    	drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
		Drawable drawable5 = mainActivity.getResources().getDrawable(R.drawable.infor_center_myfriend);
		drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
		view_line1.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		view_line2.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		view_line3.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		view_line4.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		adText.setBackgroundResource(R.drawable.inforcenter_adtext_bg);
		int textcolor = mainActivity.getResources().getColor(R.color.app_setting_textcolor_describe);
		tvPostReply.setTextColor(textcolor);
		tvCommentReply.setTextColor(textcolor);
		tvMyMsg.setTextColor(textcolor);
		tvSysMsg.setTextColor(textcolor);
		adText.setTextColor(textcolor);
		textViewNightMode.setTextColor(textcolor);
		textViewAccelerate.setTextColor(textcolor);
		tvMyPost.setTextColor(textcolor);
		tvMyDraft.setTextColor(textcolor);
		tvMyComment.setTextColor(textcolor);
		tvReview.setTextColor(textcolor);
		tvMyFavourite.setTextColor(textcolor);
		textViewFeedBack.setTextColor(textcolor);
		textViewViolation.setTextColor(textcolor);
		textViewAgent.setTextColor(textcolor);
		textViewCarOwner.setTextColor(textcolor);
		textViewMall.setTextColor(textcolor);
		textViewBusiness.setTextColor(textcolor);
		textViewPrice.setTextColor(textcolor);
		textViewAnswer.setTextColor(textcolor);
		tv_myCarClub.setTextColor(textcolor);
		tv_myGroupChat.setTextColor(textcolor);
		int s =  mainActivity.getResources().getColor(R.color.white);
		textView_name.setTextColor(s);
		feedback_share_layout.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
		initSwitch(R.drawable.close, R.drawable.open,getResources().getColor(R.color.white));
		// 初始化分隔线颜色
		initBottomLine(R.drawable.app_setting_bottom_line_login);
	}
	
	/**
	 * Night palette; initTextColor covers fewer labels than the day method, so tvReview and the
	 * car-club and group-chat labels keep their earlier colour.
	 */
	private void initNightMode(){
		mainLayout.setBackgroundColor(getResources().getColor(R.color.black_space_view_night));
		imageView_feedback_mark.setImageResource(R.drawable.app_message_mark_night);
		view_line1.setBackgroundColor(getResources().getColor(R.color.home_view2));
		view_line2.setBackgroundColor(getResources().getColor(R.color.home_view2));
		view_line3.setBackgroundColor(getResources().getColor(R.color.home_view2));
		view_line4.setBackgroundColor(getResources().getColor(R.color.home_view2));
		adText.setBackgroundColor(getResources().getColor(R.color.infor_center_gridview_night_bg));
		adText.setBackgroundResource(R.drawable.inforcenter_adtext_bg_night);
		int textcolor = mainActivity.getResources().getColor(R.color.app_setting_textcolor_night);
		initTextColor(textcolor);
		feedback_share_layout.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
		
		int switchColor = mainActivity.getResources().getColor(R.color.gray);
		textView_night_close.setVisibility(View.GONE);
		textView_night_open.setVisibility(View.VISIBLE);
		initSwitch(R.drawable.close, R.drawable.open, switchColor);
		initBottomLine(R.drawable.app_setting_bottom_line_login_night);
	}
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

	/**
	 * The settings mark needs both haveUserPlan and a logged-in user; the null check allows calls
	 * before views are bound.
	 */
	private void initTags() {
		if (imageView_setting_mark != null) {
			if (haveUserPlan&&checkLogin()) {
				imageView_setting_mark.setVisibility(View.VISIBLE);
			}else {
				imageView_setting_mark.setVisibility(View.GONE);
			}
		}
	}

	private void initMarkTag() {
			// Swaps the old praise count in NewMsgCountUtil.total for the current LibEnv.praiseNum
			// so it is never counted twice: total 10 with redPointNum 3 and praiseNum 5 gives 10 -
			// 3 + 5 = 12.
			NewMsgCountUtil.total -= NewMsgCountUtil.redPointNum;
			NewMsgCountUtil.redPointNum = LibEnv.praiseNum;
			NewMsgCountUtil.total += NewMsgCountUtil.redPointNum;
			// The post-reply badge merges forum replies and praise: 80 replies plus 30 praises
			// make 110, shown as 99+; only both being 0 hides it.
			if (NewMsgCountUtil.forumReplyCount == 0 && NewMsgCountUtil.redPointNum == 0) {
				textView_post_reply_mark.setVisibility(View.INVISIBLE);
			} else {
				textView_post_reply_mark.setVisibility(View.VISIBLE);
				int count = NewMsgCountUtil.forumReplyCount + NewMsgCountUtil.redPointNum;
				if (count > 99) {
					textView_post_reply_mark.setText("99+");
				} else {
					textView_post_reply_mark.setText("" + count);
				}
				setRedDisplay(count, textView_post_reply_mark);
			}
		// Comment replies, private messages and system notices each get their own badge with the
		// same 99+ cap, and each hides at 0.
		if (NewMsgCountUtil.commentReplyCount != 0) {
			textView_comment_reply_mark.setVisibility(View.VISIBLE);
			if (NewMsgCountUtil.commentReplyCount > 99) {
				textView_comment_reply_mark.setText("99+");
			} else {
				textView_comment_reply_mark.setText(NewMsgCountUtil.commentReplyCount + "");
			}
			setRedDisplay(NewMsgCountUtil.commentReplyCount, textView_comment_reply_mark);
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
			setRedDisplay(NewMsgCountUtil.messageCount, textView_private_msg_mark);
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
			setRedDisplay(NewMsgCountUtil.systemNoticeCount, textView_system_msg_mark);
		} else {
			textView_system_msg_mark.setVisibility(View.INVISIBLE);
		}
		// 胖酷解答红点
		if (NewMsgCountUtil.pangkuAnswerReplyCount != 0) {
			// Answer replies show only a dot, never a number, and hide at 0.
			redCircleImg1.setVisibility(View.VISIBLE);
		} else {
			redCircleImg1.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Picks the badge background by digit count: counts above 9 get one background, 1 to 9 another
	 * with padding cleared; 0 or less hides the badge.
	 */
	private void setRedDisplay(int systemCount, TextView textView) {
		if (textView != null) {
			if (systemCount > 0) {
				textView.setVisibility(View.VISIBLE);
				if (systemCount > 9) {
					textView.setBackgroundResource(R.drawable.person_red_common_bg);
				}else {
					textView.setBackgroundResource(R.drawable.person_red_common_two_bg);
					textView.setPadding(0, 0, 0, 0);
				}
			}else {
				textView.setVisibility(View.INVISIBLE);
			}
		}
	}
	/**
	 * Syncs the feedback mark with the static haveFeedBack flag, then the settings mark.
	 */
	private void initStates() {
		if (haveFeedBack) {
			imageView_feedback_mark.setVisibility(View.VISIBLE);
		}else {
			imageView_feedback_mark.setVisibility(View.GONE);
		}
		initTags();
	}


	/**
	 * Draws the profile header. For a logged-in account it loads the avatar, picks the logged-in
	 * or logged-out top block by whether nameTx is null, shows the certification tag only for VIP
	 * accounts and writes the level, defaulting to Lv0. Otherwise it resets to the default avatar
	 * and the logged-out prompts.
	 */
	private void setHeadInfo(TextView nameTx,TextView describeTx) {
		Account loginAccount = AccountUtils.getLoginAccount(mainActivity);
		if (loginAccount != null && AccountUtils.isLogin(mainActivity.getApplicationContext())) {
			String avatarUrl = SettingSaveUtil.getUserAvatarUrl(getActivity());
			// The avatar URL is cached in settings; when absent it is built from the photo URL
			// plus a timestamp query, so it differs from any earlier address, and that exact
			// string is saved so later resumes reuse it.
			if (TextUtils.isEmpty(avatarUrl)) {
			    avatarUrl = loginAccount.getPhotoUrl() + "?" + System.currentTimeMillis();
				SettingSaveUtil.saveUserAvatarUrl(getActivity(), avatarUrl);
			}
			ImageLoader.load(avatarUrl, imageView_head, imageLoaderConfig, null);
			if (nameTx != null) {
				nameTx.setText(loginAccount.getDisplayName());
				relativeLayout_cover.setVisibility(View.VISIBLE);
				re_not_login_top.setVisibility(View.GONE);
			}else {
				relativeLayout_cover.setVisibility(View.GONE);
				re_not_login_top.setVisibility(View.VISIBLE);
			}
			if (!loginAccount.isVip()) {//没认证
				approveTag.setVisibility(View.INVISIBLE);
				// textView_describe ends GONE in every branch; describeTx only receives the serial
				// name text.
				textView_describe.setVisibility(View.GONE);
				approveLayout.setVisibility(View.GONE);
			}else{//认证
				approveTag.setVisibility(View.VISIBLE);
				approveLayout.setVisibility(View.VISIBLE);
				if (describeTx != null && loginAccount.getSerialName() != null && !loginAccount.getSerialName().equals("")) {
					textView_describe.setVisibility(View.GONE);
					describeTx.setText(loginAccount.getSerialName());
				}else{
					textView_describe.setVisibility(View.GONE);
				}
			}
			if (!TextUtils.isEmpty(loginAccount.getLevel())) {
				levelLayout.setText(loginAccount.getLevel());
			}else {
				levelLayout.setText("Lv0");
			}
			levelLayout.setVisibility(View.VISIBLE);
			describe1.setVisibility(View.GONE);
			// On the first visit the level guide image stays GONE, a dismiss chain is attached to
			// it and to the task guide image, and the flag is stored as false so this runs once.
			boolean isFirstInBbsInfo = PreferencesUtils.getPreference(getActivity(),"FirstInBbsInfo" , "isFirstInBbsInfo", true);
			if (isFirstInBbsInfo) {
				bgLevelIv.setVisibility(View.GONE);
				bgLevelIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						bgLevelIv.setVisibility(View.GONE);
						bgTaskIv.setVisibility(View.GONE);
						bgTaskIv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								bgTaskIv.setVisibility(View.GONE);
							}
						});
					}
				});
				PreferencesUtils.setPreferences(getActivity(), "FirstInBbsInfo", "isFirstInBbsInfo", false);
			}
		}else {
			// Loads from an empty URL so the default drawable shows as both placeholder and error
			// image.
			ImageLoader.load("", imageView_head, R.drawable.login_default_image, R.drawable.login_default_image,null);
			textView_describe.setVisibility(View.GONE);
			approveTag.setVisibility(View.INVISIBLE);
			describe1.setVisibility(View.VISIBLE);
			approveLayout.setVisibility(View.GONE);
			levelLayout.setVisibility(View.GONE);
			relativeLayout_cover.setVisibility(View.GONE);
			re_not_login_top.setVisibility(View.VISIBLE);
		}


	}
	/**
	 * Asks whether the logged-in user moderates a club and has pending applications. The cookie
	 * prefix comes from the bbs EnvUtil and ends with a semicolon; the user id travels in a
	 * second, encoded header map. Non-moderators, failures and unparsable bodies hide the row and
	 * tag it 0; moderators see it tagged 1 with a count badge.
	 */
	private void refreshBusiness(){
		if (AccountUtils.isLogin(getActivity())) {
			Account loginAccount = AccountUtils.getLoginAccount(getActivity());
			String userid = loginAccount.getUserId();
			Map<String, String> mHeader = new HashMap<String, String>();
			Map<String, String> encodHeader = new HashMap<String, String>();
			mHeader.put("Cookie", cn.com.fentara.android.bbs.browser.utils.EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginAccount.getSessionId()+";");
			encodHeader.put("userId", userid);
			InformationToBBSBusinessEntranceUtils.requestBusinessRedInfo(mHeader, encodHeader, new RequestCallBackHandler() {
				@Override
				public void onFailure(int i, Exception e) {
					tv_bussiness_count.setText("");
					relativeLayout_business.setVisibility(View.GONE);
				}

				@Override
				public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
					try {
						// The row is shown first so that any exception below falls into the catch,
						// which hides it again.
						relativeLayout_business.setVisibility(View.VISIBLE);
						String responseStr = pcResponse.getResponse();
						JSONObject json = new JSONObject(responseStr);
						int applicationCount = json.optInt("applicationCount");
						boolean isModer = json.optBoolean("isModerator");
						if(isModer){
							if(applicationCount>0){
								tv_bussiness_count.setVisibility(View.VISIBLE);
								// Counts above 99 show "99" in a wider 26 by 16 dp badge; 1 to 99
								// use a 16 by 16 dp badge; 0 hides the badge but keeps the row.
								if(applicationCount>99){
									tv_bussiness_count.setText("99");
									tv_bussiness_count.setBackgroundResource(R.drawable.rect_red_two);
									tv_bussiness_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(mainActivity, 26);
									tv_bussiness_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(mainActivity, 16);
								}else{
									tv_bussiness_count.setText(applicationCount+"");
									tv_bussiness_count.setBackgroundResource(R.drawable.infor_center_message_tag_bg_red);
									tv_bussiness_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(mainActivity,16);
									tv_bussiness_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(mainActivity,16);
								}
							}else{
								tv_bussiness_count.setText("");
								tv_bussiness_count.setVisibility(View.GONE);
							}
							relativeLayout_business.setVisibility(View.VISIBLE);
							relativeLayout_business.setTag(1);
						}else{
							relativeLayout_business.setVisibility(View.GONE);
							relativeLayout_business.setTag(0);
						}
					} catch (Exception e) {
						tv_bussiness_count.setText("");
						relativeLayout_business.setVisibility(View.GONE);
						relativeLayout_business.setTag(0);
					}
					// Row visibility may have changed, so the flow grid is asked to lay out its
					// children again.
					fl_common_fuction.requestLayoutInner();
				}

				@Override
				public Object doInBackground(HttpManager.PCResponse pcResponse) {
					return null;
				}
			});
		}
	}

	private boolean checkLogin() {
		return AccountUtils.isLogin(mainActivity);
	}

	private void initBottomLine(int color) {
	}
	private void initSwitch(int img1,int img2,int color) {
		textView_night_close.setBackgroundResource(img1);
		textView_night_open.setBackgroundResource(img2);
		textView_night_close.setTextColor(color);
		textView_night_open.setTextColor(color);
	}
	/**
	 * Flips night mode from the current isNightMode value, saves it, adjusts brightness and
	 * records the change for analytics.
	 */
	private void night() {
		if(isNightMode){
			nightClose();
			isNightMode = false;
			Mofang.onEvent(mainActivity.getApplicationContext(), "夜间模式", "夜间模式-关");
		}else{
			nightOpen();
			isNightMode = true;
			Mofang.onEvent(mainActivity.getApplicationContext(), "夜间模式", "夜间模式-开");
		}
	}

	private void nightOpen() {
		textView_night_close.setVisibility(View.GONE);
		textView_night_open.setVisibility(View.VISIBLE);

		SettingSaveUtil.setNightModeState(mainActivity, true);//夜间模式
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		// Caps window brightness at 10% only when the system brightness is above that: a system
		// value of 200 gives 200 / 255 ≈ 0.78, so the window is set to 0.1, while 20 gives about
		// 0.078 and is left alone.
		if(getBrightness(getActivity())/255f > 0.10f ){
			lp.screenBrightness = 0.1f ;
			getActivity().getWindow().setAttributes(lp);
		}

	}

	private void nightClose() {
		textView_night_close.setVisibility(View.VISIBLE);
		textView_night_open.setVisibility(View.GONE);
		SettingSaveUtil.setNightModeState(mainActivity, false);//切换为日间模式
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		// BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE ;
		getActivity().getWindow().setAttributes(lp);
	}

	/* 获得系统屏幕亮度值 */
	public static int getBrightness(Activity activity) {
		// Reads the system brightness setting, normally 0 to 255; when the setting is missing it
		// returns 0, which nightOpen treats as already dim.
		ContentResolver cr = activity.getContentResolver();
		int systemBrightness = 0;
		try {
			systemBrightness = Settings.System.getInt(cr,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return systemBrightness;
	}

	/**
	 * Offers two feedback routes in a dialog: the normal form clears the static haveFeedBack flag
	 * and its mark, while the forum route opens a URL through AppUriJumpUtils; both dismiss the
	 * dialog.
	 */
	private void feedBack() {
		final Dialog dialog = new Dialog(mainActivity, R.style.dialog);
		View view = View.inflate(mainActivity, R.layout.feed_back_choice_dialog, null);
		TextView normalTv = (TextView) view.findViewById(R.id.feedback_choice_normal);
		TextView forumTv = (TextView) view.findViewById(R.id.feedback_choice_forum);
		normalTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(mainActivity, FeedBackActivity.class, null);
				haveFeedBack = false;
				imageView_feedback_mark.setVisibility(View.GONE);
				dialog.dismiss();
			}
		});
		forumTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUriJumpUtils.dispatchByUrl(mainActivity, null, Urls.FEEDBACK_FORUM_URL, 10819);
				dialog.dismiss();
			}
		});
		dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}

	/**
	 * Single listener for every entry, dispatching on view id. Most entries follow one pattern:
	 * logged-out users go through startLogingActivity with the target; logged-in users with
	 * DalbeliaBrowser.isDalbelia set, hadBind 0 and a PC login go to PostValidateActivity with the
	 * target class in "class" and request code 112; everyone else opens the target directly.
	 */
	private  View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("lgy", "v.id=="+v.getId());
			int id = v.getId();
			if (id == R.id.person_right_setting_2 || id == R.id.person_right_setting) {
				IntentUtils.startActivity(mainActivity,SettingFragmentActivity.class, null);
			} else if (id == R.id.tv_login_btn || id == R.id.app_user_avatar || id == R.id.textView_name) {
				// Name, avatar and login button share one action: the profile editor when logged
				// in, otherwise the quick-login dialog.
				if (checkLogin()) {
					IntentUtils.startActivity(mainActivity, ModifyActivity.class, null);
				}else{
					IntentUtils.showLoginQuickDialog(getActivity(),LoginActivity.class, null , false,false,null,81);
				}
			} else if (id == R.id.relativeLayout_my_post) {
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyPostMainActivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyPostMainActivity.class, null);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyPostMainActivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyPostMainActivity.class, null);
				}
			} else if (id == R.id.relativeLayout_my_draft) {
				Mofang.onExtEvent(getActivity(), Config.MY_DRAFT_CLICK, "event", null, 0, null, null, null);
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", DraftBoxActivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, DraftBoxActivity.class, null);
						}
					} else {
						IntentUtils.startActivity(mainActivity, DraftBoxActivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, DraftBoxActivity.class, null);
				}

			} else if (id == R.id.post_reply_btn) {
				// Opening replies directly also clears their count: total 12 with 4 forum replies
				// becomes 8, the count drops to 0 and the badges and tab indicator are redrawn.
				// The validation route leaves the counts as they are.
				Bundle bundle = new Bundle();
				bundle.putString("title", "post");
				Intent i = new Intent(mainActivity, MyMessageActivityNew.class);
				i.putExtras(bundle);
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyMessageActivityNew.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, i);
							NewMsgCountUtil.total -= NewMsgCountUtil.forumReplyCount;
							NewMsgCountUtil.forumReplyCount = 0;
							initMarkTag();
							updateInfoCenterIndicator();
						}
					} else {
						IntentUtils.startActivity(mainActivity, i);
						NewMsgCountUtil.total -= NewMsgCountUtil.forumReplyCount;
						NewMsgCountUtil.forumReplyCount = 0;
						initMarkTag();
						updateInfoCenterIndicator();
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyMessageActivityNew.class, bundle);
				}
			} else if (id == R.id.comment_reply_btn) {
				// Same bookkeeping as post replies, applied to commentReplyCount.
				Bundle bundle = new Bundle();
				bundle.putString("title", "comment");
				Intent in = new Intent(mainActivity, MyMessageAcitivity.class);
				in.putExtras(bundle);
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyMessageAcitivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, in);
							NewMsgCountUtil.total -= NewMsgCountUtil.commentReplyCount;
							NewMsgCountUtil.commentReplyCount = 0;
							initMarkTag();
							updateInfoCenterIndicator();
						}
					} else {
						IntentUtils.startActivity(mainActivity, in);
						NewMsgCountUtil.total -= NewMsgCountUtil.commentReplyCount;
						NewMsgCountUtil.commentReplyCount = 0;
						initMarkTag();
						updateInfoCenterIndicator();
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyMessageAcitivity.class, bundle);
				}
			} else if (id == R.id.relativeLayout_my_comment) {
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyCommentAcitivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyCommentAcitivity.class, null);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyCommentAcitivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyCommentAcitivity.class, null);
				}
			} else if (id == R.id.my_friend) {
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyMessageAcitivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, null);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, null);
				}
			} else if (id == R.id.relativeLayout_my_favorit_car) {
				// No login check on this entry; the collection screen opens with the "mine" entry
				// marker unless the validation route applies.
				if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
					if (AccountUtils.isPcLogin(getActivity())) {
						Intent intent = new Intent(getActivity(), PostValidateActivity.class);
						intent.putExtra("class", MyCollectionActivity.class);
						startActivityForResult(intent, 112);
					} else {
						Bundle myFacBundle = new Bundle();
						myFacBundle.putString("myfavorate_comein", "MYFAVORATE_COMEIN_MINE");
						IntentUtils.startActivity(mainActivity, MyCollectionActivity.class, myFacBundle);
					}
				} else {
					Bundle myFacBundle = new Bundle();
					myFacBundle.putString("myfavorate_comein", "MYFAVORATE_COMEIN_MINE");
					IntentUtils.startActivity(mainActivity, MyCollectionActivity.class, myFacBundle);
				}
			} else if (id == R.id.relativeLayout_my_dingdan) {
				// The order and car-club entries skip the PC-login test, so isDalbelia with
				// hadBind 0 always takes the validation route. For the order entry, the page URL
				// and a hidden share button travel on every route.
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						Intent intent = new Intent(getActivity(), PostValidateActivity.class);
						intent.putExtra("url", Urls.MY_DINGDAN);
						intent.putExtra("hiddenShareBtn", 1);
						intent.putExtra("class", PullScreenWebViewActivity.class);
						startActivityForResult(intent, 112);
					} else {
						Intent intent = new Intent(getActivity(), PullScreenWebViewActivity.class);
						Bundle myFacBundle = new Bundle();
						myFacBundle.putString("url", Urls.MY_DINGDAN);
						myFacBundle.putInt("hiddenShareBtn", 1);
						intent.putExtras(myFacBundle);
						getActivity().startActivity(intent);
					}
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("url", Urls.MY_DINGDAN);
					bundle.putInt("hiddenShareBtn", 1);
					IntentUtils.startLogingActivity(getActivity(), PullScreenWebViewActivity.class, bundle);
				}
			} else if (id == R.id.rLayout_myCarClub) {
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						Intent intent = new Intent(getActivity(), PostValidateActivity.class);
						intent.putExtra("class", MyCarClubActivity.class);
						startActivityForResult(intent, 112);
					} else {
						IntentUtils.startActivity(mainActivity, MyCarClubActivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyCarClubActivity.class, null);
				}

			} else if (id == R.id.system_msg_btn) {
				// System notices clear their count on direct opening, as the reply entries do.
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", SystemMessageActivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, SystemMessageActivity.class, null);
							NewMsgCountUtil.total -= NewMsgCountUtil.systemNoticeCount;
							NewMsgCountUtil.systemNoticeCount = 0;
							initMarkTag();
							updateInfoCenterIndicator();
						}
					} else {
						IntentUtils.startActivity(mainActivity, SystemMessageActivity.class, null);
						NewMsgCountUtil.total -= NewMsgCountUtil.systemNoticeCount;
						NewMsgCountUtil.systemNoticeCount = 0;
						initMarkTag();
						updateInfoCenterIndicator();
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, SystemMessageActivity.class, null);
				}
			} else if ( id == R.id.my_private_msg_btn) {
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyPrivateMsgActivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyPrivateMsgActivity.class, null);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyPrivateMsgActivity.class, null);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyPrivateMsgActivity.class, null);
				}
			} else if (id == R.id.ad_textview) {
				if (adUrl != null
						&& adUrl.compareTo("") != 0) {
					AppUriJumpUtils.dispatchByUrl(mainActivity, null, adUrl);
				}


			} else if (id == R.id.frameLayout_night) {
				night();
			} else if (id == R.id.frameLayout_maa) {

			} else if (id == R.id.relativeLayout_feedback) {
				feedBack();
			}else if (id == R.id.relativeLayout_violation_seatch) {
				violationSearch();
				Mofang.onEvent(getActivity(), "ad-click", "个人中心-违章查询");
			}else if (id == R.id.relativeLayout_technician_answer) {
				Mofang.onExtEvent(getActivity(), Config.MY_DAYI, "event", null, 0, null, null, null);
				NewMsgCountUtil.pangkuAnswerReplyCount = 0;
				initMarkTag();
				updateInfoCenterIndicator();
				technicianAnswer();
			}else if (id == R.id.personal_fans_rl) {
				Bundle fensBundle = new Bundle();
				fensBundle.putString("type", "fans");
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyFriendMainActivity.class);
							intent.putExtra("type", "fans");
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, fensBundle);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, fensBundle);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, fensBundle);
				}
			} else if (id == R.id.personal_attention_rl) {
				Bundle guanzhuBundle = new Bundle();
				guanzhuBundle.putString("type", "friend");
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MyFriendMainActivity.class);
							intent.putExtra("type", "friend");
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, guanzhuBundle);
						}
					} else {
						IntentUtils.startActivity(mainActivity, MyFriendMainActivity.class, guanzhuBundle);
					}
				} else {
					IntentUtils.startLogingActivity(mainActivity, MyFriendMainActivity.class, guanzhuBundle);
				}
			}else if (id == R.id.relativeLayout_mission_agent || id == R.id.re_task_center || id == R.id.tv_sign_btn) {
				//任务特工
				if(R.id.tv_sign_btn == id){
					// Task center, its row and the sign button share this handler; only the
					// analytics event differs, chosen by id and, for the sign button, by whether
					// today's reward was received. Direct opening clears the first-visit
					// preference, removes autoClubTaskCount from total and resets isFirst so the
					// dots hide.
					if(NewMsgCountUtil.loginRewardReceived==1){
						Mofang.onExtEvent(getActivity(), 11966, "event", null, 0, null, null, null);
					}else{
						Mofang.onExtEvent(getActivity(), 11965, "event", null, 0, null, null, null);
					}
				}else{
					Mofang.onExtEvent(getActivity(), 11967, "event", null, 0, null, null, null);
				}
				
				if (!AccountUtils.isLogin(getActivity())) {
					Bundle bundle2 = new Bundle();
					bundle2.putBoolean("mission_agent", true);
					IntentUtils.showLoginQuickDialog(getActivity(),LoginActivity.class, bundle2 , false,true,null,81);
				} else {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", MissionAgentActivity.class);
							startActivityForResult(intent, 112);
						} else {
							IntentUtils.startActivity(mainActivity, MissionAgentActivity.class, null);
							Mofang.onEvent(getActivity(), "my-click", "任务特工");
							clearFirstIn();
							NewMsgCountUtil.total -= NewMsgCountUtil.autoClubTaskCount;
							NewMsgCountUtil.autoClubTaskCount = 0;
							isFirst = false;
							initMarkTag();
							updateInfoCenterIndicator();
						}
					} else {
						IntentUtils.startActivity(mainActivity, MissionAgentActivity.class, null);
						Mofang.onEvent(getActivity(), "my-click", "任务特工");
						clearFirstIn();
						NewMsgCountUtil.total -= NewMsgCountUtil.autoClubTaskCount;
						NewMsgCountUtil.autoClubTaskCount = 0;
						isFirst = false;
						initMarkTag();
						updateInfoCenterIndicator();
					}
				}
			} else if (id == R.id.relativeLayout_no_price) {
				AdUtils.incCounterAsyn(adInfo.getClickCounter());
				PullScreenWebView.startFullscreenWebView(getActivity(),
						PullScreenWebViewActivity.class, adInfo.getUrl());
				Mofang.onEvent(getActivity(), "ad-click", "个人中心-免费估价");
			} else if (id == R.id.relativeLayout_car_qualification || id == R.id.add_lovecar_btn) {
				Mofang.onExtEvent(getActivity(), Config.MY_QUALIFY, "event", null, 0, null, null, null);
				if (AccountUtils.isLogin(mainActivity)) {
					IntentUtils.startActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
				} else {
					IntentUtils.startLogingActivity(mainActivity, CarOwnerApproveNewActivity.class, null);
				}
			} else if (id == R.id.relativeLayout_record_mall || id == R.id.re_mall_new) {
				// The mall URL is fetched first by getDuiBaUrl, which opens the page when the
				// response carries one; logged-out users get login with performDuiba set.
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", CreditActivity.class);
							startActivityForResult(intent, 112);
						} else {
							getDuiBaUrl();
						}
					} else {
						getDuiBaUrl();
					}
				} else {
					Bundle bundle = new Bundle();
					bundle.putBoolean("performDuiba",true);
					IntentUtils.startLogingActivity(mainActivity, CreditActivity.class, bundle);
				}
			}else if (id == R.id.re_gold_private) {
				Mofang.onExtEvent(getActivity(), 11968, "event", null, 0, null, null, null);
				if (AccountUtils.isLogin(mainActivity)) {
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							if (goldurl.contains("http")) {
								goldurl = goldurl.substring(goldurl.indexOf("http"));
								Intent intent = new Intent(getActivity(), PostValidateActivity.class);
								intent.putExtra("url", goldurl);
								intent.putExtra("class", CreditActivity.class);
								startActivityForResult(intent, 112);
							}
						} else {
							if (goldurl.contains("http")) {
								goldurl = goldurl.substring(goldurl.indexOf("http"));
								Intent intent = new Intent(getActivity(), CreditActivity.class);
								intent.putExtra("url", goldurl);
								intent.putExtra("title", goldtitle);
								intent.putExtra("from", 0);
								getActivity().startActivity(intent);
							} else {
								// Values without "http" go to jump(), which matches known custom
								// schemes; an empty or unmatched value opens nothing.
								jump(getActivity(), goldurl);
							}
						}
					} else {
						if (goldurl.contains("http")) {
							goldurl = goldurl.substring(goldurl.indexOf("http"));
							Intent intent = new Intent(getActivity(), CreditActivity.class);
							intent.putExtra("url", goldurl);
							intent.putExtra("title", goldtitle);
							intent.putExtra("from", 0);
							getActivity().startActivity(intent);
						} else {
							jump(getActivity(), goldurl);
						}
					}
				} else {
					// Logged-out users with no configured URL get no reaction.
					if (!TextUtils.isEmpty(goldurl)) {
						if (goldurl.contains("http")) {
							goldurl = goldurl.substring(goldurl.indexOf("http"));
							Bundle bundle = new Bundle();
							bundle.putString("url", goldurl);
							bundle.putString("title", goldtitle);
							bundle.putInt("from", 0);
							IntentUtils.startLogingActivity(mainActivity, CreditActivity.class, bundle);
						} else {
							jump(getActivity(), goldurl);
						}
					}

				}
			} else if (id == R.id.relativeLayout_business) {
				if(AccountUtils.isLogin(mainActivity)){
					if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
						if (AccountUtils.isPcLogin(getActivity())) {
							Intent intent = new Intent(getActivity(), PostValidateActivity.class);
							intent.putExtra("class", BusinessManagerActivity.class);
							startActivityForResult(intent, 112);
						} else {
							// The two bundle values are fixed constants passed to the business
							// screen.
							Bundle bundle = new Bundle();
							bundle.putInt("clubBusinessCount", 9);
							bundle.putInt("flag", 0);
							IntentUtils.startActivity(mainActivity, BusinessManagerActivity.class, bundle);
						}
					} else {
						Bundle bundle = new Bundle();
						bundle.putInt("clubBusinessCount", 9);
						bundle.putInt("flag", 0);
						IntentUtils.startActivity(mainActivity, BusinessManagerActivity.class, bundle);
					}
					
				}else{
					IntentUtils.startLogingActivity(mainActivity, BusinessManagerActivity.class, null);
				}
			}else if (id == R.id.level_tag) {
				Bundle bundle = new Bundle();
				bundle.putString("id" , "14666098");
				IntentUtils.startActivity(mainActivity,PostsActivity.class, bundle);
			} else if(id == R.id.mycomment_layout){
				if(AccountUtils.isLogin(mainActivity)){
					// This entry's validation route depends on hadBind only, not on isDalbelia as
					// the other entries do.
					if(DalbeliaBrowser.hadBind == 0 && AccountUtils.isLogin(getActivity())){
						Intent intent = new Intent(getActivity(), PostValidateActivity.class);
						intent.putExtra("class", MyReviewActivity.class);
						startActivityForResult(intent, 112);
					}else{
						IntentUtils.startActivity(mainActivity,MyReviewActivity.class,null);
					}
				}else{
					IntentUtils.startLogingActivity(mainActivity, MyReviewActivity.class, null);
				}
			}  else if (id == R.id.relativeLayout_tclive1) {
				//同城直播
				toLiveListPage();
			}
		}
	};

	/**
	 * Handles the IM signature response: a non-empty user signature is stored in
	 * TCGlobalConfig.SECRETKEY and then doIMLogin runs; a missing one ends the flow silently, and
	 * a network failure shows a toast.
	 */
	private RequestCallBackHandler imloginHandler = new RequestCallBackHandler() {
		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
			SignIMBean signIMBean = JsonUtils.fromJson(pcResponse.getResponse(), SignIMBean.class);
			if(signIMBean != null && signIMBean.getData() != null) {
				String userSign = signIMBean.getData().getUserSig();
				Log.i("zeng", "userid = "+ AccountUtils.getUserId(mainActivity));

				if(!TextUtils.isEmpty(userSign)) {
					TCGlobalConfig.SECRETKEY = userSign;
					doIMLogin();
				}
			}
		}

		@Override
		public void onFailure(int i, Exception e) {
			Toast.makeText(mainActivity, "获取sign失败", Toast.LENGTH_SHORT).show();
		}
	};

	private String goldPrivateUrl="https://www1.portal.example/wap/apphb/20170621/index.html";

	/**
	 * Opens the live list. Logged-in users with hadBind 0 go to validation without the URL; the
	 * rest open the page at once when Env.isIMlogin is set, or first fetch a signature and log
	 * into IM, which opens the page on success. Logged-out users log in with the imLogin flag.
	 */
	private void toLiveListPage() {
		if (EnvUtil.isTest) {    // 测试
			url = "http://www1.portal.example/test/zt/gz20200407/liveList/dist/production/index.html";
		} else {
 			url = "http://www1.portal.example/test/zt/gz20200407/liveList/dist/production/index.html" ;
		}
		Log.i("zeng", "列表页 = "+url);
		if (AccountUtils.isLogin(getActivity())) {        // 已登陆
			if (DalbeliaBrowser.hadBind == 0) {
				Intent intent = new Intent(getActivity(), PostValidateActivity.class);
				intent.putExtra("class", PullScreenWebViewActivity.class);
				startActivityForResult(intent, 112);
			} else {
				Log.i("zeng", "IMLogin = "+Env.isIMlogin);
				if(Env.isIMlogin) {
					Intent intent = new Intent(mainActivity, PullScreenWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putInt("hiddenShareBtn", 1);
					intent.putExtras(bundle);
					mainActivity.startActivity(intent);
				} else {
					checkImlogin();
				}
			}
		} else {   // 未登录
			Log.i("zeng", "PullScreenWebViewActivity  isLogin = "+Env.isIMlogin);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putInt("hiddenShareBtn", 1);
			bundle.putBoolean("imLogin",true);
			IntentUtils.startLogingActivity(mainActivity, PullScreenWebViewActivity.class, bundle);
		}
	}

	// 获取sign
	private void checkImlogin() {
		// Assumes a logged-in account; the session cookie is added only when the session id is
		// non-empty.
		Account account = AccountUtils.getLoginAccount(getActivity());
		String sessionId = account.getSessionId() ;
		Map<String, String> httpHeader = new HashMap<String, String>();
		if (!TextUtils.isEmpty(account.getSessionId())) {
			httpHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		}
		String SIGN = Urls.TCLIVE_USERSIGN;
		Log.i("TAG","Cookie header set: "+httpHeader.containsKey("Cookie"));
		HttpManager.getInstance().asyncRequest(SIGN, imloginHandler, HttpManager.RequestType.FORCE_NETWORK ,
				HttpManager.RequestMode.GET , SIGN , httpHeader,null);
	}

	// 登录TIM
	private void doIMLogin(){
		// On success marks IM as logged in for later calls and opens the live list at the URL
		// stored by toLiveListPage; failure only clears the flag and logs.
		TCUserMgr.getInstance().loginInternal(mainActivity, new TCHTTPMgr.Callback() {
			@Override
			public void onSuccess(JSONObject data) {
				Env.isIMlogin = true;
				Intent intent = new Intent(mainActivity, PullScreenWebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putInt("hiddenShareBtn", 1);
				intent.putExtras(bundle);
				mainActivity.startActivity(intent);
			}
			// 失败
			@Override
			public void onFailure(int code, String msg) {
				Env.isIMlogin = false;
				Log.e("[IM] 初始化失败", "data = "+msg  + "code = "+code);
			}
		});
	}




	/**
	 * Fetches the mall page URL with the session cookie and opens it in CreditActivity when the
	 * response has a non-empty "url". It uses NETWORK_FIRST where initData's requests use
	 * FORCE_NETWORK. A failure shows a toast only when the device has no network.
	 */
	private void getDuiBaUrl(){
		Account account = AccountUtils.getLoginAccount(getActivity());
		String sessionId = account.getSessionId() ;
		String accountId = account.getUserId();
		Map<String, String> httpHeader = new HashMap<String, String>();
		if (!TextUtils.isEmpty(account.getSessionId())) {
			httpHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		}
		String dubaUrl = UrlBuilder.url(Urls.DUBA).param("userId", accountId).param("v","5.0").build();
		HttpManager.getInstance().asyncRequest(dubaUrl, new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
				String response = pcResponse.getResponse();
				JSONObject json = null;
				try{
					json = new JSONObject(response);
				}catch(JSONException e){
					e.printStackTrace();
				}
				if(json != null ){
					DubaUrl = json.optString("url");
				}
				if (!TextUtils.isEmpty(DubaUrl)) {
					Intent intent = new Intent(getActivity(), CreditActivity.class);
					intent.putExtra("url", DubaUrl);
					intent.putExtra("title", "金币商城");
					startActivity(intent);
					Mofang.onEvent(getActivity(), "my-click", "金币商城");
					Mofang.onExtEvent(getActivity(), Config.GOLD_MALL , "event", null, 0, null, null, null);
				}
			}

			@Override
			public void onFailure(int i, Exception e) {
				if (!NetworkUtils.isNetworkAvailable(getActivity())) {
					ToastUtils.show(getActivity(), "网络异常",0);
				}
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, httpHeader, null);
	}
    /**
     * The tab badge is refreshed only when the host is MainTabActivity; any other host is ignored.
     */
    private void updateInfoCenterIndicator() {
    	FragmentActivity activity = getActivity();
    	if (activity instanceof MainTabActivity) {
    		((MainTabActivity) activity).setInfoCenterIndicator();
		}

    }
	/**
	 * Opens the fixed violation-query page in a full-screen web view with no login check.
	 */
	private void violationSearch(){
		Bundle bundle = new Bundle();
		bundle.putString("url","https://hi.violation.example/page/vehicle-illegal-merchant/index?appid=YOUR_APP_ID#!/index");
		bundle.putString("title","查违章");
		IntentUtils.startActivity(mainActivity, FullScreenWebViewActivity.class, bundle);
	}

	/**
	 *
	 * 功能描述：技师解答
	 */
	private void technicianAnswer() {
		// The answer page URL gets head=3 and clear=1; logged-in users with hadBind 0 go to
		// validation without it, others open it with sharing hidden.
		String url = UrlBuilder.url(Urls.TECHNICAL_ANSWER).param("head" , 3).param("clear" , 1).build();
		if (AccountUtils.isLogin(getActivity())) {
			if (DalbeliaBrowser.hadBind == 0) {
				Intent intent = new Intent(getActivity(), PostValidateActivity.class);
				intent.putExtra("class", PullScreenWebViewActivity.class);
				startActivityForResult(intent, 112);
			} else {
				Intent intent = new Intent(mainActivity, PullScreenWebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putInt("hiddenShareBtn", 1);
				intent.putExtras(bundle);
				mainActivity.startActivity(intent);
			}
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putInt("hiddenShareBtn", 1);
			IntentUtils.startLogingActivity(mainActivity, PullScreenWebViewActivity.class, bundle);
		}
	}
	/**
	 * Reads the preference that clearFirstIn sets to false, defaulting to true.
	 */
	private boolean isFirst() {
		return PreferencesUtils.getPreference(getActivity(),"info_center_main_frg" , "isFirst", true);
	}
	private void clearFirstIn() {
		PreferencesUtils.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
	}

	/**
	 * Clears the first-visit preference on destroy, so later instances start with it false.
	 */
	@Override
	public void onDestroy() {
		clearFirstIn();
		super.onDestroy();
	}

/**
 * Periodic refresh of badge data. Each run records its time on MainTabActivity, fetches the praise
 * count, the tag numbers and then the group-chat list, refreshes user info and posts a fresh
 * instance through postRunnableDelay60s. Once the fragment is detached getActivity returns null
 * and the chain stops without rescheduling.
 */
private class TagNumRunnable implements Runnable {
	@Override
	public void run() {
		Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=run111");
		if (getActivity() == null) return;
		((MainTabActivity)getActivity()).setLastRefreshTagNumAt(System.currentTimeMillis());
		NewMsgCountUtil.getRedPointNum(mainActivity, new RequestCallBackHandler() {
			PraiseRedPointBean redBean;
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
				redBean = JsonUtils.fromJson(pcResponse.getResponse(), PraiseRedPointBean.class);
				if (redBean != null) {
					// Applies the change rather than the new value to total: total 10, old praise
					// 3 and new praise 5 give 12; LibEnv.praiseNum is updated too, so initMarkTag
					// reads the same figure.
					NewMsgCountUtil.total += redBean.getPraiseUnReadCount() - NewMsgCountUtil.redPointNum;
					NewMsgCountUtil.redPointNum = redBean.getPraiseUnReadCount();
					LibEnv.praiseNum = redBean.getPraiseUnReadCount();
					initMarkTag();
					updateInfoCenterIndicator();
				}
			}

			@Override
			public void onFailure(int i, Exception e) {

			}
		});
		Log.e("cww", "NewMsgCountUtil.myGroupChatNum====onsuccess=run222");
			NewMsgCountUtil.getTagNum(mainActivity, new AsyncDownloadUtils.JsonHttpHandler() {
				@Override
				public void onFailure(Context context, Throwable e, String content) {
				}

				@Override
				public void onSuccess(int statusCode, JSONObject jsonObject) {

					    // The group-chat request runs only for a logged-in user; its response is
					    // not read here.
					    if (AccountUtils.isLogin(mainActivity)) {
							String URL = UrlBuilder.url(Urls.MY_GROUP_CHAT_LIST)
									.param("userId", AccountUtils.getUserId(mainActivity))
									.build();
							Map<String, String> httpHeader = new HashMap<String, String>();
							Account account = AccountUtils.getLoginAccount(mainActivity);
							if (account != null) {
								if (!TextUtils.isEmpty(account.getSessionId())) {
									httpHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
								}
							}
							HttpManager.getInstance().asyncRequest(URL, new RequestCallBackHandler() {
								@Override
								public Object doInBackground(HttpManager.PCResponse pcResponse) {
									return null;
								}

								@Override
								public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
								}

								@Override
								public void onFailure(int i, Exception e) {

								}
							}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, null, httpHeader, null);
						}
				}
			});
			// Refreshes the stored account; no callback is passed.
			if(AccountUtils.getLoginAccount(mainActivity) != null) {
				AccountUtils.getUserInfo(mainActivity, AccountUtils.getLoginAccount(mainActivity), null, false, false);
			}
		((MainTabActivity) getActivity()).postRunnableDelay60s(new TagNumRunnable());
		}
	}

	 /**
	  * Builds one string of all running process names and logs it after each addition; it returns
	  * nothing.
	  */
	 void getCurProcessName(Context context) {
	        ActivityManager activityManager = (ActivityManager) getActivity().
	                getSystemService(Activity.ACTIVITY_SERVICE);

	        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

	        String mText = "";
	        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
					mText += appProcess.processName + "\n\n";
					Log.e("cww", "mText===" + mText);
	        }
	    }

	/**
	 * Opens the fixed gold giveaway page in CreditActivity with from set to 1, where the
	 * configurable gold entry uses 0.
	 */
	private void jumpGoldPrivate() {
		Intent intent = new Intent(getActivity(), CreditActivity.class);
		intent.putExtra("url", goldPrivateUrl);
		intent.putExtra("title", "金币大派送");
		intent.putExtra("from", 1);
		startActivity(intent);
	}

	/**
	 * Static dispatcher for custom-scheme strings: each branch tests contains() in turn and the
	 * first match wins, so a string matching nothing opens nothing. The context must be an
	 * Activity, and a MainTabActivity for the two tab-switching branches.
	 */
	public static void jump(Context context, String current_from_flag_url) {
		if (current_from_flag_url.contains("pcautobrowser://findCar-hot-sell/")) {
			Intent intent = new Intent(context, HotSaleActivity.class);
			IntentUtils.startActivity((Activity) context, intent);
		} else if (current_from_flag_url.contains("pcautobrowser://new-cars-info-list/")) {
			Intent intent = new Intent(context, CarNewActivity51100.class);
			IntentUtils.startActivity((Activity) context, intent);
		} else if (current_from_flag_url.contains("pcautobrowser://new-cars/")) {
			Intent intent = new Intent(context, NewCarHeaderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("currChannelId", "2");
			intent.putExtras(bundle);
			IntentUtils.startActivity((Activity) context, intent);
		} else if(current_from_flag_url.contains("pcautobrowser://auto-calculator-native/")) {
			// Builds calculator arguments from query parameters; rjBzzw keeps only its last
			// slash-separated part, so "1/2/4" gives 4, and a missing value defaults to 4.
			// Non-numeric rjBzzw, pl or introduce values make the parse calls throw.
			Uri uri = Uri.parse(current_from_flag_url);
			String serialName = uri.getQueryParameter("serialName");
			String price = uri.getQueryParameter("price");
			Bundle bundleInsuranceCalc = new Bundle();
			bundleInsuranceCalc.putString("price", price);
			bundleInsuranceCalc.putString("name",serialName);
			bundleInsuranceCalc.putString("gzs", uri.getQueryParameter("gzs"));
			bundleInsuranceCalc.putString("yqQdms", uri.getQueryParameter("yqQdms"));
			String rjBzzw = uri.getQueryParameter("rjBzzw");
			String rjBzzwLast = "4";
			if (!TextUtils.isEmpty(rjBzzw)) {
				String[] split = rjBzzw.split("/");
				if (split.length > 0) {
					rjBzzwLast = split[split.length - 1];
				}
			}
			bundleInsuranceCalc.putInt("rjBzzw", Integer.parseInt(rjBzzwLast));
			if (!TextUtils.isEmpty(uri.getQueryParameter("pl"))) {
				bundleInsuranceCalc.putDouble("pl", Double.parseDouble(uri.getQueryParameter("pl")));
			}
			if (!TextUtils.isEmpty(uri.getQueryParameter("introduce"))) {
				bundleInsuranceCalc.putInt("introduce", Integer.parseInt(uri.getQueryParameter("introduce")));
			}
			IntentUtils.startActivity((Activity) context, InsuranceCalcActivity.class, bundleInsuranceCalc);
		} else if (current_from_flag_url.contains("pcautobrowser://findcar_pk/")) {
			IntentUtils.startActivityForResult((Activity) context, CarVsMainActivity.class, null, 2);
		} else if(current_from_flag_url.contains("pcautobrowser://conditon_find_car/")) {
			IntentUtils.startActivity((Activity) context, FindCarActivity.class, null);
		} else if (current_from_flag_url.contains("pcautobrowser://more/")) {
			// The target URL is whatever follows the prefix; if that exact prefix is absent the
			// string is passed on unchanged.
			String url = current_from_flag_url.replace("pcautobrowser://more/?uri=", "");
			PullScreenWebView.startFullscreenWebView((Activity) context,
					PullScreenWebViewActivity.class, url);
		} else if (current_from_flag_url.contains("pcautobrowser://chexingku/")) {
			MainTabActivity mainActivity = (MainTabActivity) context;
			// Sets the flag on the tab host before switching to tab index 2.
			mainActivity.top = 1;
			mainActivity.tabHost.setCurrentTab(2);
		} else if (current_from_flag_url.contains("pcautobrowser://bbs-home-new/")) {
			LibConfig.top = 1;
			((MainTabActivity) context).tabHost.setCurrentTab(1);
		}else if (current_from_flag_url.contains("pcautobrowser://ai_findCar_preference/")) {
			HomeFragment.jumpToPreferences(context);
		}else if (current_from_flag_url.contains("pcautobrowser://super_rank_list_detail/")) {
			Bundle bundle = new Bundle();
			// The keyword query parameter becomes keyTag.
			bundle.putString("keyTag", URLUtils.getParams(current_from_flag_url).get("keyword"));
			IntentUtils.startActivity((Activity) context, TerminalPageActivity.class, bundle);
		}else if (current_from_flag_url.contains("pcautobrowser://bonuspoint-task/")) {
			// Logged-out users get the login screen with the mission_agent flag.
			if (!AccountUtils.isLogin(context)) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("mission_agent", true);
				IntentUtils.startLogingActivity(context, LoginActivity.class, bundle);
			} else {
				// The validation route needs isDalbelia, hadBind == 0 and a PC login all together.
				// Otherwise MissionAgentActivity opens directly.
				if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
					Intent intent = new Intent(context, PostValidateActivity.class);
					intent.putExtra("class", MissionAgentActivity.class);
					((Activity) context).startActivityForResult(intent, 112);
				} else {
					IntentUtils.startActivity((Activity) context, MissionAgentActivity.class, null);
				}
			}
		}else if (current_from_flag_url.contains("pcautobrowser://user-favorite/")) {
			IntentUtils.startActivity((Activity) context,MyCollectionActivity.class,null);
		}
	}
}
