package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import wendu.dsbridge.JsBridge;

/**
 * An H5 page with the DSBridge API that the program opens: the search result page. From the main tab (logged in
 * from the me tab): my favourites, an article, the article's search box, a search; the result page is loaded into
 * SearchAppActivity's bridge web view. {@link #call} makes the page's JavaScript call as DSBridge does.
 */
final class SearchResultPage {

    final SearchAppActivity activity;
    final WebView webView;

    private SearchResultPage(SearchAppActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Logged in, then my favourites' article, its search box and a search for the keyword. */
    static SearchResultPage open(AppFixture app, String keyword) {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        PersonalViews.tapRow(collection.getWindow().getDecorView(), "冬季用车：电池保养五件事");
        NewArticleActivity article = app.next(NewArticleActivity.class);
        AppFixture.tap(article.findViewById(R.id.view_navigator).findViewById(R.id.tv_search));
        SearchAppActivity search = app.next(SearchAppActivity.class);
        EditText box = PersonalViews.first(search.getWindow().getDecorView(), EditText.class);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        WebView web = PersonalViews.first(search.findViewById(R.id.resultRl), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("q="));
        return new SearchResultPage(search, web);
    }

    /** The page's asynchronous call dsBridge.call(method, data, callback), as the bridge hands it to the app. */
    void call(String method, JSONObject data) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        try {
            bridge.call(method, new JSONObject().put("data", data).put("_dscbstub", "dscb1").toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
