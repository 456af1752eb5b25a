package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;

/**
 * The start of the personal jobs: main tab, the me tab (tab 4), its login button, the one-tap login that the
 * stand-in SDK refuses, and the password page of LoginActivity against the data folder's passport answer
 * (auto_passport3_back_intf/passport3/rest/login_new.jsp, getUserInfo.xsp, switchStatus.xsp).
 */
final class MeTabLogin {

    private MeTabLogin() {
    }

    /** Logged in from the me tab; the main tab back on the me tab. */
    static DalbeliaMainTabActivity loggedIn(AppFixture app) {
        DalbeliaMainTabActivity main = app.toMainTab();
        LoginActivity login = loginPage(app, main);
        withPassword(app, login, "mira71", "pw123456");
        assertTrue("logged in", AccountUtils.isLogin(login));
        return main;
    }

    /** On the login screen: the password page, account and password typed, the protocol ticked, login tapped. */
    static void withPassword(AppFixture app, LoginActivity login, String account, String password) {
        toPasswordPage(app, login);
        View page = page(login, LoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText(account);
        ((EditText) page.findViewById(R.id.login_editText_password)).setText(password);
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        AppFixture.tap(page.findViewById(R.id.button_login));
        // Passport answer, profile and bind switch come one after another from the HTTP threads.
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            app.settle();
        }
    }

    /** The top bar's 密码登录 tapped: the pager slides to the password page. */
    static void toPasswordPage(AppFixture app, LoginActivity login) {
        AppFixture.tap(login.findViewById(R.id.textView_login_pc));
        app.settle();
        // The slide's time has passed; the test draws no frames, so the pager's scroll is stepped as a frame would.
        ViewPager pager = login.findViewById(R.id.viewpager);
        pager.computeScroll();
        pager.computeScroll();
        app.settle();
    }

    /** The login screen as the me tab's login button opens it (the one-tap SDK refusing), on its SMS-code page. */
    static LoginActivity loginPage(AppFixture app, DalbeliaMainTabActivity main) {
        main.tabHost.setCurrentTab(4);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.tv_login_btn));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        // The one-tap SDK's refusal starts the login screen from a worker thread.
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            app.settle();
        }
        return app.next(LoginActivity.class);
    }

    /** The view of the login screen's page (LoginFragment: account and password; FastLoginFragment: SMS code). */
    static View page(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Back on the main tab: the system pauses and resumes it as the screens above it close. */
    static void backTo(AppFixture app, Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        app.settle();
    }

    /** The me tab's fragment. */
    static InfoCenterMainFragment51100 meTab(DalbeliaMainTabActivity main) {
        return (InfoCenterMainFragment51100) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
