/*
 * Runs the account-binding screen for Sina and Tencent, where each button binds when its platform
 * is not authorized and offers a logout dialog when it is. A bind starts an SSO login whose
 * success callback marks the platform selected, sets a result code for the calling screen and
 * redraws the button. Activity results are forwarded to the stored login object so the SSO flow
 * can finish. Platform 1 is checked for Sina and platform 3 for Tencent, while the Tencent bind
 * and logout also act on platform 2.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

public class BindFragmentActivity extends BaseFragmentActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_bind);
        // The night-mode flag is read once here, at creation.
        if(Env.isNightMode) {
            ViewUtils.initNightMode(this);
        }

        // initView must run before the two state methods, because they write to the text views it
        // looks up; in the other order they would throw NullPointerException.
        initView();
        initSinaState();
        initTencentState();
    }

    /**
     * Codes passed to setResult; each later call replaces the earlier one, so the caller sees the
     * last bind or unbind made before this screen closed.
     */
    public static final int RESULT_BIND_SINA = 4;
    public static final int RESULT_UNBIND_SINA = 5;

    public static final int RESULT_BIND_TENCENT = 6;
    public static final int RESULT_UNBIND_TENCENT = 7;

    private TextView app_back_layout, textView_sina, textView_tencent;

    /**
     * Kept so onActivityResult can hand the SSO result back to the login object; each stays null
     * until that platform's bind is started.
     */
    private MFSnsSSOLogin sinaSsoLogin, tencentSsoLogin;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The Sina and Tencent buttons toggle: an authorized platform gets the logout dialog,
            // otherwise a login starts.
            switch (v.getId()) {
                case R.id.app_back_btn:
                    back();
                    break;
                case R.id.textView_sina_bind: {
                    if (MFSnsUtil.isAuthorized(BindFragmentActivity.this, 1)) {
                        logout(R.id.textView_sina_bind);
                    } else {
                        bindSina();
                    }
                }
                break;
                case R.id.textView_tencent_bind: {
                    if (MFSnsUtil.isAuthorized(BindFragmentActivity.this, 3)) {
                        logout(R.id.textView_tencent_bind);
                    } else {
                        bindTencent();
                    }
                }
                break;
            }
        }
    };

    /**
     * Redraws the Tencent button from the current authorization of platform 3: grey unbind text
     * when authorized, white bind text otherwise. Called at start and after each successful bind
     * or logout so the label matches the state.
     */
    private void initTencentState() {
        if (MFSnsUtil.isAuthorized(BindFragmentActivity.this, 3)) {
            textView_tencent.setText(R.string.app_setting_account_unbind);
            textView_tencent.setTextColor(Color.parseColor("#AAAAAA"));
            textView_tencent.setBackgroundResource(R.drawable.infor_center_unbind_bg);
        } else {
            textView_tencent.setText(R.string.app_setting_account_bind);
            textView_tencent.setTextColor(Color.parseColor("#FFFFFF"));
            textView_tencent.setBackgroundResource(R.drawable.infor_center_bind_bg);
        }
    }

    /**
     * Same as initTencentState, for platform 1 and the Sina button.
     */
    private void initSinaState() {
        if (MFSnsUtil.isAuthorized(BindFragmentActivity.this, 1)) {
            textView_sina.setText(R.string.app_setting_account_unbind);
            textView_sina.setTextColor(Color.parseColor("#AAAAAA"));
            textView_sina.setBackgroundResource(R.drawable.infor_center_unbind_bg);
        } else {
            textView_sina.setText(R.string.app_setting_account_bind);
            textView_sina.setTextColor(Color.parseColor("#FFFFFF"));
            textView_sina.setBackgroundResource(R.drawable.infor_center_bind_bg);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The back control is cast to TextView, so the layout's app_back_btn must be a TextView or
        // this throws ClassCastException.
        app_back_layout = (TextView) findViewById(R.id.app_back_btn);
        textView_sina = (TextView) findViewById(R.id.textView_sina_bind);
        textView_tencent = (TextView) findViewById(R.id.textView_tencent_bind);
        app_back_layout.setOnClickListener(clickListener);
        textView_sina.setOnClickListener(clickListener);
        textView_tencent.setOnClickListener(clickListener);
    }

    private void back() {
        BindFragmentActivity.this.onBackPressed();
    }

    private void bindSina() {
        // Only onSucceeded is overridden here, so this screen does not react to any other login
        // outcome.
        MFSnsAuthListener listener = new MFSnsAuthListener() {
            @Override
            public void onSucceeded(Context ctx, MFSnsUser user) {
                // Marks platform 1 as selected with the value on before the button is redrawn.
                MFSnsUtil.savePlatformSelected(BindFragmentActivity.this, 1, "on");
                ToastUtils.show(BindFragmentActivity.this, "登录成功，已绑定分享到新浪微博", 0);
                Intent intent = new Intent();
                BindFragmentActivity.this.setResult(RESULT_BIND_SINA, intent);
                initSinaState();
            }
        };
        sinaSsoLogin = MFSnsSSOLogin.getInstance();
        sinaSsoLogin.SSOLogin(this, 1, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sina is checked first; the Tencent object gets the result only while no Sina login has
        // been started on this screen.
        if(sinaSsoLogin != null){
            sinaSsoLogin.onActivityResult(requestCode, resultCode, data);
        }else if(tencentSsoLogin != null){
            tencentSsoLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void bindTencent() {
        MFSnsAuthListener listener = new MFSnsAuthListener() {
            @Override
            public void onSucceeded(Context ctx, MFSnsUser user) {
                // The Tencent bind writes both a private preference and the library selection for
                // platform 2, while the login itself used platform 3.
                savePlatformSelected("on");
                MFSnsUtil.savePlatformSelected(BindFragmentActivity.this, 2, "on");
                ToastUtils.show(BindFragmentActivity.this, "登录成功，已绑定分享到QQ", 0);
                Intent intent = new Intent();
                BindFragmentActivity.this.setResult(RESULT_BIND_TENCENT, intent);
                initTencentState();
            }
        };
        tencentSsoLogin = MFSnsSSOLogin.getInstance();
        tencentSsoLogin.SSOLogin(this, 3, listener);
    }

    /**
     * Stores the value in the private preferences file to_tencent under the key to_tencent_state;
     * commit writes synchronously on the calling thread.
     */
    private void savePlatformSelected(String value) {
        SharedPreferences preferences = this.getSharedPreferences("to_tencent", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("to_tencent_state", value);
        editor.commit();
    }

    private void logout(final int viewId) {
        // Skips the dialog when the activity is finishing, since showing a dialog on a finishing
        // window can fail.
        if (!BindFragmentActivity.this.isFinishing()) {
            new AlertDialog.Builder(BindFragmentActivity.this)
                    .setTitle("请选择操作")
                    .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (viewId == R.id.textView_sina_bind) {
                                if (MFSnsUtil.loginOut(BindFragmentActivity.this, 1)) {
                                    ToastUtils.show(BindFragmentActivity.this, "注销成功", 0);
                                    Intent intent = new Intent();
                                    BindFragmentActivity.this.setResult(RESULT_UNBIND_SINA, intent);
                                    initSinaState();
                                } else {
                                    ToastUtils.show(BindFragmentActivity.this, "抱歉,注销失败!", 0);
                                }
                            } else if (viewId == R.id.textView_tencent_bind) {
                                // The && short-circuits: platform 2 is logged out only if platform
                                // 3's logout succeeds, and a failure of either shows the failure
                                // toast without redrawing the button.
                                if (MFSnsUtil.loginOut(BindFragmentActivity.this, 3) &&
                                        MFSnsUtil.loginOut(BindFragmentActivity.this, 2)) {
                                    ToastUtils.show(BindFragmentActivity.this, "注销成功", 0);
                                    Intent intent = new Intent();
                                    BindFragmentActivity.this.setResult(RESULT_UNBIND_TENCENT, intent);
                                    initTencentState();
                                } else {
                                    ToastUtils.show(BindFragmentActivity.this, "抱歉,注销失败!", 0);
                                }
                            }
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Cancel only closes the dialog; binding state and the result
                                    // code stay as they were.
                                    dialog.cancel();
                                }
                            }).show();
        }
    }
}
