package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fentara.android.common.jpush.JPushReceiver;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule public final AppFixture app = new AppFixture("push");

    @Test
    public void notificationOpensArticle() throws Exception {
        ShadowLog.stream = System.out;
        app.toMainTab();
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Getui hands its pass-through message to the intent service
        Intent getui = new Intent(context, GeTuiIntentService.class)
                .putExtra(GeTuiIntentService.EXTRA_PAYLOAD, "{\"type\":\"2\",\"title\":\"新车上市\",\"content\":\"全新轿车今日上市\",\"url\":\"pcautobrowser://information-article/5501\"}")
                .putExtra(GeTuiIntentService.EXTRA_TASK_ID, "task-77")
                .putExtra(GeTuiIntentService.EXTRA_MESSAGE_ID, "msg-88");
        Robolectric.buildIntentService(GeTuiIntentService.class, getui).create().handleIntent();
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        System.out.println("NOTIFS " + shown.size());
        Notification n = shown.get(shown.size() - 1);
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("TARGET " + target + " " + target.getExtras());
        n.contentIntent.send();
        Activity article = app.next(InformationArticleActivity.class);
        for (Object r : app.server.requests()) System.out.println("REQ " + r);
    }
}
