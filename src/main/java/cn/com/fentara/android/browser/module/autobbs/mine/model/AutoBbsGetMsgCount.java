package cn.com.fentara.android.browser.module.autobbs.mine.model;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage.MyMessageUtil;

/**
 * The unread-message bubble of the forum app's "mine" tab: asks the server for the logged-in
 * user's unread replies (topic + comment messages, {@link MyMessageUtil#getMyMessageCount}) and
 * shows their number on the bubble, or hides it when there are none.
 */
public final class AutoBbsGetMsgCount {

    private AutoBbsGetMsgCount() {
    }

    public static void showMsgCount(final Activity activity, final TextView bubble) {
        if (activity == null || bubble == null) {
            return;
        }
        MyMessageUtil.getMyMessageCount(activity.getApplicationContext(), new MyMessageUtil.GetMyMessageCountListener() {
            @Override
            public void result(final boolean hasNewMessage) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int count = MyMessageUtil.MESSAGE_COUNT;
                        if (hasNewMessage && count > 0) {
                            bubble.setText(count > 99 ? "99+" : String.valueOf(count));
                            bubble.setVisibility(View.VISIBLE);
                        } else {
                            bubble.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }
}
