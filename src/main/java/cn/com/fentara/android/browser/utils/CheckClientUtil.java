/*
 * Reports whether the Weibo client app is installed by asking the Weibo SDK.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;

import com.sina.weibo.sdk.WbSdk;

public class CheckClientUtil {
    public static boolean isWeiboInstall(Context context){
        return WbSdk.isWbInstall(context);
    }
}
