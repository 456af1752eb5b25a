package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.FastLoginFragment;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;
import cn.com.fentara.android.browser.module.inforCenter.RegisterActivity;
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.PasswordFindBackActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

/**
 * Job 44: logging in with account and password (and the phone binding that the stand-in's switch asks for after
 * it) or with an SMS code, the code's checks, registration and password recovery, all from the me tab's login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule public final AppFixture app = new AppFixture("login");

    @Test
    public void passwordLoginBindsThePhoneKeepsTheAccountAndTheMeTabShowsTheUser() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        Map<String, String> sent = app.server.requests("/passport3/rest/login_new.jsp").get(0).params();
        assertEquals("mira71", sent.get("username"));
        assertEquals("pw123456", sent.get("password"));

        // The stand-in's switch says no phone is bound: the binding screen comes instead of the main tab.
        PostValidateActivity bind = app.next(PostValidateActivity.class);
        ((EditText) bind.findViewById(R.id.id_et)).setText("13900139000");
        ((EditText) bind.findViewById(R.id.captcha_et)).setText("246810");
        ((CheckBox) bind.findViewById(R.id.user_protocol)).setChecked(true);
        bind.findViewById(R.id.regist_btn).performClick();
        app.settle();
        assertEquals("13900139000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        Map<String, String> bound = app.server.requests("/passport3/api/mobile_bind2.jsp").get(1).params();
        assertEquals("bind", bound.get("act"));
        assertEquals("13900139000", bound.get("mobile"));
        assertEquals("246810", bound.get("verificationCode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DalbeliaBrowser.hadBind);

        // Kept: the account with its session (each request's cookie) in prefs, the typed name for the next login.
        Account account = AccountUtils.getLoginAccount(main);
        assertEquals("71001", account.getUserId());
        assertEquals("Mira", account.getDisplayName());
        assertEquals("s3ss10n", account.getSessionId());
        assertEquals("mira71", PreferencesUtils.getPreference(main, "loginUserName_4110", "loginUserName", ""));

        // The me tab reads the account when it is resumed.
        MeTabLogin.backTo(app, main);
        List<String> shown = PersonalViews.shownTexts(MeTabLogin.meTab(main).getView());
        assertTrue(shown.toString(), shown.contains("Mira"));
        assertTrue(shown.toString(), shown.contains("Lv3"));
        assertFalse(shown.toString(), shown.contains("登录可以获得更多精彩内容和奖励哦~"));
    }

    @Test
    public void smsCodeLoginSendsThePhoneAndCodeAndKeepsTheNumber() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        View page = MeTabLogin.page(login, FastLoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("13800138000");
        page.findViewById(R.id.get_captcha).performClick();
        app.settle();
        // The number is checked, then the image captcha is asked for before any SMS.
        assertEquals("13800138000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        assertEquals(1, app.server.requests("/captcha/captcha_flush.jsp").size());
        assertTrue(login.findViewById(R.id.image_captcha_view).isShown());

        ((EditText) page.findViewById(R.id.login_editText_password)).setText("135790");
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        page.findViewById(R.id.login_ll).performClick();
        app.settle();
        Map<String, String> sent = app.server.requests("/passport3/passport/mobile_login.jsp").get(0).params();
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("135790", sent.get("mobileVCode"));
        assertEquals("71002", app.server.requests("/bbs/getUserInfo.xsp").get(0).params().get("uid"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Tao", AccountUtils.getLoginAccount(login).getDisplayName());
        assertEquals("138 0013 8000", PreferencesUtils.getPreference(login, "loginUserName_553", "loginUserName", ""));
        app.settle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordAndAWrongOneGetTheCodesMessages() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        login.findViewById(R.id.textView_login_pc).performClick();
        View page = MeTabLogin.page(login, LoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("mira71");
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        page.findViewById(R.id.button_login).performClick();
        app.settle();
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/passport3/rest/login_new.jsp").isEmpty());

        ((EditText) page.findViewById(R.id.login_editText_password)).setText("wrong000");
        page.findViewById(R.id.button_login).performClick();
        app.settle();
        assertEquals("wrong000", app.server.requests("/passport3/rest/login_new.jsp").get(0).params().get("password"));
        assertEquals("密码错误,登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountUtils.isLogin(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationSendsTheFormAndLogsTheNewUserIn() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        MeTabLogin.page(login, FastLoginFragment.class).findViewById(R.id.register_tv).performClick();
        Intent asked = app.nextIntent();
        RegisterActivity register = (RegisterActivity) app.build(asked);
        ((EditText) register.findViewById(R.id.id_et)).setText("13700137000");
        register.findViewById(R.id.get_captcha).performClick();
        app.settle();
        assertEquals("13700137000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        assertTrue(register.findViewById(R.id.captcha_view).isShown());

        ((EditText) register.findViewById(R.id.captcha_et)).setText("112233");
        ((EditText) register.findViewById(R.id.passwd_et)).setText("abc12345");
        register.findViewById(R.id.regist_btn).performClick();
        app.settle();
        Map<String, String> sent = app.server.requests("/passport3/api/registerForMobile.jsp").get(0).params();
        assertEquals("13700137000", sent.get("mobile"));
        assertEquals("112233", sent.get("mobileVCode"));
        assertEquals("abc12345", sent.get("password"));
        assertTrue(PersonalViews.allTexts(ShadowToast.getLatestToast().getView()).contains("注册成功"));
        assertTrue(register.isFinishing());

        // Back on the login screen, the new account logs in with what was registered.
        shadowOf(login).receiveResult(asked, Activity.RESULT_CANCELED, null);
        app.settle();
        Map<String, String> loggedIn = app.server.requests("/passport3/rest/login_new.jsp").get(0).params();
        assertEquals("13700137000", loggedIn.get("username"));
        assertEquals("abc12345", loggedIn.get("password"));
        assertTrue(AccountUtils.isLogin(login));
    }

    @Test
    public void passwordRecoveryTakesTheTypedAccountAndAsksForTheImageCaptcha() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        login.findViewById(R.id.textView_login_pc).performClick();
        View page = MeTabLogin.page(login, LoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("13900139000");
        page.findViewById(R.id.forget_password).performClick();
        PasswordFindBackActivity recovery = app.next(PasswordFindBackActivity.class);
        assertEquals("13900139000", ((EditText) recovery.findViewById(R.id.find_back_passwd_editText_account)).getText().toString());
        assertEquals(1, app.server.requests("/captcha/captcha_flush.jsp").size());
        // The stand-in's captcha answer carries no captcha cookie: the code's refusal, and "next" stays off.
        assertEquals("刷新失败，请稍后再尝试", ShadowToast.getTextOfLatestToast());
        assertFalse(recovery.findViewById(R.id.rl_next_submit).isEnabled());
    }
}
