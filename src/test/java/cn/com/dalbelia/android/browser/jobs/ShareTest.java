package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 60: share a video of the video tab: the share sheet with its title, text and link; Weibo's sign-in answers cancel. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule public final AppFixture app = new AppFixture("share");

    @Test
    public void shareVideo() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(1);
        app.settle();
        View decor = main.getWindow().getDecorView();
        assertTrue(ImsalesTest.texts(decor).contains("星河S7冬季续航实测"));

        // the row's share button opens the main tab's share sheet with the video
        AppFixture.tap(decor.findViewById(R.id.more));
        app.settle();
        app.shot(main);
        assertTrue(ImsalesTest.texts(decor.findViewById(R.id.ll_share_layout)).contains("收藏"));
        AppFixture.inWindow(Views.withText(decor.findViewById(R.id.ll_share_layout), "收藏"));
        String sheet = ImsalesTest.texts(decor.findViewById(R.id.ll_share_layout_src));
        assertTrue(sheet, sheet.contains("星河S7冬季续航实测") && sheet.contains("零下十度开满三百公里") && sheet.contains("车评阿杰"));

        // copy link: the video's share link
        AppFixture.tap(decor.findViewById(R.id.velrelin_share_copy));
        app.settle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.carportal.example/video/7001.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Weibo: not signed in, so its sign-in runs first; the stand-in answers cancel and the share stops there
        AppFixture.tap(decor.findViewById(R.id.velrelin_share_sina));
        app.settle();
        boolean cancelled = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            cancelled |= item.msg.equals("cancel()") && item.tag.startsWith("FFB-->新浪sso");
        }
        assertTrue("Weibo sign-in answered cancel", cancelled);
        assertNull(org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
