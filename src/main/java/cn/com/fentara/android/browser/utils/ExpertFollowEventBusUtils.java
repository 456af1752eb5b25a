/*
 * Records a follow or unfollow of an expert or an IP channel in LocalFocusManager, then broadcasts
 * it on the default EventBus. The local save runs before the post, so subscribers that read the
 * manager see the new state. A save failure is only logged, and the event is still posted.
 */
package cn.com.fentara.android.browser.utils;

import android.util.Log;

import cn.com.fentara.android.browser.model.FollowEvent;
import cn.com.fentara.android.browser.model.FollowIpChannelEvent;
import cn.com.fentara.android.browser.module.video.LocalFocusManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理专家关注后发通知的组件
 */
public class ExpertFollowEventBusUtils {
    private static final String TAG = "ExpertFollowEventBusUtils";

    public static void eventBusForExpertFollowState(String expertId, boolean isFollowed) {
        saveExpert(expertId, isFollowed);
        EventBus.getDefault().post(new FollowEvent(expertId, isFollowed));
    }

    public static void eventBusForColumnFollowState(String masterIPId, boolean isFollowed) {
        saveIP(masterIPId, isFollowed);
        EventBus.getDefault().post(new FollowIpChannelEvent(masterIPId, isFollowed));
    }

    private static void saveExpert(String expertId, boolean isFollowed) {
        try {
            // A non-numeric id makes Integer.parseInt throw NumberFormatException. It is caught
            // below, so nothing is saved, yet the caller still posts the event with the original
            // string.
            if (isFollowed) {
                LocalFocusManager.getInstance().addExpert(Integer.parseInt(expertId));
            } else {
                LocalFocusManager.getInstance().removeExpert(Integer.parseInt(expertId));
            }
        } catch (Exception ex) {
            Log.e(TAG, CrashUtil.getThreadStack(ex));
        }
    }

    private static void saveIP(String ipId, boolean isFollowed) {
        try {
            // Same rule as for experts: ids must parse as int, or the local record is skipped and
            // only logged.
            if (isFollowed) {
                LocalFocusManager.getInstance().addIP(Integer.parseInt(ipId));
            } else {
                LocalFocusManager.getInstance().removeIP(Integer.parseInt(ipId));
            }
        } catch (Exception ex) {
            Log.e(TAG, CrashUtil.getThreadStack(ex));
        }
    }

}
