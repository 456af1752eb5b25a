/*
 * Moderation management menu with two rows that open the join-club and integral screens, and a
 * banner whose left area closes the screen. On every resume it checks login and, if logged in,
 * requests the pending application count with the session cookie. It then sets the join-club badge
 * from the JSON fields applicationCount and isModerator. Every resume also reports a page event
 * with the event id LibConfig.LIB_BUSINESS_LIST. The badge is hidden for non-moderators, for a
 * zero count and when the request or parsing fails.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.InformationToBBSBusinessEntranceUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 版务管理界面
 */
public class BusinessManagerActivity extends Activity {

    private RelativeLayout re_integral;
    private RelativeLayout re_joinclub;
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_centre_text;
    private TextView tv_business_joinclub_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_business_edit_layout);

        initView();

        setListener();
    }

    private void initView() {
        re_joinclub = (RelativeLayout) findViewById(R.id.re_joinclub);
        re_integral = (RelativeLayout) findViewById(R.id.re_integral);
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText("版务管理");
        // The left banner text is blanked, and the whole left layout acts as the close button set
        // in setListener.
        app_top_banner_left_text.setText("");
        tv_business_joinclub_count = (TextView) findViewById(R.id.tv_business_joinclub_count);
    }

    private void setListener() {
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        re_joinclub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing null starts the sub-screen with no extras; the same holds for the
                // integral row.
                IntentUtils.startActivity(BusinessManagerActivity.this, BussinessJoinClubActivity.class, null);

            }
        });
        re_integral.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(BusinessManagerActivity.this, BussinessIntegralActivity.class, null);
            }
        });
    }

    private boolean checkLogin() {
        return AccountUtils.isLogin(this);
    }

    /**
     * 从接口获取版主信息并刷新UI
     */
    private void refreshBusiness() {
        if(AccountUtils.isLogin(BusinessManagerActivity.this)) {
            Account account = AccountUtils.getLoginAccount(BusinessManagerActivity.this);
            final String userId = account.getUserId();
            Map<String, String> headers = new HashMap<String, String>();
            Map<String, String> params = new HashMap<String, String>();
            // The cookie value is the session prefix constant followed by the account's session id
            // and a trailing semicolon.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            params.put("userId", userId);
            InformationToBBSBusinessEntranceUtils.requestBusinessRedInfo(headers, params, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // Nothing is parsed here; all JSON handling and view updates happen in
                    // onResponse.
                    return null;
                }

                @Override
                public void onResponse(Object that, HttpManager.PCResponse pcResponse) {
                    try {
                        String content = pcResponse.getResponse();
                        JSONObject json = new JSONObject(content);
                        // optInt and optBoolean give 0 and false when a key is missing, so a reply
                        // without these fields hides the badge.
                        int count = json.optInt("applicationCount");
                        boolean isModerator = json.optBoolean("isModerator");
                        // Non-moderators never see the badge, whatever the count.
                        if(isModerator) {
                            if (count > 0) {
                                tv_business_joinclub_count.setVisibility(View.VISIBLE);
                                // Example: a count of 150 shows "99" on the rect_red_two
                                // background at 26x16 dp. A count of 7 shows "7" on the round red
                                // background at 16x16 dp. A count of 0 hides the badge.
                                if(count>99){
                                    tv_business_joinclub_count.setText("99");
                                    tv_business_joinclub_count.setBackgroundResource(R.drawable.rect_red_two);
                                    //初始化宽高
                                    tv_business_joinclub_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 26);
                                    tv_business_joinclub_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 16);
                                }else {
                                    tv_business_joinclub_count.setBackgroundResource(R.drawable.infor_center_message_tag_bg_red);
                                    tv_business_joinclub_count.setText(count+"");
                                    //初始化宽高
                                    tv_business_joinclub_count.getLayoutParams().width = DisplayUtils.convertDIP2PX(BusinessManagerActivity.this,16);
                                    tv_business_joinclub_count.getLayoutParams().height = DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 16);
                                }
                            } else {
                                tv_business_joinclub_count.setText("");
                                tv_business_joinclub_count.setVisibility(View.GONE);
                            }
                        }else {
                            tv_business_joinclub_count.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // On a parse error the text is cleared and the badge is hidden, as in
                        // onFailure.
                        tv_business_joinclub_count.setText("");
                        Log.d("cww","版务管理接口出问题了");
                        tv_business_joinclub_count.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int requestCode, Exception e) {
                    // A failed request clears and hides the badge, so a stale count from an
                    // earlier resume is not left showing.
                    tv_business_joinclub_count.setText("");
                    Log.d("cww","版务管理接口出问题了");
                    tv_business_joinclub_count.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the join-club screen, so the badge
        // is fetched again each time the menu comes back into view.
        if (checkLogin()) {
            refreshBusiness();
        }
        Mofang.onResume(this, "我的-版务管理");
        // The page event is reported with the id LIB_BUSINESS_LIST and the type "page", whether or
        // not the user is logged in.
        int verCode = LibConfig.LIB_BUSINESS_LIST;
        Mofang.onExtEvent(this, verCode, "page", null, 0,
                null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
