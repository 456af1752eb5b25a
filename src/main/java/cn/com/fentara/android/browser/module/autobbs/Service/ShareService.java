/*
 * Static helpers over the MFSnsUtil and MFSnsService library for three share platforms. Each
 * isLogin method asks whether the app is authorised on one platform. Each login method starts that
 * platform's authorisation through one shared private routine, which reports the outcome with a
 * short toast. The class keeps no state, and its constructor is private.
 */
package cn.com.fentara.android.browser.module.autobbs.Service;

import android.content.Context;
import android.widget.Toast;

import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

/**
 * Sign-in state of the share platforms the forum editor can sync a post to (Tencent weibo, Sina
 * weibo, QQ zone): whether the user has authorised the app there, and starting that
 * authorisation.
 */
public final class ShareService {

    private ShareService() {
    }

    public static boolean isLoginTencent(Context context) {
        return MFSnsUtil.isAuthorized(context, MFSnsService.PLATFORM_QQ_WEIBO);
    }

    public static boolean isLoginSina(Context context) {
        return MFSnsUtil.isAuthorized(context, MFSnsService.PLATFORM_SINA_WEIBO);
    }

    public static boolean isLoginQzone(Context context) {
        return MFSnsUtil.isAuthorized(context, MFSnsService.PLATFORM_QQ_QZONE);
    }

    public static void loginTencent(Context context) {
        login(context, MFSnsService.PLATFORM_QQ_WEIBO);
    }

    public static void loginSina(Context context) {
        login(context, MFSnsService.PLATFORM_SINA_WEIBO);
    }

    public static void loginQZONE(Context context) {
        login(context, MFSnsService.PLATFORM_QQ_QZONE);
    }

    /**
     * Shared by the three public login methods. The listener shows its toast with the context the
     * library hands back (ctx), not the one passed in here. It only reports the result: nothing is
     * stored and the caller is not told.
     */
    private static void login(Context context, int platform) {
        MFSnsService.auth(context, platform, new MFSnsAuthListener() {
            @Override
            public void onSucceeded(Context ctx, MFSnsUser user) {
                SimpleToast.show(ctx, "授权成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFail(Context ctx, String error) {
                SimpleToast.show(ctx, "授权失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
