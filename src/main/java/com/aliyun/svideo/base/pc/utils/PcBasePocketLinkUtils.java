/*
 * Opens host-app screens by resolving their class names at runtime with Class.forName and starting
 * them with an Intent. Any failure is caught and printed, and the navigation then simply does not
 * happen. Such failures include an unknown class, a context that is not an Activity, no stored
 * account or a non-numeric id. Four of the five methods cast the context to Activity.
 * videoPublishEndToAppMainActivity instead adds FLAG_ACTIVITY_NEW_TASK and starts from the plain
 * Context.
 */
package com.aliyun.svideo.base.pc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PcBasePocketLinkUtils {

    /**
     * 选车页面
     */
    public static void recorderToAppChooseSerialActivity(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.homevideo.ChooseSerialActivity"));
            intent.putExtra("isUpdate",true);
            ((Activity) context).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 选择城市页面
     */
    public static void recorderToAppChooseCityActivity(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.common.location.CityLocationActivity"));
            // Started for result with request code 20, so the calling Activity's onActivityResult
            // must match 20 to receive what this screen returns.
            intent.putExtra("isVideoPublish",true);
            ((Activity) context).startActivityForResult(intent,20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 个人中心页面
     */
    public static void videoDetailToAppPersonActivity(Context context, long accountId, String realAccountId) {
        try {
            Intent intent;
            // getLoginAccount returns null when no account is stored. This line then throws
            // NullPointerException, which is caught below, and nothing opens. The int id is
            // widened to long for the comparison with accountId.
            if (PcAccountUtils.getLoginAccount(context).getId() == accountId){
                intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.homevideo.PersonalPageActivity"));
            } else {
                intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.homevideo.OtherPersonalPageActivity"));
                // realAccountId must be a decimal int string: "42" passes 42, while "" or "abc"
                // throws NumberFormatException and no screen opens. Only this branch parses it, so
                // the own-page branch ignores realAccountId.
                intent.putExtra("realAccountId", Integer.parseInt(realAccountId));
            }
            ((Activity) context).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 他人个人中心页面
     */
    public static void videoDetailToAppOtherPersonActivity(Context context, String realAccountId) {
        try {
                Intent intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.homevideo.OtherPersonalPageActivity"));
                // Same parsing rule as in videoDetailToAppPersonActivity, but with no own-account
                // check, so the other-user page opens even for the logged-in user's id.
                intent.putExtra("realAccountId", Integer.parseInt(realAccountId));
            ((Activity) context).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 视频发布结束 返回主页面
     */
    public static void videoPublishEndToAppMainActivity(Context context) {
        try {
            Intent intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.MainTabActivity"));
            intent.putExtra("isVideoPublishToApp",true);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a non-Activity context such
            // as the application context, which is why no cast is needed here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
