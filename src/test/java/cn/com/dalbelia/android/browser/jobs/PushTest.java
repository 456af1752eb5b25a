/*
 * Checks that both push paths turn the same JSON payload into a notification. JPush's receiver is
 * called directly with a received-notification intent. Getui's intent service is run through
 * Robolectric with the payload and its task and message ids. Each notification is read as the last
 * one the NotificationManager shadow holds, and the saved intent of its content PendingIntent is
 * checked. The Getui notification is then sent, and the opened article screen is checked for its
 * article request, for the HTML it handed to a WebView, and for its list inside the window once
 * the page reports finished.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fentara.android.common.jpush.JPushReceiver;
import cn.jpush.android.api.JPushInterface;
import server.StandInServer;

/** Job 61: a push (Getui pass-through, JPush notification) becomes a notification whose tap opens its article. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The name picks the data folder the fixture's server answers from, for the article request
     * below.
     */
    @Rule public final AppFixture app = new AppFixture("push");

    /**
     * Both paths get the same payload. The url's last path segment, 5501, is the article id that
     * both notification targets must carry as "id".
     */
    private static final String PUSH = "{\"type\":\"2\",\"title\":\"新车上市\",\"content\":\"全新轿车今日上市\","
            + "\"url\":\"pcautobrowser://information-article/5501\"}";

    /**
     * Depth-first walk that collects every WebView under v, v included; it gives an empty list
     * when there is none.
     */
    private static List<WebView> webViews(View v) {
        List<WebView> found = new ArrayList<>();
        if (v instanceof WebView) found.add((WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(webViews(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    /**
     * The newest notification is the last in the shadow's list; if none was posted, get throws and
     * the test fails.
     */
    private static Notification latest(NotificationManager nm) {
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void notificationOpensArticle() throws Exception {
        app.toMainTab();
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // JPush delivers a notification to its receiver
        Intent jpush = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, PUSH);
        // The receiver is called directly rather than through a broadcast, so the notification is
        // posted before the next line.
        new JPushReceiver().onReceive(context, jpush);
        Notification fromJPush = latest(nm);
        assertEquals("新车上市", shadowOf(fromJPush).getContentTitle().toString());
        Intent jpushTarget = shadowOf(fromJPush.contentIntent).getSavedIntent();
        assertEquals(InformationArticleActivity.class.getName(), jpushTarget.getComponent().getClassName());
        assertEquals("5501", jpushTarget.getStringExtra("id"));

        // Getui hands its pass-through message, with its task and message ids, to the intent service
        Intent getui = new Intent(context, GeTuiIntentService.class)
                .putExtra(GeTuiIntentService.EXTRA_PAYLOAD, PUSH)
                .putExtra(GeTuiIntentService.EXTRA_TASK_ID, "task-77")
                .putExtra(GeTuiIntentService.EXTRA_MESSAGE_ID, "msg-88");
        // handleIntent runs the service's work at once, on this thread.
        Robolectric.buildIntentService(GeTuiIntentService.class, getui).create().handleIntent();
        Notification fromGetui = latest(nm);
        assertEquals("全新轿车今日上市", shadowOf(fromGetui).getContentText().toString());
        Intent target = shadowOf(fromGetui.contentIntent).getSavedIntent();
        // what the Application reads on the opened screen to report the click back to Getui
        assertTrue(target.getBooleanExtra("is_getui", false));
        assertEquals("task-77", target.getStringExtra("task_id"));
        assertEquals("msg-88", target.getStringExtra("message_id"));

        // the tap opens the article, which asks the stand-in for it and shows it
        fromGetui.contentIntent.send();
        Activity article = app.next(InformationArticleActivity.class);
        assertEquals("msg-88", article.getIntent().getStringExtra("message_id"));
        StandInServer.Request asked = app.server.requests("/cms/articles.xsp").get(0);
        assertEquals("5501", asked.params().get("articleId"));
        // The checked text comes from the server's article response, not from the push, so a match
        // shows the article was fetched and passed on.
        boolean shown = false;
        for (WebView w : webViews(article.getWindow().getDecorView())) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(w).getLastLoadDataWithBaseURL();
            shown |= page != null && page.data.contains("全新轿车今日正式上市");
        }
        assertTrue("article page handed to the WebView", shown);
        // the page reported finished where the renderer would: the article's list shows, inside the window
        android.widget.ListView list = article.findViewById(R.id.information_article_layout);
        // The article WebView is row 0 of the list's adapter.
        WebView page = (WebView) list.getAdapter().getView(0, null, list);
        // Robolectric does not render pages, so the finish callback is called by hand with the
        // last load's history URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadDataWithBaseURL().historyUrl);
        app.settle();
        AppFixture.inWindow(list);
    }
}
