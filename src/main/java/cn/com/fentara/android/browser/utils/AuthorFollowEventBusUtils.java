/*
 * Updates the local followed-author record and then posts a FollowAuthorEvent on the default
 * EventBus. Because of this order, the local record has already changed when the event goes out.
 */
package cn.com.fentara.android.browser.utils;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import cn.com.fentara.android.browser.model.FollowAuthorEvent;
import cn.com.fentara.android.browser.module.video.LocalFocusManager;

/**
 * 处理作者关注后发通知的组件: records the follow state locally and posts a FollowAuthorEvent.
 */
public class AuthorFollowEventBusUtils {
    private static final String TAG = "AuthorFollowEventBusUtils";

    public static void eventBusForAuthorFollowState(String authorId, boolean isFollowed) {
        saveAuthor(authorId, isFollowed);
        EventBus.getDefault().post(new FollowAuthorEvent(authorId, isFollowed));
    }

    /**
     * authorId must parse as an int. A null, non-numeric or out-of-range id throws and is only
     * logged, so the event is still posted even though nothing was saved.
     */
    private static void saveAuthor(String authorId, boolean isFollowed) {
        try {
            if (isFollowed) {
                LocalFocusManager.getInstance().addAuthor(Integer.parseInt(authorId));
            } else {
                LocalFocusManager.getInstance().removeAuthor(Integer.parseInt(authorId));
            }
        } catch (Exception ex) {
            Log.e(TAG, CrashUtil.getThreadStack(ex));
        }
    }
}
