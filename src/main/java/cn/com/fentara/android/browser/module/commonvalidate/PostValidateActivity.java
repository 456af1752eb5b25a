/*
 * Hosts a PhoneBindFragment for binding a phone and passes the launch intent's extras to it as
 * arguments. Back presses are gated by the static isNeedBack flag. While the flag is false, back
 * only asks the fragment to show its dialog. Once it is true, the next back clears it and closes
 * the screen. If DalbeliaBrowser.hadBind is still 0 at that point, it logs the user out and, when
 * launched with isLoginGuide, opens the main tab screen.
 */
package cn.com.fentara.android.browser.module.commonvalidate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.inforCenter.PhoneBindFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.LActivityManager;

/**
 * 绑定手机
 *
 */
public class PostValidateActivity extends FragmentActivity {
    public final static int POST_REQUEST_CODE = 112;
    public final static int POST_RESPONSE_CODE = 113;
    public final static String BIND_RESULT_KEY = "bindphone";
    /**
     * Static, so it is shared by every instance. Nothing in this class sets it to true;
     * onBackPressed reads it and resets it to false.
     */
    public static boolean isNeedBack;
    PhoneBindFragment fragment;
    private boolean isLoginGuide=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_validate_layout);
        // Read only at creation, and false when the extra is absent.
        isLoginGuide = getIntent().getBooleanExtra("isLoginGuide", false);
        FragmentManager manager=getSupportFragmentManager();
        fragment = new PhoneBindFragment();
        // Every launch extra, isLoginGuide included, is passed on to the fragment.
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // cost of that change not being restored.
        manager.beginTransaction().add(R.id.page_center_layout,fragment).commitAllowingStateLoss();
        LActivityManager.getAppManager().addActivity(this);
    }

    /**
     * Treats a click exactly like the back key.
     */
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PostValidateActivity.isNeedBack) {
            PostValidateActivity.isNeedBack = false;
            // super.onBackPressed runs first, so the logout and navigation below happen while this
            // activity is already closing.
            super.onBackPressed();
            if (DalbeliaBrowser.hadBind == 0){
                AccountUtils.loginOut(this);
                // Without the login-guide extra, the user is only logged out, with no screen
                // opened.
                if(isLoginGuide)
                    forwordActivity(PostValidateActivity.this, DalbeliaMainTabActivity.class);
            }
        }else {
            if(fragment !=null){
               fragment.showNewDialog();
            }
        }
    }

    /**
     * Starts gotoC, finishes this activity and applies the custom transition. A null context or
     * class makes it do nothing.
     */
    private void forwordActivity(Context context, Class<?> gotoC) {
        if (context == null || gotoC == null)
            return;
        Intent i = new Intent(context, gotoC);
        context.startActivity(i);
        finish();
        // Called right after startActivity and finish, so the animation applies to this switch.
        overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
    }

}
