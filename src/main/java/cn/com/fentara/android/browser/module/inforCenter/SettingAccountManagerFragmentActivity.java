/*
 * Account-management settings screen: its rows open screens for password change, profile editing,
 * phone rebinding and account cancellation, and the banner back text closes the screen. onCreate
 * builds the layout and wires the rows through initView. The password row and the banner share one
 * listener that dispatches by view id. Before a password change or a cancellation, a logged-in PC
 * account with hadBind at 0 is first sent to PostValidateActivity under request code 112, while
 * other accounts go straight to the target screen. Logout asks for confirmation in a custom
 * dialog, then clears the login and closes the screen.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.AccountCancellationWebViewActivity;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

public class SettingAccountManagerFragmentActivity extends BaseFragmentActivity {
    private static final String TAG = "SettingAccountManagerFragmentActivity";
    private RelativeLayout relativeLayout_pwd, relativeLayout_cancellation, app_setting_banner;
    private RelativeLayout relativeLayout_info, relativeLayout_changephone;
    private LinearLayout linearLayout_main;
    private ImageView newUpdate;

    private boolean isLogin;

    private TextView textView_title, textView_account_setting, textView_other_setting;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_account_manager_layout);
        initView();
        // Attached here, after initView, because the field is assigned there; clickListener is a
        // field initializer and already exists at this point.
        relativeLayout_pwd.setOnClickListener(clickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells Mofang about the pause; the password row also reports its taps through
        // Mofang.onEvent.
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login state each time the screen comes back to the foreground, for example
        // after LoginActivity closes.
        isLogin = AccountUtils.isLogin(this);
    }

    /**
     * Looks up the views and wires every row except the password row, whose listener onCreate
     * attaches after this returns.
     */
    private void initView() {
        // 版本更新

        newUpdate = (ImageView) findViewById(R.id.imageView_have_new);
        //banner
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(clickListener);
        app_setting_banner = (RelativeLayout) findViewById(R.id.app_setting_banner);
        linearLayout_main = (LinearLayout) findViewById(R.id.linearLayout_main);
        relativeLayout_pwd = (RelativeLayout) findViewById(R.id.relativeLayout_pwd);
        textView_title = (TextView) findViewById(R.id.textView_title);

        textView_account_setting = (TextView) findViewById(R.id.textView_account_setting);
        textView_other_setting = (TextView) findViewById(R.id.textView_other_setting);


        relativeLayout_cancellation = (RelativeLayout) findViewById(R.id.relativeLayout_cancellation);
        // Visibility is decided only once, at creation, so logging in or out while the screen
        // stays open does not change it; the click handler therefore checks the login state again.
        if(AccountUtils.isLogin(this)) {
            relativeLayout_cancellation.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_cancellation.setVisibility(View.GONE);
        }
        relativeLayout_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AccountUtils.isLogin(SettingAccountManagerFragmentActivity.this)) {
                    // Unbound PC-login accounts must pass PostValidateActivity first, and the
                    // result comes back under request code 112, the same code that updatePwd uses.
                    if (DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(SettingAccountManagerFragmentActivity.this)) {
                        Intent intent = new Intent(SettingAccountManagerFragmentActivity.this, PostValidateActivity.class);
                        startActivityForResult(intent, 112);
                    } else {
                        // Everyone else goes straight to the cancellation web page, with
                        // hiddenShareBtn=1 and the Urls.LOGIN_WAP_OUT address passed in the
                        // bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("hiddenShareBtn", 1);
                        bundle.putString("url", Urls.LOGIN_WAP_OUT);
                        IntentUtils.startActivity(SettingAccountManagerFragmentActivity.this,
                                AccountCancellationWebViewActivity.class, bundle);
                    }
                }
            }
        });
        relativeLayout_info = (RelativeLayout) findViewById(R.id.relativeLayout_info);
        relativeLayout_changephone = (RelativeLayout) findViewById(R.id.relativeLayout_changephone);
        relativeLayout_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(SettingAccountManagerFragmentActivity.this, ModifyActivity.class, null);
            }
        });
        relativeLayout_changephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(SettingAccountManagerFragmentActivity.this, ChangePhoneBindActivity.class, null);
            }
        });

    }

    /**
     * Routes a password-change tap. Logged-out users go to LoginActivity. Unbound PC logins go
     * through validation first when DalbeliaBrowser.isDalbelia is set. Everyone else is sent
     * directly by account type.
     */
    private void updatePwd(){
        // Fetched before the login check, but used only in the logged-in branch.
        Account currentAccount=AccountUtils.getLoginAccount(this);

        if(!AccountUtils.isLogin(this)){
            IntentUtils.startActivity(this,LoginActivity.class,null);
        }
        else{
            // Same validation rule as cancellation, but it also needs DalbeliaBrowser.isDalbelia. Both
            // flows share request code 112.
            if(DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(this)){
                Intent intent = new Intent(this, PostValidateActivity.class);
                // Type 1 accounts also carry ModitynewActivity as the "class" extra, the same
                // screen loginTypeForVisible opens for type 1; other types get no extra.
                if (currentAccount.getType()==1){
                    intent.putExtra("class",ModitynewActivity.class);
                }
                startActivityForResult(intent, 112);
            }else {
                loginTypeForVisible(currentAccount.getType());
            }
        }

    }

    /**
     * Type 1 opens ModitynewActivity; any other value, including 0 or an unknown type, opens
     * ModitynewNotPcActivity.
     */
    private void loginTypeForVisible(int type) {
        if (type==1){
            IntentUtils.startActivity(this,ModitynewActivity.class,null);
        }else {
            IntentUtils.startActivity(this,ModitynewNotPcActivity.class,null);
        }
    }


    /**
     * 事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares the tapped view's id against known ids; an id with no branch is ignored.
            int id = v.getId();
            if (id == R.id.app_top_banner_left_text) {
                back();
            } else if (id == R.id.logout_btn) {
                logout();
            } else if (id == R.id.relativeLayout_bind) {
                bindPlatform();
            } else if (id == R.id.relativeLayout_pwd) {
                // The event is recorded before routing, so it is counted whether or not the user
                // is logged in.
                Mofang.onEvent(SettingAccountManagerFragmentActivity.this , "my_setting" , "修改密码");
                updatePwd();
            }
        }
    };

    private void back() {
        onBackPressed();
    }

    private void login() {
        if (!AccountUtils.isLogin(this)) {
            IntentUtils.startActivity(this, LoginActivity.class, null);
        }
    }

    /**
     * Does nothing when no one is logged in; otherwise it asks for confirmation before clearing
     * the session.
     */
    private void logout() {
        if (!AccountUtils.isLogin(this)) {
            return;
        }
        // Skips the dialog while the activity is finishing, since a dialog cannot be shown on a
        // window that is being torn down.
        if(!isFinishing()){
            // Declared final so the two button listeners below can capture it; it is created
            // before either listener can run.
            final android.app.AlertDialog alertDialog;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    SettingAccountManagerFragmentActivity.this);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.check_dialog_layout, null);
            dialogBuilder.setView(layout);
            TextView okButton = (TextView) layout.findViewById(R.id.ok_btn);
            TextView cancleButton = (TextView) layout
                    .findViewById(R.id.cancel_btn);
            TextView title=(TextView) layout.findViewById(R.id.title_text);
            title.setText("退出登录？");
            TextView content=(TextView) layout.findViewById(R.id.content_text);
            // The shared dialog layout has a body text, but this prompt uses only the title.
            content.setVisibility(View.GONE);
            okButton.setText("退出");
            cancleButton.setText("取消");
            alertDialog = dialogBuilder.create();
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isOut is set to 1 before loginOut runs; the dialog is then dismissed and
                    // finish closes this screen.
                    AccountUtils.isOut = 1;
                    AccountUtils.loginOut(getApplicationContext());
                    ToastUtils.show(SettingAccountManagerFragmentActivity.this,
                            "退出成功", Toast.LENGTH_SHORT);
                    alertDialog.dismiss();
                    finish();
                }
            });
            cancleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            // Tapping outside the dialog cancels it like the cancel button and leaves the login
            // untouched.
            alertDialog.setCanceledOnTouchOutside(true);
        }
    }
    private void bindPlatform() {
        IntentUtils.startActivity(this, BindFragmentActivity.class, null);
    }

    @Override
    protected void refrashLoginStatue() {
    }

    /**
     * Exposes the private TAG so other classes can name this screen.
     */
    public static String getTag() {
        return TAG;
    }
}
