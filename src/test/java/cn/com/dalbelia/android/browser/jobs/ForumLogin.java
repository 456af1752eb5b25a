package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.utils.AccountUtils;

/**
 * A log-in through the code's own helpers, the calls that the login screen's 登录 makes: the password login
 * (AccountUtils.login with the typed account and password), then the phone-bind switch (PostValidateUtils). The job's
 * data folder answers the passport login (auto_passport3_back_intf/passport3/rest/login_new.jsp), the user info
 * (nocache/bbs/getUserInfo.xsp) and the switch (xueChe/switchStatus.xsp: phone bound).
 */
final class ForumLogin {

    private ForumLogin() {
    }

    static void logIn(AppFixture app, Activity from) {
        AccountUtils.login(from, null, "chezhu701", "secret701", new AccountUtils.LoginResult() {
            @Override
            public void onSuccess(Account account) {
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError("login failed: " + code + " " + message);
            }
        }, false, false, null);
        long end = System.currentTimeMillis() + 10_000;
        do {
            app.settle();
        } while (!AccountUtils.isLogin(from) && System.currentTimeMillis() < end);
        assertTrue("logged in", AccountUtils.isLogin(from));
        PostValidateUtils.getDalbeliaSwitch(from, null); // the screen's next request: is the phone bound
        app.settle();
    }
}
