/*
 * Builds a content URL for one of three fixed channel types and opens it in a web view activity.
 * The type string picks the base address: "cms", "topic" or "video". Every type gets the same
 * query parameters: kind, IP id, the current user id, the platform and the version. Any other
 * type, or an empty or null one, leaves the URL empty, so no activity is started.
 */
package cn.com.fentara.android.browser.module.library.ipchannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity1;

public class IpChannelUtils {

    /**
     * The user id is read from AccountUtils on every call. The caller's version string is sent as
     * the "v" parameter, and kindId and ipId are passed through unchanged.
     */
    public static void startIpChannelActivity(Context context,String type,String kindId,String ipId,String version){

        // The empty string marks "no type matched". The check below relies on it to skip the
        // launch.
        String url="";
        if(!TextUtils.isEmpty(type)){
            if("cms".equals(type)){
                 url = UrlBuilder.url(Urls.IP_ONE_CMS)
                        .param("kindId", kindId)
                        .param("ipId", ipId)
                        .param("userId", AccountUtils.getUserId(context))
                        .param("platform","android")
                        .param("v",version)
                        .build();
            }else if("topic".equals(type)){
                 url = UrlBuilder.url(Urls.IP_ONE_TOPIC)
                        .param("kindId", kindId)
                        .param("ipId", ipId)
                        .param("userId", AccountUtils.getUserId(context))
                        .param("platform","android")
                        .param("v",version)
                        .build();
            }else if("video".equals(type)){
                 url = UrlBuilder.url(Urls.IP_ONE_VIDEO)
                        .param("kindId", kindId)
                        .param("ipId", ipId)
                        .param("userId", AccountUtils.getUserId(context))
                        .param("platform","android")
                        .param("v",version)
                        .build();
            }
        }
        // When nothing was built the method returns without doing anything, and the caller gets no
        // error.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(context, PullScreenWebViewActivity1.class);
            Bundle bundle = new Bundle();
            // The extras go under the keys "url" and "isIpChannel". Renaming either key changes
            // what the started activity receives.
            bundle.putString("url",url);
            bundle.putBoolean("isIpChannel",true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }
}
