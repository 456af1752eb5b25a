/*
 * Shows another user's profile: onCreate reads the target "userId" extra, builds the views with
 * most actions disabled, then loadData fetches the profile through OtherAccountUtil and fills the
 * header, level, region and an embedded recent-visits web page. Once the profile arrives, clicks
 * are re-enabled and, for a logged-in viewer, getFriendList pages through the viewer's follow list
 * to decide whether the follow button offers follow or unfollow. The shared isFriend flag links
 * that lookup to setFocus, which flips it before posting a follow or unfollow request and flips it
 * back when the request fails. The remaining buttons open the user's posts, comments, cars,
 * friends or a private message, going through login first when the viewer is logged out.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.informationcenter.myfavoratecar.MyFavorateCarActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.ReplyMsgActivity;
import cn.com.fentara.android.browser.module.informationcenter.othercomment.OtherCommentAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.otherfriend.OtherFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.otherpost.OtherPostMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他人信息中心
 *
 */
public class OtherInforCenterMainActivity extends BaseFragmentActivity {
	private TextView name;// 用户昵称
	private TextView describeTv;// 用户描述信息
	private TextView registeredTimeTv;//注册时间和地区
	private TextView avatarName;// 用户头像昵称


	/**
	 * Set only in loadData's success callback; every click handler that reads it sits on a view
	 * that setOnclickAble keeps disabled until that callback has run.
	 */
	private Account oAccount;// 他人详细信息

	private TextView commentLayout;// 点评
	private TextView favoriteCarLayout;// 爱车
	private TextView postLayout;// 帖子
	private TextView myFriendLayout;// 朋友
	private TextView otherLevelLayout;

	private Button sendMsgBtn;// 发消息
	private Button attentionBtn;// 关注
	private FrameLayout backLayout;// 返回

	/**
	 * The logged-in viewer's account, captured in onCreate; it stays null when the viewer was
	 * logged out at creation, and setFocus fills it in on first use.
	 */
	private Account userAccount;
	/**
	 * count is the running number of follow-list entries seen across all pages so far, and total
	 * is the "total" field of the latest page; together they decide whether getFriendList asks for
	 * another page.
	 */
	private int count = 0, total;
	/**
	 * pageNo grows by one for each further follow-list request. Example: with total 45 and
	 * pageSize 20, pages 1, 2 and 3 bring count to 20, 40 and 45, and paging stops.
	 */
	private int pageNo = 1, pageSize = 20;
	/**
	 * Whether the viewer follows this user; getFriendList sets it from the follow list and
	 * setFocus toggles it ahead of the server's answer.
	 */
	private boolean isFriend = false;
	private ImageView modify_tag;

	private LinearLayout mainLayout;
	private TextView tv_belong;
	private TextView approveTag;
	private ImageLoaderConfig imageLoaderConfig;
	private CustomException exceptionView;
	private FentaRaWebView visitWeb;// 最近访问

	private View nameEnd;
	private String uid;
	private ImageView avatar;

