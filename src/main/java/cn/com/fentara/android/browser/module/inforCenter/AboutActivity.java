/*
 * Shows the app version on the about screen. A tap on the logo opens the proxy settings only when
 * the stored "is_maa" preference was true when the screen was built. The fifth tap on tv_sb sends
 * a GET request with the device id. If the response's "data" is true, KongZiActivity opens;
 * otherwise a 280dp dialog is shown. The tap counter stops at 5 until a response or failure resets
 * it, so only one request is sent per series of taps.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.dialog.KongziDialog;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;

import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import com.velrelin.android.basic.Mofang;

import org.json.JSONObject;

/**
 * "关于"页面,展示软件的版本信息
 */
public class AboutActivity extends BaseFragmentActivity {
    private FrameLayout app_back_layout;
    private ImageView mShareImageView;
    private TextView textView_describe;
    private TextView textView_title;
    private TextView versonName;
    private TextView tvKz;
    /**
     * Taps on tvKz since the last reset: 0 to 4 count up, 4 sends the request and becomes 5, and
     * taps at 5 are ignored.
     */
    private int count = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_about);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        app_back_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        textView_describe = (TextView) findViewById(R.id.textView_describe);
        textView_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        textView_title.setText(R.string.app_setting_about);
        mShareImageView = (ImageView) findViewById(R.id.app_top_banner_right_image);
        mShareImageView.setVisibility(View.GONE);
        versonName = (TextView) findViewById(R.id.app_versonName);
        versonName.setText("V" + Env.versionName);

        app_back_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ImageView logo = (ImageView) findViewById(R.id.logo);
        // Read once here, so a later change to the preference has no effect until the activity is
        // recreated.
        final boolean isMaaMode = PreferencesUtils.getPreference(this, "setting_menu_state", "is_maa", false);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMaaMode) IntentUtils.startActivity(AboutActivity.this, ProxySettingActivity.class, null);
            }
        });

        tvKz = (TextView) findViewById(R.id.tv_sb);
        tvKz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the fifth tap queries the device status
                if (count == 4) {
                    count++;
                    isDeviceCan();
                } else if (count < 4) {
                    count++;
                }
            }
        });
    }


    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        @Override
        public void onResponse(final Object objectTag, HttpManager.PCResponse response) {

            try {
                String result = response.getResponse();
                JSONObject jsonObject = new JSONObject(result);
                // optBoolean gives false when "data" is missing or not a boolean, so those
                // responses show the dialog.
                boolean data = jsonObject.optBoolean("data");
                if (data) {
                    Intent intent = new Intent(AboutActivity.this, KongZiActivity.class);
                    IntentUtils.startActivity(AboutActivity.this, intent);
                } else {
                    final KongziDialog  dialog=new KongziDialog(AboutActivity.this);
                    dialog.setCallBack(new KongziDialog.callBack() {
                        @Override
                        public void yes() {
                        }

                        @Override
                        public void cancel() {
                            // Only cancel closes the dialog; yes does nothing, and outside touches
                            // are disabled below.
                            if(dialog!=null)
                                dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);

                    Window win = dialog.getWindow();
                    WindowManager.LayoutParams params = win.getAttributes();
                    // Fixes the dialog width at 280dp, converted to pixels for the window
                    // attributes.
                    params.width = DisplayUtils.convertDIP2PX(AboutActivity.this,280);
                    win.setAttributes(params);
                    dialog.show();
                }

                count = 0;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on a parse error, so the next five taps can send another
                // request.
                count = 0;
            }
        }

        @Override
        public void onFailure(int failReason, Exception e) {
            // A failed request also re-arms the tap counter.
            count = 0;
        }


        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Nothing is prepared off the main thread; the raw response is parsed in onResponse.
            return null;
        }
    };

    //是否抗梓用户
    public final static String IS_DEVICED = EnvUtil.getTargetUrl("https://api.example/xsp/s/auto/info/price/getDeviceInfo.xsp");

    public void isDeviceCan() {
        // The device id is appended to the endpoint as the deviceNum query parameter, as in
        // ...getDeviceInfo.xsp?deviceNum=<id>.
        String url = new StringBuilder(IS_DEVICED)
                .append("?")
                .append("deviceNum=")
                .append(Mofang.getDevId(this))
                .toString();


        HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, IS_DEVICED, null, null);

    }
}
