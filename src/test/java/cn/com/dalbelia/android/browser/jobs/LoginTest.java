/*
 * Robolectric tests that drive the app's login screens by tapping views and typing text, then
 * check what the fixture's server recorded (paths, form params, Cookie headers), the latest toast
 * and the stored login account. Each test reaches the login screen from the main tab through
 * MeTabLogin helpers; passCaptcha handles the point captcha and recovery leads to the
 * password-recovery screen. Every tap that starts network work is followed by app.settle(), so the
 * answers are handled before anything is asserted. CAPTCHA_COOKIE must come back on every captcha
 * picture, on the captcha check and on the requests made after the captcha.
 */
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
import android.widget.TextView;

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
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.EmailPasswordFindBackActivity;
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.PasswordFindBackActivity;
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.PhonePasswordFindBackActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import server.StandInServer;

/**
 * Job 44: logging in with account and password (and the phone binding that the stand-in's switch asks for after
 * it) or with an SMS code got past the image captcha, the code's checks, registration and password recovery by
 * phone and by email, all from the me tab's login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** What the code keeps of the captcha answer's Set-Cookie (captcha/captcha_flush.jsp.headers). */
    private static final String CAPTCHA_COOKIE = "pointCaptch=c4ptch4k3y";

    /**
     * A fresh fixture per test, built with "login", supplies the app, the recording server read
     * through app.server.requests(path), and the settle, next, nextIntent and build steps used
     * below.
     */
    @Rule public final AppFixture app = new AppFixture("login");

    /**
     * Password login of a user with no bound phone: the login, then the bind form, then the stored
     * account and the me tab's display.
     */
    @Test
    public void passwordLoginBindsThePhoneKeepsTheAccountAndTheMeTabShowsTheUser() {
        // loggedIn returns once the login screen finishes; the main tab is kept here to read prefs
        // and the me tab later.
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        // get(0) is the first request to that path; params() maps each form field to its value.
        Map<String, String> sent = app.server.requests("/passport3/rest/login_new.jsp").get(0).params();
        assertEquals("mira71", sent.get("username"));
        assertEquals("pw123456", sent.get("password"));

        // The stand-in's switch says no phone is bound: the binding screen comes instead of the main tab.
        PostValidateActivity bind = app.next(PostValidateActivity.class);
        // its back asks first whether to go on binding
        AppFixture.tap(bind.findViewById(R.id.tv_back));
        // The back tap does not leave the screen but shows this dialog, so the assertion fails if
        // back closes the screen instead.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.re_business_dialog).getVisibility());
        Views.drawFrames(bind);
        AppFixture.inWindow(Views.withText(bind.findViewById(R.id.re_business_dialog), "暂不绑定手机将退出登录"));
        // This dialog button is tapped to stay on the binding screen, so the form fields below can
        // still be filled.
        AppFixture.tap(bind.findViewById(R.id.tv_jx_bind));
        ((EditText) bind.findViewById(R.id.id_et)).setText("13900139000");
        ((EditText) bind.findViewById(R.id.captcha_et)).setText("246810");
        ((CheckBox) bind.findViewById(R.id.user_protocol)).setChecked(true);
        // The phone, the code and the ticked protocol are all set before the submit; the settle
        // then lets the number check and the bind calls run.
        AppFixture.tap(bind.findViewById(R.id.regist_btn));
        app.settle();
        assertEquals("13900139000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        // Index 1 reads the second request to the bind path; that is the one that must carry
        // act=bind with the typed phone and code.
        Map<String, String> bound = app.server.requests("/passport3/api/mobile_bind2.jsp").get(1).params();
        assertEquals("bind", bound.get("act"));
        assertEquals("13900139000", bound.get("mobile"));
        assertEquals("246810", bound.get("verificationCode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // hadBind is a static field read straight off DalbeliaBrowser; after the bind it is
        // expected to be 1.
        assertEquals(1, DalbeliaBrowser.hadBind);

        // Kept: the account with its session (each request's cookie) in prefs, the typed name for the next login.
        Account account = AccountUtils.getLoginAccount(main);
        // getLoginAccount reads back what the login stored; the id, name and session come from the
        // server's answers, not from anything typed.
        assertEquals("71001", account.getUserId());
        assertEquals("Mira", account.getDisplayName());
        assertEquals("s3ss10n", account.getSessionId());
        // The typed user name, not the id, is kept under this preference file and key to prefill
        // the next login.
        assertEquals("mira71", PreferencesUtils.getPreference(main, "loginUserName_4110", "loginUserName", ""));

        // The me tab reads the account when it is resumed.
        MeTabLogin.backTo(app, main);
        // shownTexts collects only visible texts, so a name left in a hidden view would not count.
        List<String> shown = PersonalViews.shownTexts(MeTabLogin.meTab(main).getView());
        assertTrue(shown.toString(), shown.contains("Mira"));
        assertTrue(shown.toString(), shown.contains("Lv3"));
        AppFixture.inWindow(PersonalViews.withText(MeTabLogin.meTab(main).getView(), "Mira"));
        AppFixture.inWindow(PersonalViews.withText(MeTabLogin.meTab(main).getView(), "Lv3"));
        // The logged-out prompt must be gone from the visible texts once the user is shown.
        assertFalse(shown.toString(), shown.contains("登录可以获得更多精彩内容和奖励哦~"));
    }

    /**
     * SMS-code login: the number check, the image captcha, the SMS request and then the code login
     * itself.
     */
    @Test
    public void smsCodeLoginPassesTheImageCaptchaGetsTheCodeAndKeepsTheSession() {
        // loginPage leaves the login screen on its SMS-code page, so no page switch is needed
        // here.
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        View page = MeTabLogin.page(login, FastLoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("13800138000");
        // Asking for a code first sends the number to validate_mobile; no SMS request is made
        // until the captcha is passed.
        AppFixture.tap(page.findViewById(R.id.get_captcha));
        app.settle();
        // The number is checked, then the image captcha is asked for before any SMS.
        assertEquals("13800138000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        // The captcha view is looked up on the login activity, not inside the SMS page's view.
        passCaptcha(login.findViewById(R.id.image_captcha_view));
        // The SMS code is asked for with the captcha's cookie.
        StandInServer.Request sms = app.server.requests("/passport3/api/sendVerificationCode2.jsp").get(0);
        assertEquals("13800138000", sms.params().get("mobile"));
        // The Cookie header must hold exactly one value, the captcha cookie, so a missing or
        // doubled cookie fails.
        assertEquals(List.of(CAPTCHA_COOKIE), sms.headers.get("Cookie"));
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.login_editText_password)).setText("135790");
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        // The code typed into the password field goes out as mobileVCode once login_ll is tapped
        // with the protocol ticked.
        AppFixture.tap(page.findViewById(R.id.login_ll));
        app.settle();
        Map<String, String> sent = app.server.requests("/passport3/passport/mobile_login.jsp").get(0).params();
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("135790", sent.get("mobileVCode"));
        // A profile request for uid 71002 must follow the code login.
        assertEquals("71002", app.server.requests("/bbs/getUserInfo.xsp").get(0).params().get("uid"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Kept: the account with the session of the answer's cookie, the typed number for the next login.
        Account account = AccountUtils.getLoginAccount(login);
        assertEquals("Tao", account.getDisplayName());
        assertEquals("sms5ess10n", account.getSessionId());
        // The number is stored grouped 3-4-4 with spaces: 13800138000 becomes "138 0013 8000",
        // while the request above carried it without spaces.
        assertEquals("138 0013 8000", PreferencesUtils.getPreference(login, "loginUserName_553", "loginUserName", ""));
        // One more settle lets the screen's closing run before isFinishing is read.
        app.settle();
        assertTrue(login.isFinishing());
    }

    /**
     * Both failure paths leave the user logged out and the screen open.
     */
    @Test
    public void anEmptyPasswordAndAWrongOneGetTheCodesMessages() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        MeTabLogin.toPasswordPage(app, login);
        View page = MeTabLogin.page(login, LoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText("mira71");
        ((CheckBox) page.findViewById(R.id.user_protocol)).setChecked(true);
        // With the password empty, the tap is refused on the device with a toast and no request.
        AppFixture.tap(page.findViewById(R.id.button_login));
        app.settle();
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
        // isEmpty proves the empty check happens before any network call.
        assertTrue(app.server.requests("/passport3/rest/login_new.jsp").isEmpty());

        ((EditText) page.findViewById(R.id.login_editText_password)).setText("wrong000");
        AppFixture.tap(page.findViewById(R.id.button_login));
        app.settle();
        // The wrong password still goes to the server; the failure toast is shown for the server's
        // answer.
        assertEquals("wrong000", app.server.requests("/passport3/rest/login_new.jsp").get(0).params().get("password"));
        assertEquals("密码错误,登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountUtils.isLogin(login));
        // After a refused login the screen stays open for another try.
        assertFalse(login.isFinishing());
    }

    /**
     * Registration by phone, followed by a login with the registered number and password.
     */
    @Test
    public void registrationSendsTheFormAndLogsTheNewUserIn() {
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        // The register link is on the SMS-code page.
        AppFixture.tap(MeTabLogin.page(login, FastLoginFragment.class).findViewById(R.id.register_tv));
        // The intent is kept because the same one is handed back as the result later, and that
        // result leads to the login.
        Intent asked = app.nextIntent();
        RegisterActivity register = (RegisterActivity) app.build(asked);
        // Each of the three form fields must be inside the window before anything is typed.
        for (int field : new int[] {R.id.id_et, R.id.captcha_et, R.id.passwd_et}) {
            AppFixture.inWindow(register.findViewById(field));
        }
        ((EditText) register.findViewById(R.id.id_et)).setText("13700137000");
        AppFixture.tap(register.findViewById(R.id.get_captcha));
        app.settle();
        assertEquals("13700137000", app.server.requests("/passport3/api/validate_mobile.jsp").get(0).params().get("mobile"));
        // Unlike the SMS login, the registration screen shows its own captcha_view right after the
        // number check, and no image captcha is passed here.
        assertTrue(register.findViewById(R.id.captcha_view).isShown());

        ((EditText) register.findViewById(R.id.captcha_et)).setText("112233");
        ((EditText) register.findViewById(R.id.passwd_et)).setText("abc12345");
        // The tap sends the number, the code and the password as one registration form.
        AppFixture.tap(register.findViewById(R.id.regist_btn));
        app.settle();
        Map<String, String> sent = app.server.requests("/passport3/api/registerForMobile.jsp").get(0).params();
        assertEquals("13700137000", sent.get("mobile"));
        assertEquals("112233", sent.get("mobileVCode"));
        assertEquals("abc12345", sent.get("password"));
        // Found among the shown toasts: a later one (a timer of an earlier screen) may follow it.
        assertTrue(shadowOf(login.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> PersonalViews.allTexts(toast.getView()).contains("注册成功")));
        // The registration screen closes itself on success.
        assertTrue(register.isFinishing());

        // Back on the login screen, the new account logs in with what was registered.
        shadowOf(login).receiveResult(asked, Activity.RESULT_CANCELED, null);
        // Even with RESULT_CANCELED as the result, the login screen logs in; the settle lets that
        // login request and its answer run.
        app.settle();
        Map<String, String> loggedIn = app.server.requests("/passport3/rest/login_new.jsp").get(0).params();
        assertEquals("13700137000", loggedIn.get("username"));
        assertEquals("abc12345", loggedIn.get("password"));
        // The new account ends up logged in on the login screen.
        assertTrue(AccountUtils.isLogin(login));
    }

    /**
     * Phone recovery: the account step, then the SMS code check and the new password on the phone
     * step.
     */
    @Test
    public void passwordRecoveryByPhoneSendsTheSmsCodeAndTheNewPassword() {
        // recovery returns with the captcha already passed and the submit button enabled.
        PasswordFindBackActivity recovery = recovery("13900139000");
        AppFixture.tap(recovery.findViewById(R.id.rl_next_submit));
        app.settle();
        // The account goes as username, and this request carries the captcha cookie too.
        StandInServer.Request asked = app.server.requests("/passport3/api/send_resetpassword_mobile_email.jsp").get(0);
        assertEquals("13900139000", asked.params().get("username"));
        assertEquals(List.of(CAPTCHA_COOKIE), asked.headers.get("Cookie"));

        // The stand-in says an SMS went to the account's phone: the phone step shows its number.
        Intent phoneStep = app.nextIntent();
        PhonePasswordFindBackActivity phone = (PhonePasswordFindBackActivity) app.build(phoneStep);
        // The phone step shows the number masked: 13900139000 keeps its first three and last four
        // digits, giving 139****9000.
        assertEquals("139****9000", ((TextView) AppFixture.inWindow(phone.findViewById(R.id.tv_account))).getText().toString());
        ((EditText) phone.findViewById(R.id.captcha_et)).setText("864200");
        ((EditText) phone.findViewById(R.id.passwd_et)).setText("newpass99");
        AppFixture.tap(phone.findViewById(R.id.rl_next_submit));
        app.settle();
        // The SMS code is checked first (act=check), with a mobileToken from an earlier answer.
        Map<String, String> checked = app.server.requests("/passport3/api/sendVerificationCode2.jsp").get(0).params();
        assertEquals("check", checked.get("act"));
        assertEquals("m0b1l3T0k3n", checked.get("mobileToken"));
        assertEquals("864200", checked.get("verificationCode"));
        // The reset call carries a token, and password and passwordConfirm both get the one typed
        // value.
        Map<String, String> reset = app.server.requests("/passport3/api/reset_password.jsp").get(0).params();
        assertEquals("r3s3tT0k3n", reset.get("token"));
        assertEquals("newpass99", reset.get("password"));
        assertEquals("newpass99", reset.get("passwordConfirm"));
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isFinishing());

        // The phone step's result code is handed back to the first recovery screen, which must
        // then close as well.
        shadowOf(recovery).receiveResult(phoneStep, shadowOf(phone).getResultCode(), null);
        assertTrue(recovery.isFinishing());
    }

    /**
     * Email recovery: the address is sent, and the mail step shows it masked.
     */
    @Test
    public void passwordRecoveryByEmailShowsTheAddressTheMailWentTo() {
        PasswordFindBackActivity recovery = recovery("mira@example.com");
        AppFixture.tap(recovery.findViewById(R.id.rl_next_submit));
        app.settle();
        Map<String, String> asked = app.server.requests("/passport3/api/send_resetpassword_mobile_email.jsp").get(0).params();
        assertEquals("mira@example.com", asked.get("username"));
        // For an address, choseType is email.
        assertEquals("email", asked.get("choseType"));

        Intent mailStep = app.nextIntent();
        EmailPasswordFindBackActivity mail = (EmailPasswordFindBackActivity) app.build(mailStep);
        assertEquals("mi***@example.com", ((TextView) AppFixture.inWindow(mail.findViewById(R.id.tv_email))).getText().toString());
        // tv_complete closes the mail step; no request is checked for it.
        AppFixture.tap(mail.findViewById(R.id.tv_complete));
        assertTrue(mail.isFinishing());
        // As in the phone case, feeding the mail step's result back closes the recovery screen.
        shadowOf(recovery).receiveResult(mailStep, shadowOf(mail).getResultCode(), null);
        assertTrue(recovery.isFinishing());
    }

    /** The login page's "forgot password" with the account typed, its image captcha passed. */
    private PasswordFindBackActivity recovery(String account) {
        // Recovery is reached from the password page, so that page is opened first.
        LoginActivity login = MeTabLogin.loginPage(app, app.toMainTab());
        MeTabLogin.toPasswordPage(app, login);
        View page = MeTabLogin.page(login, LoginFragment.class);
        ((EditText) page.findViewById(R.id.login_editText_account)).setText(account);
        AppFixture.tap(page.findViewById(R.id.forget_password));
        PasswordFindBackActivity recovery = app.next(PasswordFindBackActivity.class);
        // The typed account is carried into the recovery screen's account field.
        assertEquals(account, ((EditText) recovery.findViewById(R.id.find_back_passwd_editText_account)).getText().toString());
        // Submit stays disabled until the captcha is passed; the assertions before and after
        // passCaptcha pin that.
        assertFalse(recovery.findViewById(R.id.rl_next_submit).isEnabled());
        passCaptcha(recovery.findViewById(R.id.pf_iv_captcha));
        assertTrue(recovery.findViewById(R.id.rl_next_submit).isEnabled());
        return recovery;
    }

    /**
     * The point captcha: its answer's cookie comes back on both pictures; once they show, three of the six spots
     * are tapped in turn and sent with that cookie.
     */
    private void passCaptcha(View captcha) {
        // The settle lets the captcha's picture requests finish before the view is checked.
        app.settle();
        assertTrue(captcha.isShown());
        AppFixture.inWindow(captcha);
        // Both the thumbnail and the main picture must have been fetched with the cookie from the
        // captcha answer.
        for (String picture : new String[] {"/captcha/captchaThumb", "/captcha/captchaImg"}) {
            assertEquals(List.of(CAPTCHA_COOKIE), app.server.requests(picture).get(0).headers.get("Cookie"));
        }
        // The spots are the picture's six areas (clear views over it): a person taps the picture there.
        for (int spot : new int[] {R.id.btn1, R.id.btn5, R.id.btn3}) {
            // Each spot must be inside the window before its click, as a person can only tap what
            // is on screen.
            AppFixture.inWindow(captcha.findViewById(spot)).performClick();
        }
        app.settle();
        StandInServer.Request check = app.server.requests("/captcha/captcha_check.jsp").get(0);
        // The check carries the spots in tap order (btn1, btn5, btn3) as one comma-separated
        // string of six numbers, two for each tap.
        assertEquals("38,37,115,111,192,37", check.params().get("captcha_point"));
        // The same cookie goes with the check as with the pictures.
        assertEquals(List.of(CAPTCHA_COOKIE), check.headers.get("Cookie"));
    }
}
