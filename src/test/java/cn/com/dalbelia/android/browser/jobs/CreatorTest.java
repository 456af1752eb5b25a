package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    @Rule public final AppFixture app = new AppFixture("creator");

    @Test
    public void explore() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        cn.com.fentara.android.browser.utils.AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-list-pk2/102");
        android.app.Activity params = app.next(cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity.class);
        android.view.View table = params.findViewById(R.id.list_table);
        table.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        System.out.println("TEXTS " + PersonalViews.allTexts(table));
        android.view.View price = PersonalViews.withText(table, "42.36万");
        android.view.View row = price;
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        CommonDSBridgeWebViewActivity web = app.next(CommonDSBridgeWebViewActivity.class);
        System.out.println("WEB " + web.dsBridgeApi + " " + org.robolectric.Shadows.shadowOf((android.webkit.WebView) PersonalViews.first(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        for (server.StandInServer.Request r : app.server.requests()) System.out.println("REQ " + r.method + " " + r.path + " " + r.status);
    }
}
