package cn.com.fentara.android.browser.module.information;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Article page with a nested WebView and list that handles share, code display and picture card
 * callbacks.
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements
        ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface,
        ShareLayout.PicCradInitInterface {
    public ArticleModel articleModel;
    private EmbedAd embedAd;

    private ArrayList<ArticleVoteOption> voteOptions;

    private NestedScrollListView listView;
    /**
     * Set from closeHLDAd links.
     */
    private boolean pullToRefreshEnable;
    /**
     * Updated by vote-result links and passed to the comment writer.
     */
    private int voteId;
    private String articleId;

    private NestedScrollingBaseWebView articleWebView;

    private boolean show;

    /**
     * Gates big-photo links; it is cleared when a video link is opened.
     */
    private boolean canBigPhoto;

    /**
     * Routes every link clicked in the article page. App schemes and known hosts are handled and
     * consumed here, and everything else goes to AppUriJumpUtils.dispatchByUrl. Checks are prefix
     * matches tested in order, so a shorter prefix must come after any longer one that shares it.
     */
    private class SampleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // The base WebViewClient is asked first, and a true result ends handling here.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            Log.i("lgy", "showurl==" + url);
            if (url.startsWith("pcaction://big-photo")) {

                // The link is consumed even when big photos are disabled, so it never reaches the
                // fallback dispatcher. The whole URL, prefix included, is decoded before it is
                // handed on.
                if (canBigPhoto) {
                    String bigImageUrl = null;
                    try {
                        bigImageUrl = URLDecoder.decode(url, "UTF-8");
                        gotoBigImage(bigImageUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }
            if (url
                    .startsWith("pcautobrowser://information-channel/")) {
                Mofang.onEvent(InformationArticleActivity.this,
                        "article_link_400", "文章列表");
                Mofang.onEvent(InformationArticleActivity.this,
                        "article-click", "页面头部文章标签");
                gotoChannel(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://chezhudianping/")) {
                gotoChezhudianping(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://article-reply-author/")) {
                // Replying needs the loaded article and a logged-in user. The writer is started
                // with request code 5 and gets the current vote data.
                if (articleModel == null) {
                    ToastUtils.show(InformationArticleActivity.this,
                            "文章信息未加载，无法评论", 0);
                    return true;
                }
                if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            LoginActivity.class, null);
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("from", "article");
                bundle.putInt("atAuthor", 1);
                bundle.putSerializable("voteOptions", voteOptions);
                bundle.putInt("voteId", voteId);
                IntentUtils.startActivityForResult(
                        InformationArticleActivity.this,
                        NormalArticleCommentWriteActivity.class, bundle,
                        5);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_ASK_AUTHOR, "event", "", 0, null, null, null);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://article-to-vrLook/")) {
                String vrUrl = "https://"
                        + url.replace(
                        "pcautobrowser://article-to-vrLook/", "");
                Intent intent = new Intent(
                        InformationArticleActivity.this,
                        FullScreenWebView3DActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", vrUrl);
                intent.putExtras(bundle);
                startActivity(intent);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_VR, "event", "", 0, null, null, null);
                return true;
            }
            // The link is consumed even if reading serialId or starting the page throws.
            if (url.startsWith("pcautobrowser://serial-list-pk2/")) {
                try {
                    Uri uri = Uri.parse(url);
                    String serialid = uri.getQueryParameter("serialId");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serialid);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            CarSerialParamsActivity.class, bundle);
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_PK2,
                            "event", "", 0, null, null, null);
                } catch (Exception e) {

                }
                return true;
            }
            if (url.startsWith("pcautobrowser://information-article-show-all/")) {
                // Scrolls the list back to its first item.
                listView.setSelectionFromTop(0, 0);
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.INFORMATION_ARTICLE_SHOW_ALL, "event", "", 0, null, null, null);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://article-vote-result/")) {
                try {
                    Uri uri = Uri.parse(url);
                    // Integer.valueOf throws on a missing or non-numeric votNum. The exception is
                    // swallowed, voteId keeps its previous value and no event is sent.
                    voteId = Integer
                            .valueOf(uri.getQueryParameter("votNum"));
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.INFORMATION_ARTICLE_VOTE, "event", "", 0, null, null, null);
                } catch (Exception e) {

                }
                return true;

            }
            if (url
                    .startsWith("pcautobrowser://serial-Photo/")) {
                gotoSeriselPhoto(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://car-parameter/")) {
                gotoParameter(url);
                return true;
            }
            if (url.startsWith("pcautobrowser://agents-detail/?")) {
                gotoAgents(url);
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://serial/")) {
                Uri uri = Uri.parse(url);
                try {
                    // A numeric androidId is sent as the event id itself. A missing or non-numeric
                    // one falls back to the generic serial event.
                    int id = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, id, "event", "", 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.ART_DETAIL_CAR_SERIAL, "event", "", 0, null, null, null);
                }
                String jqdjAd = uri.getQueryParameter("jqdjAd");
                if ("1".equals(jqdjAd)) {
                    Bundle bundle = new Bundle();
                    int indexUrl = url.indexOf("url=");
                    String clickUrl = url.substring(indexUrl + 4).replaceFirst(
                            "&", "?");
                    bundle.putString("url", clickUrl);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            CarAdActivity.class, bundle);
                } else {
                    gotoSerial(url);
                }
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关车系");
                return true;
            }
            if (url.startsWith("pcaction://live-article/")) {
                gotoAlive(url);

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关车系");
                return true;
            }

            if (url.startsWith("pcautobrowser://modelPayment/")) {
                Uri uri = Uri.parse(url);
                String id = "";
                try {
                    // This takes the text between the first "url=" and any later "url=". With no
                    // "url=" at all the index throws, id stays empty and no page opens, though the
                    // event below is still counted.
                    id = url.split("url=")[1];
                } catch (Exception e) {

                }

                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", "", 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(InformationArticleActivity.this,
                            Config.ART_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
                }

                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", id);
                    bundle.putInt("type", 1);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            PullScreenWebViewActivityForFenqi.class, bundle);
                }

                return true;
            }
            if (url.startsWith("pcautobrowser://article-tag/")) {
                gotoAriticleTagPage(url);
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "页面底部标签");
                return true;
            }
            if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) {
                Uri uri = Uri.parse(url);
                try {
                    // Without a numeric androidId no event is sent, but the price page still
                    // opens.
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                gotoQueryPricePage(url);
                return true;
            }
            if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {

                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(InformationArticleActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                toCarModelReserveDriveActivity();
                return true;
            }
            if (url.startsWith("pcautobrowser://model/")) {
                gotoCarModelPage(url);
                return true;

            }
            if (url.startsWith("pcautobrowser://share/")) {
                // Any URL containing "target=shareCard" opens the card share; all others go to the
                // normal share.
                if (url.contains("target=shareCard")) {
                    Mofang.onExtEvent(mContext,
                            LibConfig.ARTICLE_SHARE_WEB_CARD, "event", "", 0, null, null, null);
                    gotoShareCard();
                } else {
                    Mofang.onEvent(InformationArticleActivity.this, "article-click", "页面中部分享按钮");
                    gotoShare(url);
                }

                return true;
            }
            if (url.startsWith("pcautobrowser://reply")) {
                if (!AccountUtils.isLogin(InformationArticleActivity.this)) {
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            LoginActivity.class, null);
                    return true;
                }
                if (AccountUtils.isLogin(InformationArticleActivity.this)) {
                    // Logged-in users with hadBind 0 go to validation instead of the reply page.
                    // The click event below is counted in both cases.
                    if (DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(InformationArticleActivity.this,
                                PostValidateActivity.class);
                        startActivity(intent);
                    } else {
                        gotoReply(url);
                    }
                }

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "文章页底部评论回复点击");

                return true;
            }
            if (url.startsWith("pcaction://user-center/")) {
                toUserCenter(url);
                return true;
            }
            // 处理广告点击
            if (embedAd.adClick(url)) {
                // An ad click forwards the clicked URL itself, while the top ad below forwards the
                // stored top-ad URL instead.
                return AppUriJumpUtils.dispatchByUrl(
                        InformationArticleActivity.this, null, url,
                        Config.COUNTER_ARTICLE);
            }

            if (embedAd.adTopClick(url)) {
                return AppUriJumpUtils
                        .dispatchByUrl(InformationArticleActivity.this,
                                null, embedAd.getTopAdUrl(),
                                Config.COUNTER_ARTICLE);
            }

            // The text after the prefix decides pull-to-refresh: "1" enables it, and any other
            // value, including empty, disables it.
            if (url.startsWith("pcaction://closeHLDAd/")) {
                String nostend = url.replace(
                        "pcaction://closeHLDAd/", "");
                pullToRefreshEnable = nostend.equals("1") ? true : false;
                return true;
            }

            // Show and hide requests for the navigation buttons are consumed without action, so
            // they never reach the fallback dispatcher.
            if (url.startsWith("pcaction://showNavigationBtns")) {
                return true;
            }

            if (url.startsWith("pcaction://hideNavigationBtns")) {
                return true;
            }

            if (url.startsWith("pcaction://close")) {
                // Stores the time the top banner was closed under "article_top" /
                // "article_top_close_time".
                PreferencesUtils.setPreferences(
                        InformationArticleActivity.this, "article_top",
                        "article_top_close_time", System.currentTimeMillis());
                return true;
            }
            if (embedAd.adArticleBottomClick(url,
                    "ad-in-article-bottom")) {
                return AppUriJumpUtils
                        .dispatchByUrl(InformationArticleActivity.this,
                                null,
                                embedAd.getArticleBottomUrl(), Config.COUNTER_ARTICLE);
            }
            if (url.contains("pcaction://appSupport")) {

                // Having no network only shows a toast; the like is still displayed and counted.
                if (!NetworkUtils
                        .isNetworkAvailable(InformationArticleActivity.this)) {
                    ToastUtils.show(InformationArticleActivity.this, "网络无法连接", 3000);

                }
                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "文章页底部评论点赞点击");
                showCardInText(card_text_zan);
                supportInitCount();

                if (AccountUtils.isLogin(InformationArticleActivity.this)) {
                    // Task 162 is reported only for logged-in users.
                    DoTaskUtils.doTask(InformationArticleActivity.this, 162, Urls.DO_TASK, false);
                }
                return true;
            }
            if (url.startsWith("pcaction://serial-list-pk")) {
                Mofang.onEvent(InformationArticleActivity.this, "autolib_compare",
                        "查看更多车型参数配置对比");
                Mofang.onExtEvent(InformationArticleActivity.this, Config.CAR_PAGRAM_VS_ARTCLE, "event", null, 0, null, null, null);
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> ids = new ArrayList<>();
                    // Ids are read between the first "[" and the first "]" after the "?", e.g.
                    // "...?ids=[12,34]" gives ["12", "34"]. Empty brackets open nothing.
                    String idUrl = url.substring(url.indexOf("?") + 1);
                    idUrl = idUrl.substring(idUrl.indexOf("[") + 1,
                            idUrl.indexOf("]"));
                    if (!TextUtils.isEmpty(idUrl)) {
                        if (idUrl.contains(",")) {
                            String[] idUrls = idUrl.split(",");
                            Collections.addAll(ids, idUrls);
                        } else {
                            ids.add(idUrl);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ids", ids);
                        bundle.putString("fromwhere", "artcle");
                        IntentUtils.startActivity(
                                InformationArticleActivity.this,
                                CarVsActivity.class, bundle);
                    }
                }
                return true;
            }
            if (url
                    .startsWith("pcautobrowser://information-article/")) {
                Log.i("lgy", "ATICLE_MORE_ARTCLE");
                // 同一篇文章：在当前页面内跳到对应分页
                String id = AppUriJumpUtils.parseURIID(url);
                // Example: "...?pageNo=3" runs calcOffset(3). A page that is not a number is only
                // logged, and the link is still consumed.
                if (id.equals(articleId)) {
                    int indexTagPage = url.indexOf("?");
                    String page = url.substring(indexTagPage + 1).replace("pageNo=", "");
                    try {
                        int pageNo = Integer.parseInt(page.trim());
                        articleWebView.loadUrl("javascript:calcOffset(" + pageNo
                                + ")");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                Mofang.onEvent(InformationArticleActivity.this, "article-click",
                        "相关文章点击");
                return AppUriJumpUtils.dispatchByUrl(
                        InformationArticleActivity.this,
                        articleWebView, url, Config.COUNTER_ARTICLE);
            }
            if (url.startsWith("http://www1.autosite.example/piclib/")
                    || url.startsWith("https://www1.autosite.example/piclib/")) {
                Intent intent = new Intent(InformationArticleActivity.this,
                        FullScreenWebView3DActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            // This is the model photo gallery.
            if (url.contains("/cars/md/")) {
                // 车型图集
                String detailModelId = "";
                try {
                    // The model id sits between "-m" and ".html", e.g. "...-m12345.html" gives
                    // "12345". If the substring throws, the id stays empty and nothing opens, but
                    // the URL is still consumed.
                    detailModelId = url.substring(url.indexOf("-m") + 2,
                            url.indexOf(".html"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(detailModelId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("detailModelId", detailModelId);
                    IntentUtils.startActivity(InformationArticleActivity.this,
                            PhotosScreenBigImageActivity.class, bundle);
                }

                return true;
            }


            if (url.startsWith("http://m.video.autosite.example/")
                    || url.startsWith("https://m.video.autosite.example/")) {
                // Big-photo links are ignored from here on until canBigPhoto is set again.
                canBigPhoto = false;
                return toVideoActivity(url);
            }

            // Phone links are only counted here and then fall through to the default dispatcher.
            if (url.startsWith("tel:")) {
                Mofang.onExtEvent(InformationArticleActivity.this,
                        4855, "event", null, 0, null, null, null);

            }

            // Anything unmatched goes to the shared dispatcher together with this WebView.
            return AppUriJumpUtils.dispatchByUrl(
                    InformationArticleActivity.this,
                    articleWebView, url, Config.COUNTER_ARTICLE);
        }
    }
}