	/**
	 * Sent with every profile request made by loadData.
	 */
	private String version = "4.6.0";



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mofang.onEvent(this ,"other_personal_center","进入页面");
		setContentView(R.layout.infor_center_other_main);
		// The activity requires a "userId" string extra; user-center links in this file launch it
		// with exactly that key.
		uid = getIntent().getExtras().getString("userId");
		// Views must exist before loadData runs, because both loadData and its callbacks use
		// exceptionView and the text views.
		initView();
		// Login is checked once here; loadData and setFocus check it again later, so logging in
		// afterwards still takes effect.
		if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
			userAccount = AccountUtils
					.getLoginAccount(OtherInforCenterMainActivity.this);
		}
		// Avatars load as circles with a default placeholder and the NO_CACHE memory policy; the
		// config must be built before loadData, whose success callback uses it.
		imageLoaderConfig = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_user_icon_bg).setRoundedTransformationBuilder(new RoundedTransformationBuilder(this).circle(true)).setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE}).build();
		loadData();




	}

	/**
	 * 获取好友列表信息
	 */
	private void getFriendList() {

		// Runs only for a viewer with both a user id and a session id; otherwise the follow button
		// keeps its current text.
		if (userAccount != null) {

			String userId = userAccount.getUserId();
			String sessionId = userAccount.getSessionId();

			if (userId != null && sessionId != null) {
				// Requests one page of the viewer's followed accounts; the last parameter uses the
				// current time as its key with an empty value, so each request URL differs.
				String url = UrlBuilder.url(Urls.MY_FRIEND)
						.param("accountId", userId)
						.param("act", "findFocus")
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.param(String.valueOf(System.currentTimeMillis()), "").build();
				HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
					@Override
					public void onFailure(int errorNo, Exception e) {
					}

					@Override
					public Object doInBackground(HttpManager.PCResponse response) {
						// No background work is done; all parsing happens in onResponse.
						return null;
					}

					@Override
					public void onResponse(Object object, HttpManager.PCResponse response) {

						try {
							JSONObject jsonObject = new JSONObject(response.getResponse());
							JSONArray resultList = null;
							total = jsonObject.optInt("total");
							if (!"".equals(jsonObject)) {
								resultList = jsonObject.optJSONArray("resultList");
							}
							// A missing "resultList" counts as an empty page, which also ends
							// paging below.
							int length = resultList != null ? resultList.length() : 0;
							count = count + length;

							for (int i = 0; i < length; i++) {
								try {
									JSONObject object2 = (JSONObject) resultList.get(i);
									if (object2 != null) {
										// optInt yields 0 when "accountId" is absent, so such an
										// entry is compared as the string "0".
										String intValue = String.valueOf(object2.optInt("accountId"));
										if (intValue != null) {
											if (oAccount.getUserId() != null) {
												// A match with the viewed user's id marks them as
												// followed and stops scanning this page.
												if (intValue.equals(oAccount.getUserId())) {
													isFriend = true;
													attentionBtn.setText("取消关注");
													modify_tag.setImageResource(R.drawable.subscrip_cancel);
													break;
												}
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// 未找到且还有下一页时继续查找
							if (count < total && length > 0) {
								if (!isFriend) {
									pageNo++;
									getFriendList();
								}
							}
							// The button is updated after every page, so while later pages are
							// still loading it may show the follow text until a match arrives.
							if (isFriend) {
								attentionBtn.setText("取消关注");
								modify_tag.setImageResource(R.drawable.subscrip_cancel);
							} else {
								attentionBtn.setText("添加关注");
								modify_tag.setImageResource(R.drawable.subscrip_add);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
			}
		}
	}

	private void loadData() {
		// Shows the loading state; either loaded or loadFaile replaces it when the callback
		// returns.
		exceptionView.loading();
		OtherAccountUtil.getUserInfor(this, version, uid, new OtherAccountUtil.GetInforHandler() {

			@Override
			public void onSuccess(int status, Account otherAccountObj) {
				exceptionView.loaded();
				mainLayout.setVisibility(View.VISIBLE);
				oAccount = otherAccountObj;
				// Publishes the fetched profile through OtherAccountUtil.account as well as
				// keeping it in oAccount.
				OtherAccountUtil.account = oAccount;
				// The title and the avatar caption change only for a non-empty display name; the
				// title stays hidden, as initView left it, otherwise.
				if (!oAccount.getDisplayName().equals("")) {
					name.setText(oAccount.getDisplayName());
					nameEnd.setVisibility(View.VISIBLE);
					avatarName.setText(oAccount.getDisplayName());
				}
				if (oAccount != null && oAccount.getPhotoUrl() != null) {
					ImageLoader.load(oAccount.getPhotoUrl(), avatar, imageLoaderConfig, null);
				}
				// Builds the registration and region line. Example: a positive registerAt with
				// province and city both non-blank gives "注册：" plus the formatted time, "，" and
				// the two names joined; a null or non-positive registerAt omits the first part,
				// and a null or blank province or city gives "暂无地区信息" instead of the names.
				String timeAndArea = "";
				if (oAccount.getRegisterAt() != null) {
					Long registerAt = oAccount.getRegisterAt();
					if (registerAt > 0) {
						timeAndArea = "注册：" + TimeUtils.getTimeFromStamp(registerAt) + "，";
					}
				}


				if ((oAccount.getProvinceName() != null) && (oAccount.getCityName() != null)) {
					if ("".equals(oAccount.getProvinceName().trim())
							|| "".equals(oAccount.getCityName().trim()))
						timeAndArea += "暂无地区信息";
					else
						timeAndArea += oAccount.getProvinceName()
								+ oAccount.getCityName();
				} else
					timeAndArea += "暂无地区信息";
				registeredTimeTv.setText(timeAndArea);// 注册时间和地区

				if (!TextUtils.isEmpty(oAccount.getBelongs())) {
					// 所属车型
					tv_belong.setText("所属："
							+ oAccount.getBelongs());
				} else {
					tv_belong.setText("");
				}

				// Only VIP accounts show the approval tag and a description line, and that line
				// holds the serial name.
				if (!oAccount.isVip()) {
					approveTag.setVisibility(View.INVISIBLE);
					describeTv.setVisibility(View.GONE);
				} else {
					describeTv.setVisibility(View.VISIBLE);
					describeTv.setText(oAccount.getSerialName());
					approveTag.setVisibility(View.VISIBLE);
				}

				// An empty level falls back to "Lv0".
				if (!TextUtils.isEmpty(oAccount.getLevel())) {
					otherLevelLayout.setText(oAccount.getLevel());
				} else {
					otherLevelLayout.setText("Lv0");
				}

				// The recent-visits page is addressed by appending the viewed uid to LAST_VISIT.
				visitWeb.loadUrl(UrlBuilder.url(Urls.LAST_VISIT + uid).build());
				// Login is checked again at callback time; a logged-out viewer always sees the
				// follow option.
				if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
					getFriendList();
				} else {
					attentionBtn.setText("添加关注");
					modify_tag.setImageResource(R.drawable.subscrip_add);
				}
				// Actions become clickable only now, after oAccount has been set.
				setOnclickAble(true);
			}

			@Override
			public void onFailure(Context context, Exception e) {
				// On failure mainLayout is not made visible; the retry listener set in initView
				// calls loadData again.
				exceptionView.loadFaile();
				ToastUtils.show(context, "获取用户信息失败", Toast.LENGTH_SHORT);
			}
		});
	}


	/**
	 * 初始化控件
	 */
	private void initView() {
		mainLayout = (LinearLayout) findViewById(R.id.other_center_main);
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		name = (TextView) findViewById(R.id.app_name);
		nameEnd = findViewById(R.id.app_center_tittle);
		// Hidden until loadData receives a non-empty display name.
		nameEnd.setVisibility(View.INVISIBLE);
		avatarName = (TextView) findViewById(R.id.textView_name);
		sendMsgBtn = (Button) findViewById(R.id.send_msg_btn);
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		attentionBtn = (Button) findViewById(R.id.attention_btn);
		modify_tag = (ImageView) findViewById(R.id.modify_tag);
		postLayout = (TextView) findViewById(R.id.my_article);
		otherLevelLayout = (TextView) findViewById(R.id.level_tag);
		commentLayout = (TextView) findViewById(R.id.my_comment);
		favoriteCarLayout = (TextView) findViewById(R.id.my_favorit_car);
		myFriendLayout = (TextView) findViewById(R.id.my_friend);
		avatar = (ImageView) findViewById(R.id.other_user_avatar);
		describeTv = (TextView) findViewById(R.id.textView_describe);
		registeredTimeTv = (TextView) findViewById(R.id.registered_time);
		tv_belong = (TextView) findViewById(R.id.tv_belong);
		approveTag = (TextView) findViewById(R.id.approve_tag);

		FentaRaWebViewLayout visitWebLayout = (FentaRaWebViewLayout) findViewById(R.id.visit_webview);
		// The embedded page is a fixed panel: fling scrolling and back navigation inside it are
		// turned off.
		visitWeb = visitWebLayout.getWebView();
		visitWeb.setFlingEnable(false);
		visitWeb.setCanGoBack(false);
		// The retry action on the error view simply repeats the whole profile load.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				loadData();
			}
		});

		// The recent-visits page runs with JavaScript, database and DOM storage enabled, and its
		// database lives in the app's private "database" directory.
		WebSettings settings = visitWeb.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDatabasePath(getDir("database",MODE_PRIVATE).getPath());
		settings.setDomStorageEnabled(true);
		visitWeb.setFentaRaWebClient(new FentaRaWebView.FentaRaWebClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("pcautobrowser://user-center/")) {
					String userId = url.replace("pcautobrowser://user-center/","");
					if (AccountUtils.isLogin(getApplicationContext()) && AccountUtils.getLoginAccount(getApplicationContext()).getUserId().equals(userId)) {
						return true;
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("userId",userId);
						IntentUtils.startActivity4OtherCenter(OtherInforCenterMainActivity.this,OtherInforCenterMainActivity.class,bundle);
						return true;
					}
				}
				// All other URLs go to AppUriJumpUtils, whose result decides whether the web view
				// loads the URL itself.
				return AppUriJumpUtils.dispatchByUrl(OtherInforCenterMainActivity.this, visitWeb, url);
			}
		});
		// 点击事件监听
		sendMsgBtn.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		attentionBtn.setOnClickListener(clickListener);
		postLayout.setOnClickListener(clickListener);
		commentLayout.setOnClickListener(clickListener);
		favoriteCarLayout.setOnClickListener(clickListener);
		myFriendLayout.setOnClickListener(clickListener);
		otherLevelLayout.setOnClickListener(clickListener);
		// Actions stay disabled until loadData succeeds, since their handlers read oAccount.
		setOnclickAble(false);
	}

	/**
	 * 设置控件可响应点击事件
	 */
	private void setOnclickAble(boolean b) {
		// The back button and the level tag are left out here, and neither of their handlers reads
		// oAccount.
		sendMsgBtn.setClickable(b);
		attentionBtn.setClickable(b);
		postLayout.setClickable(b);
		commentLayout.setClickable(b);
		favoriteCarLayout.setClickable(b);
		myFriendLayout.setClickable(b);
	}

	// 功能点击事件监听
	private android.view.View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Bundle bundle;

			switch (v.getId()) {
				case R.id.app_top_banner_left_layout:// 返回
					onBackPressed();
					break;
				case R.id.send_msg_btn:// 发消息
					toSendMsgActivity();
					break;
				case R.id.attention_btn:
					if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
						// On this branch, when isDalbelia is set, hadBind is 0 and the login is a
						// Pc login, the viewer is sent to PostValidateActivity for a result
						// instead of following.
						if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(OtherInforCenterMainActivity.this)){
							Intent intent = new Intent(OtherInforCenterMainActivity.this,PostValidateActivity.class);
							startActivityForResult(intent,112);
						} else if (AccountUtils.getLoginAccount(OtherInforCenterMainActivity.this).getUserId().equals(oAccount.getUserId())){
							ToastUtils.show(OtherInforCenterMainActivity.this, "不能添加自己为关注",
									Toast.LENGTH_SHORT);
						} else {
							// 关注设置
							setFocus();
						}
					} else {
						// 未登陆
						IntentUtils.showLoginQuickDialog(OtherInforCenterMainActivity.this,
						                                 null, null, false, true, null, 81);
					}
					break;
				// Each tab below follows one pattern: it puts the viewed user's id in a bundle and
				// opens the target screen directly when logged in; otherwise it passes the target
				// class and bundle to startLogingActivity.
				case R.id.my_comment:// 点评
					bundle = new Bundle();
					bundle.putString("id", oAccount.getUserId());
					Intent commentIntent = new Intent(OtherInforCenterMainActivity.this, OtherCommentAcitivity.class);
					commentIntent.putExtras(bundle);
					if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
						IntentUtils
								.startActivity(OtherInforCenterMainActivity.this, commentIntent);
					} else {
						IntentUtils.startLogingActivity(OtherInforCenterMainActivity.this,
						                                OtherCommentAcitivity.class, bundle);
					}
					break;
				case R.id.my_friend:// 朋友
					bundle = new Bundle();
					bundle.putString("id", oAccount.getUserId());
					// The friends screen also receives the display name.
					bundle.putString("name", oAccount.getDisplayName());
					Intent friend = new Intent(OtherInforCenterMainActivity.this, OtherFriendMainActivity.class);
					friend.putExtras(bundle);
					if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
						IntentUtils
								.startActivity(OtherInforCenterMainActivity.this, friend);
					} else {
						IntentUtils.startLogingActivity(OtherInforCenterMainActivity.this,
						                                OtherFriendMainActivity.class, bundle);
					}
					break;
				case R.id.my_favorit_car:// 爱车
					bundle = new Bundle();
					bundle.putString("id", oAccount.getUserId());
					Intent car = new Intent(OtherInforCenterMainActivity.this, MyFavorateCarActivity.class);
					car.putExtras(bundle);
					if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
						IntentUtils
								.startActivity(OtherInforCenterMainActivity.this, car);
					} else {
						IntentUtils.startLogingActivity(OtherInforCenterMainActivity.this,
						                                MyFavorateCarActivity.class, bundle);
					}
					break;
				case R.id.my_article:// 帖子
					bundle = new Bundle();
					bundle.putString("id", oAccount.getUserId());
					Intent article = new Intent(OtherInforCenterMainActivity.this,
					                            OtherPostMainActivity.class);
					article.putExtras(bundle);
					if (AccountUtils.isLogin(OtherInforCenterMainActivity.this)) {
						IntentUtils
								.startActivity(OtherInforCenterMainActivity.this, article);
					} else {
						IntentUtils.startLogingActivity(OtherInforCenterMainActivity.this,
						                                OtherPostMainActivity.class, bundle);
					}
					break;
				case R.id.level_tag:// 等级
					bundle = new Bundle();
					// The level tag opens PostsActivity with a fixed id that does not depend on
					// the viewed user.
					bundle.putString("id", "14666098");
					IntentUtils.startActivity(OtherInforCenterMainActivity.this,
					                          PostsActivity.class, bundle);
					break;
			}
		}

		/**
		 * 关注设置
		 */
		private void setFocus() {
			// userAccount is null when the viewer logged in after onCreate, so it is fetched here.
			if (userAccount == null) {
				userAccount = AccountUtils.getLoginAccount(OtherInforCenterMainActivity.this);
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("accountId", userAccount.getUserId());
			params.put("friendId", oAccount.getUserId());
			// The session id is sent both as a form parameter and in the Cookie header built
			// below.
			params.put("common_session_id", userAccount.getSessionId());
			params.put("req_enc", "UTF-8");
			params.put("resp_enc", "UTF-8");

			// isFriend is flipped before the request so the callbacks can read the intended new
			// state; onFailure and a non-zero code flip it back. Example: following someone sends
			// act=add and sets isFriend true, and a failed request restores false.
			if (isFriend) {
				params.put("act", "delete");
				isFriend = false;

			} else {
				params.put("act", "add");
				isFriend = true;
			}

			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + userAccount.getSessionId());
			HttpManager.getInstance().asyncRequest(Urls.FOCUS, new RequestCallBackHandler() {
				@Override
				public void onFailure(int errorNo, Exception e) {
					isFriend = !isFriend;
					Toast.makeText(OtherInforCenterMainActivity.this, "操作失败，请重试",Toast.LENGTH_SHORT).show();
				}

				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					return null;
				}

				@Override
				public void onResponse(Object object, HttpManager.PCResponse response) {
					if (!TextUtils.isEmpty(response.getResponse())) {
						JSONObject json;
						String responseData = response.getResponse();
						int code = 0;
						String message = "";
						try {
							json = new JSONObject(responseData);
							// A code of 0 means success; a body that cannot be parsed is treated
							// as code -1 with a generic retry message.
							code = json.optInt("code");
							message = json.optString("message");
						} catch (JSONException e) {
							e.printStackTrace();
							code = -1;
							message = "操作失败，请重试";
						}

						// On success the button and icon are made to match the already toggled
						// flag, and the click is recorded through Mofang.
						if (code == 0) {
							if (isFriend) {
								attentionBtn.setText("取消关注");
								modify_tag
										.setImageResource(R.drawable.subscrip_cancel);
								ToastUtils.show(OtherInforCenterMainActivity.this, "关注成功",
										Toast.LENGTH_SHORT);
							} else {
								attentionBtn.setText("添加关注");
								modify_tag.setImageResource(R.drawable.subscrip_add);
								ToastUtils.show(OtherInforCenterMainActivity.this, "已取消关注",
										Toast.LENGTH_SHORT);
							}
							Mofang.onEvent(OtherInforCenterMainActivity.this,"other_personal_center","关注按钮点击");
						} else {
							// On a server error the flag is flipped back and the server's message
							// is shown, leaving the button as it was.
							isFriend = !isFriend;
							ToastUtils.show(OtherInforCenterMainActivity.this, message,
									Toast.LENGTH_SHORT);
						}
					}
				}
			}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.FOCUS, headers, params);
		}
	};

	private void toSendMsgActivity() {
		//自己不能给自己发私信
		if (AccountUtils.getLoginAccount(this)!=null){
			String userId=AccountUtils.getLoginAccount(this).getUserId();
			if (userId!=null && userId.equals(oAccount.getUserId())){
				ToastUtils.show(this,"不能给自己发私信",Toast.LENGTH_SHORT);
				return;
			}
		}

		Mofang.onEvent(this,"personal_letter","发私信");
		Bundle bundle = new Bundle();
		bundle.putString("nickName", oAccount.getDisplayName());
		bundle.putString("userId", oAccount.getUserId());
		bundle.putString("from", "other");
		Intent intent = new Intent(OtherInforCenterMainActivity.this, ReplyMsgActivity.class);
		intent.putExtras(bundle);
		// A logged-in viewer with hadBind 0 goes to PostValidateActivity, which carries
		// ReplyMsgActivity as its "class" extra together with the message bundle; otherwise
		// ReplyMsgActivity opens directly, or after login for a logged-out viewer.
		if (AccountUtils.isLogin(this)) {
			if (DalbeliaBrowser.hadBind == 0){//提示绑定手机
				Intent i = new Intent(this,PostValidateActivity.class);
				i.putExtra("class",ReplyMsgActivity.class);
				i.putExtras(bundle);
				startActivityForResult(i, 112);
			} else {
				IntentUtils.startActivity(OtherInforCenterMainActivity.this, intent);
			}
		} else {
			IntentUtils.startLogingActivity(OtherInforCenterMainActivity.this,
			                                ReplyMsgActivity.class, bundle);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the Mofang.onResume call below so the page's visible time is reported.
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume, including a return from any screen opened here, reports the page to Mofang
		// and increments the personal-center counter.
		Mofang.onResume(this,"他人中心");
		Mofang.onExtEvent(this,Config.OTHER,"page",null,0,null,null,null);
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
	}
}
