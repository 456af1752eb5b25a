/*
 * Opens each developer screen from an intent that names only its class and checks what the screen
 * shows or sends on: a started intent, a dialog, the web view's last load or a request logged by
 * the fixture's server. The one test brings the app to its main tab and then builds four screens
 * in turn. Two depth-first helpers walk the view tree: find returns the first view of a type, and
 * clickButton taps every button with a given text. Wherever a tap starts work that the next check
 * reads, app.settle() runs between them.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.debug.KongZiActivity;
import cn.com.fentara.android.browser.module.test.TestLocationActivity;
import cn.com.fentara.android.browser.module.test.TestWebViewActivity;

/** Job 65: the developer screens, which nothing in this version starts, opened with the plain intent a caller would build. */
@RunWith(RobolectricTestRunner.class)
public class DevtoolsTest {

    @Rule public final AppFixture app = new AppFixture("devtools");

    /**
     * The intent carries no action, data or extras, so each screen is built exactly as a bare
     * explicit launch would leave it.
     */
    private Activity open(Class<? extends Activity> screen) {
        return app.build(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Pre-order walk: a view is tested before its children, so a matching container wins over
     * matching children; null comes back only when no view in the tree has the type.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void debugScreensOpen() {
        app.toMainTab();

        // the debug pager: route, coordinates and app info tabs; the route tab hands a typed link on
        Activity kongzi = open(KongZiActivity.class);
        // The whole text goes in as the assertion message, so a failure shows every label the
        // pager did have.
        String tabs = ImsalesTest.texts(kongzi.getWindow().getDecorView());
        assertTrue(tabs, tabs.contains("协议跳转") && tabs.contains("修改经纬度") && tabs.contains("应用信息"));
        // Finding a label is not enough; each tab label must also pass the fixture's window check.
        for (String text : java.util.Arrays.asList("协议跳转", "修改经纬度", "应用信息")) {
            AppFixture.inWindow(PersonalViews.withText(kongzi.getWindow().getDecorView(), text));
        }
        AppFixture.inWindow(kongzi.findViewById(R.id.et_text));
        ((EditText) kongzi.findViewById(R.id.et_text)).setText("pcautobrowser://information-article/5501");
        AppFixture.tap(kongzi.findViewById(R.id.jump));
        // Robolectric hands back the oldest started intent not yet taken, so this is the one the
        // jump button started.
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.com.dalbelia.android.browser.main.delegate", routed.getAction());
        // The link is not opened directly: it travels as the "data" query parameter of the
        // delegate intent's URI.
        assertEquals("pcautobrowser://information-article/5501", routed.getData().getQueryParameter("data"));

        // the location screen shows the selected city
        Activity locating = open(TestLocationActivity.class);
        String location = ImsalesTest.texts(locating.getWindow().getDecorView());
        assertTrue(location, location.contains("城市名：广州") && location.contains("省份名：广东"));
        AppFixture.inWindow(PersonalViews.withText(locating.getWindow().getDecorView(), "城市名：广州"));
        AppFixture.inWindow(PersonalViews.withText(locating.getWindow().getDecorView(), "省份名：广东"));

        // the test browser loads the typed address
        Activity browser = open(TestWebViewActivity.class);
        AppFixture.tap(browser.findViewById(R.id.app_top_banner_right_layout));
        app.settle();
        // The dialog only exists after the tap has been settled, so getLatestDialog is read after
        // settle.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(ask.getWindow().getDecorView(), EditText.class)).setText("https://www1.test.example/testAppApi/page.html");
        AppFixture.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        WebView web = (WebView) find(browser.getWindow().getDecorView(), WebView.class);
        // getLastLoadedUrl records loadUrl calls, so this proves the confirmed address reached the
        // page's WebView.
        assertEquals("https://www1.test.example/testAppApi/page.html", shadowOf(web).getLastLoadedUrl());

        // the request test screen's HttpManager button asks the stand-in for a token
        Activity requests = open(cn.com.fentara.android.browser.module.recognition.Test.class);
        // Every button labelled "c" in the tree is tapped, not just the first.
        clickButton(requests.getWindow().getDecorView(), "c");
        app.settle();
        // Only the presence of at least one token request is checked, not its parameters or
        // answer.
        assertFalse(app.server.requests("/rest/authenticate/token.do").isEmpty());
    }

    /**
     * After a match the walk returns without looking inside that button, but it keeps going
     * through the sibling views.
     */
    private static void clickButton(View v, String text) {
        if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) {
            AppFixture.tap(v);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickButton(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
