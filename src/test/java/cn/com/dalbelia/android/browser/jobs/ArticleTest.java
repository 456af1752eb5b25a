/*
 * Opens articles from the home feed, from an app URI and from the basic-mode list. Each test
 * checks what the screen hands its WebView: the base URL into the unpacked template, the HTML with
 * the article text, and the JavaScript the menu loads. Request parameters are read from
 * app.server. Where the page would finish loading, the tests call onPageFinished themselves and
 * settle; only then are the header, counter and share views checked on screen. Font size and
 * favourite survive reopening, and a logged-in favourite goes to the server.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.ConstantWebViewActivity;
import cn.com.fentara.android.browser.module.SimpleArticleActivity;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.launcher.ProtocolSimpleSettingActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 6: an article opened from the home feed and from its URI, rendered into the template that ships with the
 * app (assets/update.zip). Robolectric's WebView renders nothing, so the tests read what the code hands it and
 * report the page as finished (the WebViewClient's onPageFinished) where the renderer would.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Gives each test the app helpers and app.server, whose recorded requests the assertions read.
     */
    @Rule public final AppFixture app = new AppFixture("article");

    @Test
    public void feedItemOpensArticleInTemplateWithRelatedCarShareAndBigPictures() {
        DalbeliaMainTabActivity main = app.toMainTab();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        RecyclerView feed = home.getView().findViewById(R.id.information_channel_list);
        // The first feed item is article 1001, the id checked in the request below.
        AppFixture.tap(feed.getChildAt(0));
        InformationArticleActivity article = app.next(InformationArticleActivity.class);

        StandInServer.Request asked = app.server.requests("/cms/articles.xsp").get(0);
        assertEquals("1001", asked.params().get("articleId"));
        // The template's resource version is sent alongside the article id.
        assertEquals("41200", asked.params().get("resVer"));
        WebView web = webView(article);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.baseUrl, page.baseUrl.endsWith("/files/html/update/articles_res/"));
        // The base URL's path is a real directory on disk; article.js inside it shows the
        // template's scripts were unpacked where the page resolves them.
        assertTrue(new File(Uri.parse(page.baseUrl).getPath(), "article.js").isFile());
        assertTrue(page.data.contains("新款凌风轿车到店实拍"));
        assertTrue(page.data.contains("外观换上了贯穿式尾灯"));
        View head = article.findViewById(R.id.information_article_top_layout2);
        assertEquals("凌风", ((TextView) head.findViewById(R.id.info_article_serial_tile)).getText().toString());
        assertEquals("12.98万起", ((TextView) head.findViewById(R.id.info_article_serial_price)).getText().toString());
        // The header carries the related series' name and price, and the counter shows the comment
        // count.
        assertEquals("2", ((TextView) article.findViewById(R.id.information_message_nums)).getText().toString());

        // Reporting the page as finished, as the renderer would, lets the screen run its
        // after-load steps before the views are checked.
        shadowOf(web).getWebViewClient().onPageFinished(web, page.historyUrl);
        app.settle();
        AppFixture.inWindow(head.findViewById(R.id.info_article_serial_tile));
        AppFixture.inWindow(head.findViewById(R.id.info_article_serial_price));
        AppFixture.inWindow(article.findViewById(R.id.information_message_nums));
        AppFixture.inWindow(article.findViewById(R.id.information_article_layout));
        // The share tap ends in the toast below rather than in a share screen.
        AppFixture.tap(article.findViewById(R.id.information_share_wechat));
        app.settle();
        assertEquals("您尚未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());

        // a tapped picture of the page asks for the big-picture viewer
        String photos = "{\"currentIndex\":1,\"photos\":[\"https://img.autosite.example/news/1001/1.png\","
                + "\"https://img.autosite.example/news/1001/2.png\"],\"all_pic\":[{\"url\":\"https://img.autosite.example/news/1001/1.png\","
                + "\"dec\":\"凌风前脸\"},{\"url\":\"https://img.autosite.example/news/1001/2.png\",\"dec\":\"贯穿式尾灯\"}]}";
        // true means the app handles the link itself. In the URI-encoded JSON, currentIndex 1
        // picks the second of two photos, so the counter reads 2/2 and the description comes from
        // all_pic's second entry.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pcaction://big-photo?data=" + Uri.encode(photos)));
        ImageShowActivity big = app.next(ImageShowActivity.class);
        assertEquals("2/2", ((TextView) AppFixture.inWindow(big.findViewById(R.id.image_show_current_nums))).getText().toString());
        assertEquals("贯穿式尾灯", ((TextView) AppFixture.inWindow(big.findViewById(com.aliyun.demo.R.id.tv_desc))).getText().toString());
    }

    @Test
    public void uriOpensArticleAndKeepsFontSizeAndFavourite() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // The custom-scheme URI with id 1001 routes to the same article screen the feed opens.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/1001");
        InformationArticleActivity article = app.next(InformationArticleActivity.class);
        WebView web = webView(article);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新款凌风轿车到店实拍"));

        View menuButton = article.findViewById(R.id.information_article_top_layout2).findViewById(R.id.head_right_menu);
        AppFixture.tap(menuButton);
        app.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        AppFixture.tap(menu.findViewById(R.id.menu_font_large));
        // The large size reaches the page as a javascript: URL calling setFontSize with 19.
        assertEquals("javascript:setFontSize(19)", shadowOf(web).getLastLoadedUrl());
        AppFixture.tap(menuButton);
        app.settle();
        // The dialog found at the first opening is tapped again here, so this step relies on the
        // reopened menu being that same dialog.
        AppFixture.tap(menu.findViewById(R.id.menu_collect_btn));
        // Without a login the favourite still succeeds; the server path is checked in the next
        // test.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/1001");
        InformationArticleActivity again = app.next(InformationArticleActivity.class);
        // The reopened article's request carries size 19, so the chosen font size was kept. The
        // menu's label switching to 取消收藏 shows the favourite was kept too.
        assertEquals("19", app.server.requests("/cms/articles.xsp").get(1).params().get("size"));
        AppFixture.tap(again.findViewById(R.id.information_article_top_layout2).findViewById(R.id.head_right_menu));
        assertEquals("取消收藏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_collect_btn)).getText().toString());
    }

    @Test
    public void loggedInUsersFavouriteGoesToTheServer() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/1001");
        InformationArticleActivity article = app.next(InformationArticleActivity.class);
        WebView web = webView(article);
        // The page is marked finished before the comment entry is tapped, as it would be on a
        // device.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().historyUrl);
        // Commenting needs a login, so this tap starts the flow that logIn walks through.
        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        logIn();

        View menuButton = article.findViewById(R.id.information_article_top_layout2).findViewById(R.id.head_right_menu);
        AppFixture.tap(menuButton);
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.menu_collect_btn));
        app.settle();
        // Logged in, the favourite goes out as a batch request with the add action and the article
        // id.
        StandInServer.Request collect = app.server.requests("/v2/cms/batchArticles").get(0);
        assertEquals("batchAddArtCollect", collect.params().get("act"));
        assertEquals("1001", collect.params().get("articleIds"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        AppFixture.tap(menuButton);
        assertEquals("取消收藏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_collect_btn)).getText().toString());
    }

    @Test
    public void basicModeListOpensTheSimpleArticleInItsTemplate() {
        // A fresh launch shows the privacy dialog; declining it and then the follow-up dialog
        // leads to the basic-mode setting.
        app.launch();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.disagree));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        ProtocolSimpleSettingActivity setting = app.next(ProtocolSimpleSettingActivity.class);
        AppFixture.tap(setting.findViewById(R.id.tv_change_mode));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming the mode change opens the basic-mode list, whose first item is the same
        // article.
        ConstantWebViewActivity basic = app.next(ConstantWebViewActivity.class);
        RecyclerView list = basic.findViewById(R.id.information_channel_list);
        AppFixture.tap(list.getChildAt(0));
        SimpleArticleActivity simple = app.next(SimpleArticleActivity.class);

        WebView web = simple.findViewById(R.id.view_web_content);
        AppFixture.inWindow(Views.withText(simple.getWindow().getDecorView(), "新款凌风轿车到店实拍"));
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", web.isShown() && web.getMeasuredHeight() > 0);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The whole template arrives as one string with the article inlined: it starts with the
        // doctype, carries the content setter function and the body text, and ends with the
        // closing tags.
        assertTrue(page.startsWith("<!DOCTYPE html>"));
        assertTrue(page.contains("function setNewArticleContent"));
        assertTrue(page.contains("外观换上了贯穿式尾灯"));
        assertTrue(page.endsWith("</div></div></div></body></html>"));
    }

    /** The app asks for phone permission before its one-tap login; declined, one-tap fails and the login screen opens. */
    private void logIn() {
        app.settle();
        // Settling first lets the permission prompt appear so its cancel button can be found.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        LoginActivity login = app.next(LoginActivity.class);
        MeTabLogin.withPassword(app, login, "chezhu5001", "secret");
        // The toast confirms the password login before the caller goes on to the menu.
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The article's WebView: the first header of its list. */
    private static WebView webView(InformationArticleActivity article) {
        ListView list = article.findViewById(R.id.information_article_layout);
        // The ListView's adapter wraps its headers, and position 0 returns the header view itself
        // rather than a new one, so this is the WebView the screen loads.
        return (WebView) list.getAdapter().getView(0, null, list);
    }
}
