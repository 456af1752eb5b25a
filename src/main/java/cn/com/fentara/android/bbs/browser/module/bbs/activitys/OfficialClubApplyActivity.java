/*
 * Lets a logged-in user apply to join an official car club, identified by the gfClubId intent
 * extra. On create it fetches the user's profile and prefills name, gender, city, QQ and
 * qualification. The address field opens a city picker in a sliding layer, and picking a city
 * updates selectedCityInfo. Submitting requires network and a bound account; otherwise it opens
 * BbsValidateActivity. The form is checked by checkItems and POSTed with the session cookie. After
 * a successful submission, a non-VIP user sees a dialog suggesting owner certification, while a
 * VIP user gets a toast and leaves.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.CityChooseFragment;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 官方车友会入会申请
 */
public class OfficialClubApplyActivity extends BaseFragmentActivity implements View.OnClickListener {

    //官方车友会id
    private int gfClubId;
    //返回键
    private TextView backBtn;
    //提交按钮
    private Button userCommitBtn;
    //真实姓名
    private EditText userNameET;
    //QQ号码
    private EditText et_qqCode;
    //性别
    private RadioGroup genderGroupRG;
    //所在地TV
    private TextView userAddressTV;
    //资质信息
    private TextView userQualificationTV;
    //用户信息
    private JSONObject userInfo;
    // 城市选择菜单
    private SlidingLayerManager mSlidingLayerManager;
    //城市界面
    private CityChooseFragment mCityChooseFragment;
    // 当前选中城市
    private CityInfo selectedCityInfo;
    //用户登录信息
    private Account account;
    //是否提交过表单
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
        Mofang.onExtEvent(this, LibConfig.BBS_OFFICIAL_APPLY, "page", null, 0, null, null, null);
    }

    private void initIntent() {
        // getExtras() is read directly, so the activity expects to be started with an extras
        // bundle.
        gfClubId = getIntent().getExtras().getInt("gfClubId", -1);
    }

    private void initView() {
        // 返回按键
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
        et_qqCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void loadData() {

        account = AccountUtils.getLoginAccount(this);
        // The profile is fetched only when an account exists, its session id is not "", and the
        // user is logged in. Otherwise the form stays empty.
        if (account != null && (!account.getSessionId().equals("") && AccountUtils.isLogin(this))) {
            final String url = UrlBuilder.url(Urls.CLUB_USER_INFO_URL).param("userId", account.getUserId()).build();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object returnObj, HttpManager.PCResponse pcResponse) {
                    try {
                        String responseStr = pcResponse.getResponse();
                        if (!TextUtils.isEmpty(responseStr)) {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // Only a response whose code field is 0 prefills the form. Other
                            // codes, empty text and JSON errors leave it untouched.
                            if (jsonObject.optInt("code") == 0) {
                                userInfo = jsonObject;
                                initViewData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure( int errorNo, Exception error) {
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, params, null);
        }

    }

    private void initViewData() {

        userNameET.setText(userInfo.optString("realName"));
        // optInt yields 0 when gender is missing, so only 1 selects female. For example, 0, 2 or
        // no field all select male.
        if (userInfo.optInt("gender") == 1) {
            genderGroupRG.check(R.id.official_club_apply_gender_female);
        } else {
            genderGroupRG.check(R.id.official_club_apply_gender_male);
        }

        userAddressTV.setText(userInfo.optString("cityName"));
        et_qqCode.setText(userInfo.optString("qq"));
        // Shows the trimmed serialNames, or an empty string when it is blank after trimming.
        userQualificationTV.setText(TextUtils.isEmpty(userInfo.optString("serialNames").trim()) ? ""
                : userInfo.optString("serialNames").trim());

        // 初始化所选城市信息
        selectedCityInfo = new CityInfo();
        // 所选区域id
        selectedCityInfo.setAreaId(userInfo.optInt("cityId") + "");
        // 所选城市
        selectedCityInfo.setCity(userInfo.optString("cityName"));
        // 所选省份id
        selectedCityInfo.setProvinceId(userInfo.optInt("provinceId") + "");
        // 所选省份
        selectedCityInfo.setPro(userInfo.optString("provinceName"));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.official_club_apply_top_back) {
            onBackPressed();
        } else if (v.getId() == R.id.official_club_apply_address) {
            SoftInputUtils.closedSoftInput(this);
            showChooseCityMenu();
        } else if (v.getId() == R.id.official_club_apply_commit) {
            SoftInputUtils.closedSoftInput(this);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(this, "网络异常", Toast.LENGTH_LONG);
                return;
            }
            // A hadBind of 0 sends the user to validation instead of submitting. Nothing is posted
            // in that case.
            if (LibEnv.hadBind != 0) {
                commit();

            } else {
                IntentUtils.startActivity(this, BbsValidateActivity.class, null);
            }
        }
    }

    /**
     * 提交申请
     */
    private void commit() {

        if (commited) {
            ToastUtils.show(this, "已提交申请", Toast.LENGTH_SHORT);
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        boolean success = checkItems(params);
        if (!success) {
            return;
        }

        // The form fields travel as POST params, and the session goes in a Cookie header.
        final String url = Urls.CLUB_OFFICIAL_CLUB_APPLY_URL;
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object returnObj, HttpManager.PCResponse pcResponse) {
                try {
                    String responseStr = pcResponse.getResponse();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optInt("code") == 0) {
                        // Only non-VIP users get the certification dialog and the commited flag.
                        // VIP users leave the screen with a toast.
                        if (!account.isVip()) {
                            showDialog();
                            commited = true;
                        }else{
                            Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }
                    } else {
                        ToastUtils.show(OfficialClubApplyActivity.this, jsonObject.optString("message"),
                                Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the response, including non-JSON
                    // text, ends here.
                    ToastUtils.show(OfficialClubApplyActivity.this, "请重新提交", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure( int errorNo, Exception error) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Validates the form in order (club id, name, city, QQ) and returns false at the first failure
     * after showing a toast. params may be partly filled by then, but commit discards it on false.
     */
    private boolean checkItems(HashMap<String, String> params) {

        if (gfClubId == -1) {
            ToastUtils.show(this, "请返回到上一页，重新进入", Toast.LENGTH_SHORT);
            return false;
        }
        params.put("gfClubId", gfClubId + "");
        // 真实姓名
        String realName = userNameET.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show(this, "姓名为必填项", Toast.LENGTH_SHORT);
            return false;
        }
        params.put("realName", realName);
        String gender = ((RadioButton) findViewById(genderGroupRG.getCheckedRadioButtonId())).getText().toString()
                .trim();
        // The checked button's label decides the value. An empty label or "男" sends "0", and any
        // other label sends "1".
        params.put("gender", TextUtils.isEmpty(gender) || "男".equals(gender) ? "0" : "1");
        // 地址
        if (selectedCityInfo == null || TextUtils.isEmpty(selectedCityInfo.getAreaId())) {
            ToastUtils.show(this, "所在地为必填项", Toast.LENGTH_SHORT);
            return false;
        }
        params.put("cityId", selectedCityInfo.getAreaId());
        params.put("cityName", selectedCityInfo.getCity());
        params.put("provinceName", selectedCityInfo.getPro());
        params.put("provinceId", selectedCityInfo.getProvinceId());

        String qq = et_qqCode.getText().toString().trim();

        // "[0-9]*" also matches "", so the empty check below is needed. For example, "12345"
        // passes, "12a" fails, and 16 digits fail the length limit of 15.
        Pattern numberPat = Pattern.compile("[0-9]*");
        Matcher num = numberPat.matcher(qq);

        if (!num.matches() || TextUtils.isEmpty(qq) || qq.length() > 15) {
            ToastUtils.show(this, "请填写正确的QQ号码", Toast.LENGTH_SHORT);
            return false;
        }

        params.put("qq", qq);

        return true;
    }

    @Override
    public void onBackPressed() {
        SoftInputUtils.closedSoftInput(this);

        // An open city picker is closed first, so back dismisses the layer rather than leaving the
        // form.
        if (mSlidingLayerManager != null && mSlidingLayerManager.isLayerOpened()) {
            mSlidingLayerManager.closeLayer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shown after a non-VIP submission. "暂不认证" logs an event, closes the dialog and leaves the
     * form. "马上去认证" needs network, logs an event, and opens CarOwnerApproveNewActivity while this
     * activity stays underneath.
     */
    private void showDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.lib_check_dialog_layout, null);
        builder.setView(layout);

        TextView okBtn = (TextView) layout.findViewById(R.id.ok_btn);
        okBtn.setTextSize(16);

        TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel_btn);
        cancelBtn.setTextSize(16);
        TextView title = (TextView) layout.findViewById(R.id.title_text);
        title.setText("入会申请提交成功！");
        title.setTextSize(18);

        TextView content = (TextView) layout.findViewById(R.id.content_text);
        content.setText("成为认证车主，更容易通过入会审核！");
        content.setTextSize(13);

        okBtn.setText("暂不认证");
        cancelBtn.setText("马上去认证");
        cancelBtn.setTextColor(Color.parseColor("#1F89E3"));

        final AlertDialog dialog = builder.create();
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Mofang.onExtEvent(OfficialClubApplyActivity.this, LibConfig.BBS_OFFICIAL_APPLY_QULIF_NOT, "event",
                        null, 0, null, null, null);

                dialog.dismiss();
                onBackPressed();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.show(OfficialClubApplyActivity.this, "网络异常", Toast.LENGTH_SHORT);
                    return;
                }
                Mofang.onExtEvent(OfficialClubApplyActivity.this, LibConfig.BBS_OFFICIAL_APPLY_QULIF, "event", null, 0, null,
                        null, null);

                IntentUtils.startActivity(OfficialClubApplyActivity.this, CarOwnerApproveNewActivity.class, null);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Tapping outside closes only the dialog; commited is already true, so a later commit is
        // refused.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 显示选择城市菜单
     */
    private void showChooseCityMenu() {

        // The existing picker is reused while its fragment is still attached. It is given the
        // current selection and refreshed before the layer opens.
        if (mSlidingLayerManager != null
                && !mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
            mCityChooseFragment.setSelectCity(selectedCityInfo);
            mCityChooseFragment.refreshLayout();
            mSlidingLayerManager.openLayer();
        } else {
            // initAndGetCityChooseView builds a fragment only while no manager exists. If a
            // manager exists but its fragment was removed, the old fragment object is attached to
            // a new manager.
            initAndGetCityChooseView();

            mSlidingLayerManager = new SlidingLayerManager(this);
            mSlidingLayerManager.setSlidingView(mCityChooseFragment,
                    getSupportFragmentManager());
            mCityChooseFragment.setSelectCity(selectedCityInfo);

            // The layer opens after a 100 ms delay, not at once as in the reuse branch.
            mSlidingLayerManager.openLayerDelayed(100L);
            mCityChooseFragment.setSlidingLayer(mSlidingLayerManager
                    .getSlidingLayer());
        }
    }

    /**
     * 初始化并获取选择城市菜单
     */
    private void initAndGetCityChooseView() {

        if (mSlidingLayerManager == null) {

            mCityChooseFragment = CityChooseFragment.newInstance(CityChooseFragment.FROM_CLUBAPPLY);
            mCityChooseFragment.setOnSelectedCityListener(new CityChooseFragment.OnSelectedCityListener() {

                @Override
                public void onSelected(CityInfo cityInfo) {
                    // The selection is stored even when the city name is empty. The address label
                    // is updated only for a non-null city with a non-empty name.
                    selectedCityInfo = cityInfo;
                    if (userAddressTV != null && cityInfo != null
                            && !TextUtils.isEmpty(cityInfo.getCity())) {
                        userAddressTV.setText(cityInfo.getCity());
                    }

                }
            });

        }

    }

}
