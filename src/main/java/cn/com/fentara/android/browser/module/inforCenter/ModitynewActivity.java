/*
 * Hosts a password-change fragment and decides, when the user leaves, what happens to the login
 * state. onCreate adds a ModifyPwdFragment to the container and then fills the static userName
 * field. It takes the "userName" extra if present, or the logged-in account's username when that
 * is empty and AccountUtils.isPcLogin is true. onBackPressed uses the logged-in account's target
 * user and the fragment's error code to choose a path. One path clears the stored "loginUserName"
 * preference; the other logs out and keeps a stored user name. Mofang page events are sent in
 * onResume and onPause.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class ModitynewActivity extends BaseFragmentActivity {

    private ModifyPwdFragment phoneFragment;
    private TextView back, textView_back;
    private FragmentManager fm;
    private Fragment fragment;
    private FragmentTransaction transaction;
    private TextView textView_title;
    /**
     * This is static, so it outlives the activity. Each launch clears it before reading the
     * "userName" extra.
     */
    public static String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_new_activity);
        fm = getSupportFragmentManager();
        phoneFragment = new ModifyPwdFragment();
        transaction = fm.beginTransaction();
        transaction.add(R.id.phone_register_fragment, phoneFragment);
        transaction.commit();
        userName = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("userName")) {
                userName = bundle.getString("userName", "");
            }
        }
        // Because getString was given a "" default, userName is null when no extra was read and
        // may be "" when the extra held null; isEmpty treats both alike. The account fallback runs
        // only when isPcLogin is true, so otherwise the value stays null or empty.
        if (TextUtils.isEmpty(userName) && AccountUtils.isPcLogin(this)) {
            userName = AccountUtils.getLoginAccount(this).getUsername();
        }
        initView();
    }


    /**
     * 美烦
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "密码修改页");
        Mofang.onExtEvent(this, Config.MY_CHANGE_PWD, "page", null, 0, null, null, null);
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        Account account = AccountUtils.getLoginAccount(this);
        // With nobody logged in, no preference or logout step runs and the screen closes like a
        // plain back press.
        if (account == null) {
            super.onBackPressed();
            return;
        }
        // Any target user other than 99 only blanks the stored login name; the value 99 takes the
        // logout branch below.
        if (account.getTargetUser() != 99) {
            PreferencesUtils.setPreferences(ModitynewActivity.this, "loginUserName_4110", "loginUserName", "");
        } else {
            //修改密码失败时提示重新登录
            if (phoneFragment.getErrorCodeGloab() != 0) {
                bundle.putString("modifyError", "true");
                Toast.makeText(getApplicationContext(), "修改密码失败，请重新登录", Toast.LENGTH_SHORT).show();
            }
            AccountUtils.loginOut(this);
            // The stored login name is written only when it is currently empty, so an existing
            // value is kept. The value written is read from AccountUtils.getUserName after
            // loginOut has already run.
            if (PreferencesUtils.getPreference(ModitynewActivity.this, "loginUserName_4110", "loginUserName", "").equals("")) {
                PreferencesUtils.setPreferences(ModitynewActivity.this, "loginUserName_4110", "loginUserName", AccountUtils.getUserName(ModitynewActivity.this));
            }
            // After finish() this branch still falls through to super.onBackPressed below.
            finish();
        }
        super.onBackPressed();
    }

    /**
     * 美烦  当Activity不可交互的时候
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * The top-banner back text routes its click through onBackPressed, so tapping it gets the same
     * logout and preference handling as the system back key.
     */
    private void initView() {
        textView_title = (TextView) findViewById(R.id.textView_title);
        textView_title.setTextColor(this.getResources().getColor(R.color.modify_top_color));
        textView_back = (TextView) findViewById(R.id.app_top_banner_left_text);
        textView_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    class PagerChangerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

        }

    }

    /**
     * Loads the drawable and sets its bounds to its minimum width and height, anchored at 0,0.
     */
    private Drawable makeBackIcon(int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Places the icon from makeBackIcon at the start (left) of the given text view, with no other
     * compound drawables.
     */
    private void setBackIconDrawleft(TextView tv, int icon) {
        tv.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(icon), null, null, null);
    }
}
