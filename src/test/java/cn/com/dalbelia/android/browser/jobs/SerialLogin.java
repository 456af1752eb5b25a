package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;

/**
 * A log-in as a person does it from the me tab (tab 4): its login button, the one-tap login that the stand-in SDK
 * refuses, the password page of LoginActivity; the job's data folder answers the passport
 * (auto_passport3_back_intf/passport3/rest/login_new.jsp), the profile (nocache/bbs/getUserInfo.xsp) and the
 * phone-bind switch (xueChe/switchStatus.xsp).
 */
final class SerialLogin {

    private SerialLogin() {
    }

    /** Logged in from the me tab; the main tab back on the me tab. */
    static DalbeliaMainTabActivity loggedIn(AppFixture app) {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(4);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.tv_login_btn));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        // the one-tap SDK's refusal starts the login screen from a worker thread
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            app.settle();
        }
        LoginActivity login = app.next(LoginActivity.class);
        AppFixture.tap(login.findViewById(R.id.textView_login_pc));
        app.settle();
        // the pager slides to the password page: the test draws no frames, so its scroll is stepped as a frame would
        ViewPager pager = login.findViewById(R.id.viewpager);
        pager.computeScroll();
        pager.computeScroll();
        app.settle();
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) page = f.getView();
        }
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("mira71");
        ((EditText) page.findViewById(R.id.login_editText_password)).setText("pw123456");
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        AppFixture.tap(page.findViewById(R.id.button_login));
        // passport answer, profile and bind switch come one after another from the HTTP threads
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            app.settle();
        }
        assertTrue("logged in", AccountUtils.isLogin(login));
        return main;
    }
}
