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
        android.webkit.WebView page = PersonalViews.first(web.getWindow().getDecorView(), android.webkit.WebView.class);
        System.out.println("OKHTTP " + cn.com.fentara.android.browser.http.PCHttpManager.okHttpClient + " " + cn.com.fentara.android.browser.http.PCHttpManager.instance);
        System.out.println("KURL " + web.getIntent().getStringExtra("k_url"));
        wendu.dsbridge.JsBridge bridge = (wendu.dsbridge.JsBridge) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("_dsbridge");
        bridge.call("realNameAuth", "{\"data\":{},\"_dscbstub\":\"dscb1\"}");
        android.app.Activity real = app.next(cn.com.fentara.android.personal.realname.RealNameVerificationActivity.class);
        app.settle();
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DTEXTS " + PersonalViews.allTexts(notice.getWindow().getDecorView()));
        PersonalViews.withText(notice.getWindow().getDecorView(), "同意").performClick();
        System.out.println("SUBMIT0 " + real.findViewById(R.id.tv_submit).isEnabled());
        ((android.widget.EditText) real.findViewById(R.id.fev_real_name).findViewById(R.id.input)).setText("陈米拉");
        ((android.widget.EditText) real.findViewById(R.id.fev_id_card_number).findViewById(R.id.input)).setText("44010619900101123X");
        real.findViewById(R.id.cb_protocol).performClick();
        app.settle();
        System.out.println("SUBMIT1 " + real.findViewById(R.id.tv_submit).isEnabled());
        real.findViewById(R.id.tv_submit).performClick();
        app.settle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        app.settle();
        System.out.println("FIN " + real.isFinishing());
        Views.returnResult(real, web);
        app.settle();
        System.out.println("JS " + org.robolectric.Shadows.shadowOf(page).getLastEvaluatedJavascript());
        System.out.println("SENT " + app.server.requests("/wallet/auth/realNameAuth").get(0).body());
        for (server.StandInServer.Request r : app.server.requests()) System.out.println("REQ " + r.method + " " + r.path + " " + r.status);
    }
}
