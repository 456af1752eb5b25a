/*
 * Collects a club membership application (real name, gender, city and QQ number) for the club id
 * passed in the intent, prefills it from the logged-in user's profile, and posts it with the
 * session cookie. onCreate reads the club id, wires the views, then fetches the profile
 * asynchronously; that response fills the fields and seeds selectedCityInfo, which the sliding
 * city picker can later replace. Tapping submit goes through onClick, which sends unbound users to
 * validation, then commit, which builds params through checkItems and posts them. The commited
 * flag blocks repeat submissions, and back presses close an open city layer before leaving the
 * page.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.bbs.CityChooseFragment.OnSelectedCityListener;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OfficialClubApplyActivity extends BaseFragmentActivity implements OnClickListener {
	private TextView backBtn;
	private EditText userNameET, et_qqCode;
	private RadioGroup genderGroupRG;
	private TextView userQualificationTV;
	private TextView userAddressTV;
	private CityChooseFragment mCityChooseFragment;
	private Button userCommitBtn;
	/**
	 * Null until the first city pick; showChooseCityMenu creates it lazily, which is why
	 * onBackPressed checks for null.
	 */
	private SlidingLayerManager mSlidingLayerManager;
	/**
	 * Set either from the profile response or by the picker listener; checkItems refuses to submit
	 * unless it is non-null with a non-empty area id.
	 */
	private CityInfo selectedCityInfo;
	/**
	 * Holds -1 when the intent carries no club id, and checkItems rejects that value.
	 */
	private int gfClubId;
	/**
	 * Assigned in loadData; commit later reads its session id for the cookie and its vip flag to
	 * choose the success path.
	 */
	private Account account;
	private JSONObject userInfo;
	/**
	 * Becomes true only after a successful submit by a non-vip user; from then on commit only
	 * shows a toast and sends nothing.
	 */
	private boolean commited = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_official_club_apply_activity);
		initIntent();
		initView();
		loadData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Logs a page event on every resume, so each return to this screen counts again.
		Mofang.onExtEvent((Context) this, LibConfig.BBS_OFFICIAL_APPLY, "page", null, 0, null, null, null);
	}
	
	private void initIntent() {
		gfClubId = getIntent().getExtras().getInt("gfClubId",-1);
	}

	private void initView() {
		backBtn = (TextView) findViewById(R.id.official_club_apply_top_back);
		userNameET = (EditText) findViewById(R.id.official_club_apply_username);
		et_qqCode = (EditText) findViewById(R.id.et_qqCode);
		genderGroupRG = (RadioGroup) findViewById(R.id.official_club_apply_gender_group);
		userAddressTV = (TextView) findViewById(R.id.official_club_apply_address);
		userQualificationTV = (TextView) findViewById(R.id.official_club_apply_qualification);
		userCommitBtn = (Button) findViewById(R.id.official_club_apply_commit);
		userAddressTV.setOnClickListener(this);
		userCommitBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		userQualificationTV.setOnClickListener(this);
		// This only selects a numeric keyboard; checkItems still checks digits and length before
		// submitting.
		et_qqCode.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	private void loadData() {
		account = AccountUtils.getLoginAccount(this);
		// Without a logged-in account and a non-empty session id, no profile is fetched, the form
		// stays blank and userInfo stays null.
		if (account == null || account.getSessionId().equals("") || !AccountUtils.isLogin(this)) {
			return;
		}
		String url = UrlBuilder.url(Urls.CLUB_USER_INFO_URL).param("userId", account.getUserId()).build();
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
		// Forced network GET with the session cookie; doInBackground returns null, so onResponse
		// parses the raw text itself, and the empty onFailure leaves the form blank.
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){

			@Override
			public void onFailure(int errorCode, Exception e) {
			}

			@Override
			public Object doInBackground(PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object o, PCResponse pcResponse) {
				try {
					String response = pcResponse.getResponse();
					if (!TextUtils.isEmpty(response)) {
						JSONObject jsonObject = new JSONObject(response);
						// Only code 0 fills the form; any other code, or a body that fails to
						// parse, leaves the fields untouched.
						if (jsonObject != null && jsonObject.optInt("code") == 0) {
							userInfo = jsonObject;
							initViewData();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}, RequestType.FORCE_NETWORK, RequestMode.GET, url, headers, null);
	}
	
	private void initViewData() {
		userNameET.setText(userInfo.optString("realName"));
		// A gender of 1 checks the female radio; any other value, including a missing one (optInt
		// gives 0), checks male, matching how checkItems maps labels back to "0" and "1".
		if (userInfo.optInt("gender") == 1) {
			genderGroupRG.check(R.id.official_club_apply_gender_female);
		} else {
			genderGroupRG.check(R.id.official_club_apply_gender_male);
		}
		userAddressTV.setText(userInfo.optString("cityName"));
		et_qqCode.setText(userInfo.optString("qq"));
		userQualificationTV.setText(TextUtils.isEmpty(userInfo.optString("serialNames").trim()) ? "" : userInfo.optString("serialNames").trim());
		// Seeds the selection from the profile so a user who keeps the prefilled city passes the
		// location check without opening the picker. optInt gives 0 for a missing id, so an absent
		// cityId leaves the selection unset and the location check still requires a pick.
		if (userInfo.optInt("cityId") > 0) {
			selectedCityInfo = new CityInfo();
			selectedCityInfo.setAreaId(userInfo.optInt("cityId") + "");
			selectedCityInfo.setCity(userInfo.optString("cityName"));
			selectedCityInfo.setProvinceId(userInfo.optInt("provinceId") + "");
			selectedCityInfo.setPro(userInfo.optString("provinceName"));
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.official_club_apply_top_back) {
			this.onBackPressed();
		} else if (v.getId() == R.id.official_club_apply_address) {
			SoftInputUtils.closedSoftInput(this);
			showChooseCityMenu();
		} else if (v.getId() == R.id.official_club_apply_commit) {
			SoftInputUtils.closedSoftInput(this);
			// The network check comes before the binding check, so an offline user gets a toast
			// rather than the validation screen.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.show(this, "网络异常", Toast.LENGTH_LONG);
				return;
			}
			// 如果未绑定 要先绑定
			if (LibEnv.hadBind == 0) {
				// commit is not called on this path, so after validating, the user must tap submit
				// again.
				IntentUtils.startActivity(this, BbsValidateActivity.class, null);
			} else {
				commit();
			}
		}
	}
	
	private void commit() {
		if (commited) {
			ToastUtils.show(this, "已提交申请", Toast.LENGTH_SHORT);
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		// checkItems fills params field by field and stops at the first invalid one with a toast;
		// the partly filled map is then dropped.
		if(!checkItems(params)){
			return;
		}
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
		// Posts the form params to the apply URL with the same session cookie used for the profile
		// fetch.
		HttpManager.getInstance().asyncRequest(Urls.CLUB_OFFICIAL_CLUB_APPLY_URL, new RequestCallBackHandler() {
			
			@Override
			public void onResponse(Object o, PCResponse pcResponse) {
				Log.i("lgy", "response==" + pcResponse.getResponse());
				try {
					String response = pcResponse.getResponse();
					JSONObject resJson = new JSONObject(response);
					// Code 0 is success: a non-vip user sees the verification dialog and is
					// blocked from resubmitting, while a vip user gets a toast and leaves the
					// page.
					if (resJson.optInt("code") == 0) {
						if (!account.isVip()) {  //是否认证车主
							showDialog();
							commited = true;
						}else {
							Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
							OfficialClubApplyActivity.this.onBackPressed();
						}
							
					} else {
						// On a non-zero code the server's message is shown and commited stays
						// false, so the user can correct the form and retry.
						ToastUtils.show(OfficialClubApplyActivity.this, resJson.optString("message"), Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					ToastUtils.show(OfficialClubApplyActivity.this, "请重新提交", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int errorCode, Exception e) {
				Log.i("lgy", "e==" + e.toString());
				ToastUtils.show(OfficialClubApplyActivity.this, "请重新提交", Toast.LENGTH_SHORT);
			}

			@Override
			public Object doInBackground(PCResponse pcResponse) {
				return null;
			}
		}, RequestType.FORCE_NETWORK, RequestMode.POST, Urls.CLUB_OFFICIAL_CLUB_APPLY_URL, headers, params);
	}

	private boolean checkItems(HashMap<String, String> params) {
		if (gfClubId == -1) {
			ToastUtils.show(this, "请返回到上一页，重新进入", Toast.LENGTH_SHORT);
			return false;
		}
		params.put("gfClubId", gfClubId + "");
		String realName = userNameET.getText().toString().trim();
		if (TextUtils.isEmpty(realName)) {
			ToastUtils.show(this, "姓名为必填项", Toast.LENGTH_SHORT);
			return false;
		}
		params.put("realName", realName);
		RadioButton radioButton = (RadioButton) findViewById(genderGroupRG.getCheckedRadioButtonId());
		String gender = radioButton.getText().toString().trim();
		// Gender comes from the checked radio's label: the male label or an empty label gives "0",
		// anything else gives "1"; for example, a profile gender of 1 checks female and is sent
		// back as "1".
		params.put("gender", TextUtils.isEmpty(gender) ? "0" : ("男".equals(gender) ? "0" : "1"));
		// The city is required: either the profile supplied a positive cityId or the user picked
		// one.
		if (selectedCityInfo == null || TextUtils.isEmpty(selectedCityInfo.getAreaId())) {
			ToastUtils.show(this, "所在地为必填项", Toast.LENGTH_SHORT);
			return false;
		}
		params.put("cityId", selectedCityInfo.getAreaId());
		params.put("cityName", selectedCityInfo.getCity());
		params.put("provinceName", selectedCityInfo.getPro());
		params.put("provinceId", selectedCityInfo.getProvinceId());
		
		String qqCode = et_qqCode.getText().toString().trim();
		// "[0-9]*" also matches an empty string, so emptiness is tested separately; "12345"
		// passes, "12a" fails the pattern, and sixteen digits fail the length limit.
		Pattern p = Pattern.compile("[0-9]*");// 判断是否为数字
		Matcher m = p.matcher(qqCode);
		if (!m.matches() || TextUtils.isEmpty(qqCode) || qqCode.length() > 15) {// qq号最多是15位数字
			ToastUtils.show(this, "请填写正确的QQ号码", Toast.LENGTH_SHORT);
			return false;
		} 
		params.put("qq", qqCode);
		return true;
	}

	@Override
	public void onBackPressed() {
		SoftInputUtils.closedSoftInput(this);
		// The first back press closes an open city layer, and only a press with no layer open
		// leaves the page.
		if (mSlidingLayerManager != null && mSlidingLayerManager.isLayerOpened()) {
			mSlidingLayerManager.closeLayer();
		} else {
			super.onBackPressed();
		}
	}
	//入会申请提交成功弹框
	private void showDialog() {
		// The dialog uses a custom layout whose own text views act as buttons, so alertDialog is
		// final for their listeners to dismiss it.
		AlertDialog.Builder alertBuilder = new Builder(this);
		LinearLayout layout1 = (LinearLayout) getLayoutInflater().inflate(R.layout.lib_check_dialog_layout, null);
		final AlertDialog alertDialog;
		alertBuilder.setView(layout1);
		TextView okBtn = (TextView) layout1.findViewById(R.id.ok_btn);
		okBtn.setTextSize(16);
		TextView cancelBtn = (TextView) layout1.findViewById(R.id.cancel_btn);
		cancelBtn.setTextSize(16);
		TextView tv_title = (TextView) layout1.findViewById(R.id.title_text);
		tv_title.setText("入会申请提交成功！");
		tv_title.setTextSize(18);
		TextView tv_content = (TextView) layout1.findViewById(R.id.content_text);
		tv_content.setText("成为认证车主，更容易通过入会审核！");
		tv_content.setTextSize(13);
		// okBtn is the decline choice: it logs a decline event, dismisses the dialog and leaves
		// the page.
		okBtn.setText("暂不认证");
		// cancelBtn is the accept choice: after a network check it logs an event, opens the car
		// owner approval page with its URL and dismisses the dialog, leaving this page underneath.
		cancelBtn.setText("马上去认证");
		cancelBtn.setTextColor(Color.parseColor("#1F89E3"));
		alertDialog = alertBuilder.create();
		okBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Mofang.onExtEvent((Context) OfficialClubApplyActivity.this, LibConfig.BBS_OFFICIAL_APPLY_QULIF_NOT, "event", null, 0, null, null, null);
				alertDialog.dismiss();
				OfficialClubApplyActivity.this.onBackPressed();
			}
		});
		cancelBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
					ToastUtils.show(OfficialClubApplyActivity.this, "网络异常", Toast.LENGTH_SHORT);
					return;
				}
				Mofang.onExtEvent((Context)OfficialClubApplyActivity.this, LibConfig.BBS_OFFICIAL_APPLY_QULIF, "event", null, 0, null, null, null);
				Bundle bundle = new Bundle();
				bundle.putString("url", Urls.CAR_OWNER_URL);
				IntentUtils.startActivity(OfficialClubApplyActivity.this, CarOwnerApproveActivity.class, bundle);
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		// A tap outside dismisses the dialog and keeps the user on this page, with commited
		// already true.
		alertDialog.setCanceledOnTouchOutside(true);
	}
	
	private void showChooseCityMenu() {
		// A new manager is built on first use or when the picker fragment has been removed;
		// initAndGetCityChooseView creates a fragment only while the manager is still null, so
		// after a removal the existing fragment object is reused.
		if (mSlidingLayerManager == null || mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
			initAndGetCityChooseView();
			mSlidingLayerManager = new SlidingLayerManager(this);
			mSlidingLayerManager.setSlidingView(mCityChooseFragment, getSupportFragmentManager());
			// The picker receives the current selection so it can show it; the first open is
			// delayed by 100 ms, while later opens refresh the layout and open at once.
			mCityChooseFragment.setSelectCity(selectedCityInfo);
			mSlidingLayerManager.openLayerDelayed(100);
		} else {
			mCityChooseFragment.setSelectCity(selectedCityInfo);
			mCityChooseFragment.refreshLayout();
			mSlidingLayerManager.openLayer();
		}
	}

	private void initAndGetCityChooseView() {
		if (mSlidingLayerManager == null) {
			mCityChooseFragment = new CityChooseFragment();
			mCityChooseFragment.setOnSelectedCityListener(new OnSelectedCityListener() {
				@Override
				public void onSelected(CityInfo cityInfo) {
					// The selection is replaced even by a null cityInfo, which makes checkItems
					// demand a new pick, but the label changes only when the new city name is
					// non-empty.
					selectedCityInfo = cityInfo;
					if (userAddressTV != null) {
						if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getCity())) {
							userAddressTV.setText(cityInfo.getCity());
						}
					}
				}
			});
		}
	}
}
