/*
 * Turns a web link into in-app navigation. skipByUrl first asks skip2AppActivity, which picks a
 * handler by host prefix: articles and image galleries, user profiles, forum pages, live
 * broadcasts, and otherwise price pages. Each handler pulls an id out of the link and starts a
 * screen. If no handler accepts the link, skipByUrl passes it to AppUriJumpUtils and then to the
 * system viewer. Two static fields are shared across calls: a lazily built channel map used by the
 * article handler, and an optional progress dialog shown during the club-id lookup.
 */
package cn.com.fentara.android.browser.module.informationcenter.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialCarClubHomeActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.informationcenter.systemmessage.SystemMessageActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class URLSkipUtil {

    /**
     * Optional progress callback for the async club lookup; null means no dialog is shown or
     * hidden. It is static, so the last value passed to setiProgressDialog applies to every later
     * lookup.
     */
    private static SystemMessageActivity.IProgressDialog mIProgressDialog;

    /**
     * Maps a URL path segment to a Channel. It is built once on first article use and then reused
     * for all later calls, so it reflects the channel list read at that time.
     */
    private static Map<String, Channel> articleChannels;

    /**
     * 跳转到app对应Activity并处理返回事件
     * @param activity
     * @param url
     */
    public static void skipByUrl(Activity activity, String url) {
        // skip2AppActivity only reassigns its own copy of url, so the scheme fix-up it does is not
        // seen here and this method normalizes the link again.
        if (!skip2AppActivity(activity, url)) { // 跳转不成功,到H5
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            if (url.contains("club.dalbelia.com.cn")) {
                url = url + (url.contains("?") ? "&" : "?") + "nohttps=1";
                if (url.startsWith("https://")) {
                    url = url.replace("https://", "http://");
                }
            }
            // The system ACTION_VIEW intent is the last resort, used only when the URI dispatcher
            // does not handle the link.
            if (!AppUriJumpUtils.dispatchByUrl(activity, null, url)) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(it);
            }
        }
    }

    /**
     * 跳转到app对应的Activity
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    public static boolean skip2AppActivity(Activity activity, String url) {
        if (!url.startsWith("http")) {
            url = "https:" + url;
        }
        // The branches are tested in order and the first prefix match wins; the profile checks
        // include the trailing slash, while the article and forum checks do not.
        if (url.startsWith("http://www.dalbelia.com.cn")
                || url.startsWith("http://beauty.dalbelia.com.cn")
                || url.startsWith("https://www.dalbelia.com.cn")
                || url.startsWith("https://beauty.dalbelia.com.cn")) { // 图文
            return toArticleActivity(activity, url);
        } else if (url.startsWith("http://my.dalbelia.com.cn/")
                || url.startsWith("https://my.dalbelia.com.cn/")
                || url.startsWith("http://t-my.dalbelia.com.cn/")
                || url.startsWith("https://t-my.dalbelia.com.cn/")) { // 他人信息中心
            return toOtherInforCenter(activity, url);
        } else if (url.startsWith("http://bbs.dalbelia.com.cn")
                || url.startsWith("https://bbs.dalbelia.com.cn")
                || url.startsWith("http://t-bbs.dalbelia.com.cn")
                || url.startsWith("https://t-bbs.dalbelia.com.cn")) { // 论坛
            return toBBSActivity(activity, url);
        } else if(url.startsWith("http://live.dalbelia.com.cn/broadRecord.jsp")
                || url.startsWith("https://live.dalbelia.com.cn/broadRecord.jsp")) { // 直播页面
            return toInformationLiveArticle(activity, url);
        } else {
            // Any link not claimed above goes to the price-page handler, which returns false for
            // hosts it does not recognise.
            return toCarActivity(activity, url);
        }
    }

    /**
     * 跳转直播详情页面
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    private static boolean toInformationLiveArticle(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // The broadcastId query parameter is required; without it no screen opens and the
            // caller falls back to the web page. The full URL is passed along as articleUrl.
            String id = uri.getQueryParameter("broadcastId");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("articleUrl", url);
                Intent intent = new Intent(activity, InformationLiveArticleActivity.class);
                intent.putExtras(bundle);
                IntentUtils.startActivity(activity, intent);
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到其他人信息中心页面
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    private static boolean toOtherInforCenter(Activity activity, String url) {
        // At most one trailing slash is removed, so …/12345/ and …/12345 both give 12345 as the
        // last path segment.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        String id = url.substring(url.lastIndexOf('/') + 1);
        // Only a numeric last segment is taken as a user id; any other profile path is left to the
        // web fallback.
        if (TextUtils.isDigitsOnly(id)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("userId", id);
            IntentUtils.startActivity(activity, OtherInforCenterMainActivity.class, mBundle);
            return true;
        }
        return false;
    }

    /**
     * 跳转到图文详情页面
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    private static boolean toArticleActivity(Activity activity, String url) {
        // The channel map is filled lazily here, before the first lookup that needs it.
        if (articleChannels == null) {
            initArticleChannels(activity);
        }
        URL link;
        try {
            // java.net.URL is used to split host and path. A malformed link is logged and reported
            // as not handled.
            link = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        String host = link.getHost();
        String path = link.getPath();
        // For /nation/1234.html, split gives ["", "nation", "1234.html"], length 3. A bare "/"
        // splits to an empty array and is rejected here, so s[1] below always exists.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(host) || path.split("/").length <= 1) {
            return false;
        }
        String[] s = path.split("/");
        if (host.equals("www.dalbelia.com.cn")) {
            String channelKey = s[1];
            if (TextUtils.isEmpty(channelKey)) {
                return false;
            }

            // Only paths whose first segment is a known channel key open natively; other pages on
            // this host return false and fall back to the web page.
            if (articleChannels.keySet().contains(channelKey)) {
                String idStr = s[s.length - 1];
                String idEnd = ".html";

                String id;
                // The id is everything before the first ".html", so 1234.html gives 1234 and
                // 1234.html?p=2 also gives 1234; a segment without ".html" is used unchanged.
                if (idStr.contains(idEnd)) {
                    int index = idStr.indexOf(idEnd);
                    id = idStr.substring(0, index);
                } else {
                    id = idStr;
                }

                Channel channel = articleChannels.get(channelKey);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("channelId", channel.getChannelId());
                bundle.putString("channelName", channel.getChannelName());
                IntentUtils.startActivity(activity, InformationArticleActivity.class, bundle);
                return true;
            } else { // other h5 page
                return false;
            }

        } else if (host.equals("beauty.dalbelia.com.cn")) { // 图赏
            // On the gallery host the last path segment is taken as the image id with no numeric
            // check, and the method always reports success.
            String idStr = s[s.length - 1];
            String idEnd = ".html";

            String id;
            if (idStr.contains(idEnd)) {
                int index = idStr.indexOf(idEnd);
                id = idStr.substring(0, index);
            } else {
                id = idStr;
            }

            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtils.startActivity(activity, PhotosBigImageActivity.class, bundle);
            return true;

        } else {
            return false;
        }

    }

    private static void initArticleChannels(Activity activity) {
        // Each channel whose name matches one of the listed names is stored under a fixed URL key;
        // channels with other names are ignored. If two channels share a name, the later one
        // replaces the earlier.
        List<Channel> channels = Channel.getChannels(activity);
        articleChannels = new HashMap<>();
        for (Channel channel : channels) {
            String name = channel.getChannelName();
            if ("新车".equals(name)) {
                articleChannels.put("nation", channel);
            } else if ("评测".equals(name)) {
                articleChannels.put("pingce", channel);
            } else if ("导购".equals(name)) {
                articleChannels.put("teach", channel);
            } else if ("文化".equals(name)) {
                articleChannels.put("wenhua", channel);
            } else if ("技术".equals(name)) {
                articleChannels.put("tech", channel);
            } else if ("行情".equals(name)) {
                articleChannels.put("qcbj", channel);
            } else if ("视频".equals(name)) {
                articleChannels.put("video", channel);
            } else if ("行业".equals(name)) {
                articleChannels.put("news", channel);
            } else if ("赛事".equals(name)) {
                articleChannels.put("motosport", channel);
            } else if ("自媒体".equals(name)) {
                articleChannels.put("client", channel);
            } else if ("用车".equals(name)) {
                articleChannels.put("drivers", channel);
            }
        }
    }

    /**
     * 跳转到论坛
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    private static boolean toBBSActivity(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String noHead = "";
        if (url.startsWith("http://")) {
            noHead = url.substring(7);
        } else if (url.startsWith("https://")) {
            noHead = url.substring(8);
        } else {
            return false;
        }

        String id;
        if (noHead.startsWith("bbs.dalbelia.com.cn/forum-")
                || noHead.startsWith("t-bbs.dalbelia.com.cn/forum-")) {
            // bbs fid
            id = subIdAfterDash(noHead);
            // subIdAfterDash takes the text after the last '-'. For example, forum-123.html gives
            // 123, which is then opened as the forum id.
            if (TextUtils.isDigitsOnly(id)) {
                BbsUITools.startForumActivity(activity, id, "", false, 0, 0);
                return true;
            }
        } else if (noHead.startsWith("bbs.dalbelia.com.cn/topic-")
                || noHead.startsWith("t-bbs.dalbelia.com.cn/topic-")) {
            // bbs topic id
            id = subIdAfterDash(noHead);
            if (TextUtils.isDigitsOnly(id)) {
                BbsUITools.startPostActivity(activity, id);
                return true;
            }
        } else if (noHead.startsWith("bbs.dalbelia.com.cn/post-")
                || noHead.startsWith("t-bbs.dalbelia.com.cn/post-")) {
            //bbs reply id
            String idWithReplyId = subIdAfterDash(noHead);
            // Reply links carry topic_reply after the dash; for post-789_10.html the text is
            // 789_10 and only 789 is used, so the topic opens rather than the reply.
            String[] idAfterSplit = idWithReplyId.split("_");
            id = idAfterSplit[0];
            if (TextUtils.isDigitsOnly(id)) {
                BbsUITools.startPostActivity(activity, id);
                return true;
            }
        } else if (noHead.startsWith("bbs.dalbelia.com.cn/officialclub-")
                || noHead.startsWith("t-bbs.dalbelia.com.cn/officialclub-")) {
            // gfclubId params is '2028' for format '**-**-**-*2028*.**'
            String gfClubIdParam = subIdAfterDash(noHead);
            if (TextUtils.isDigitsOnly(gfClubIdParam)) {
                // The club id still has to be resolved to a forum id over the network, so true is
                // returned right away and the screen opens later from the HTTP callback.
                getForumIdByGfClubId(activity, gfClubIdParam);
                return true;
            }
        } else if(noHead.startsWith("bbs.dalbelia.com.cn/plugin/vip/toApply.do")
                || noHead.startsWith("t-bbs.dalbelia.com.cn/plugin/vip/toApply.do")) {
            // The vip apply page opens the approval screen whatever its query parameters are.
            IntentUtils.startActivity(activity, CarOwnerApproveNewActivity.class, null);
            return true;
        }

        return false;
    }

    /**
     * 跳转到汇车
     *
     * @param activity 上下文
     * @param url      要跳转到的H5,需要app处理跳转,需带上"http"/"https"
     * @return 跳转成功返回true, 否则返回false
     */
    private static boolean toCarActivity(Activity activity, String url) {
        String noHead = "";
        if (url.startsWith("http://")) {
            noHead = url.substring(7);
        } else if (url.startsWith("https://")) {
            noHead = url.substring(8);
        } else {
            return false;
        }

        String id = "";
        // The order of these branches matters: "/sg" and "/market/" must be tested before "/m",
        // because "/market/" also starts with "/m", and the bare "/" dealer case must come last.
        if (noHead.startsWith("price.dalbelia.com.cn/sg")) { // price.dalbelia.com.cn/sg2756/ 车系
            // For price.host/sg2756/ the head and tail are removed, leaving 2756 as the series id.
            id = subIdString(noHead, "price.dalbelia.com.cn/sg", "/");
            if (TextUtils.isDigitsOnly(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                IntentUtils.startActivity(activity, CarSerialActivity.class, bundle);
                return true;
            }
        } else if (noHead.startsWith("price.dalbelia.com.cn/market/")) { //price.dalbelia.com.cn/market/12-123456.html 促销
            id = subIdString(noHead, "price.dalbelia.com.cn/market/", ".html");
            if (!TextUtils.isEmpty(id)) {
                // A promotion id such as 12-123456 yields 123456 as the dealer id; without a dash
                // the whole id is used. This branch only checks that the id is non-empty, not that
                // it is numeric.
                String[] idSplit = id.split("-");
                String dealerId = "";
                if (idSplit.length >= 2) {
                    dealerId = idSplit[1];
                } else {
                    dealerId = id;
                }
                PriceDownDetailActivity.startActicity(activity, 1, null, dealerId, null);
                return true;
            }
        } else if (noHead.startsWith("price.dalbelia.com.cn/m")) { // price.dalbelia.com.cn/m1242/ 车型报价
            id = subIdString(noHead, "price.dalbelia.com.cn/m", "/");
            if (TextUtils.isDigitsOnly(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                IntentUtils.startActivity(activity, CarModelActivity.class, bundle);
                return true;
            }
        } else if (noHead.startsWith("price.dalbelia.com.cn/")) {// price.dalbelia.com.cn/30022/ 经销商
            // Any other first path segment is treated as a dealer id, but it only opens if it is
            // non-empty and numeric; for example, price.host/30022/ gives dealer id 30022.
            id = subIdString(noHead, "price.dalbelia.com.cn/", "/");
            if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("dealerId", id);
                IntentUtils.startActivity(activity, CarModelDealerActivity.class, bundle);
                return true;
            }
        }

        return false;
    }

    /**
     * 截取字符串
     * @param url 被截取的url
     * @param head url去除掉头
     * @param tail url去除掉尾
     * @return 去除头和尾的id
     */
    private static String subIdString(String url, String head, String tail) {
        String id = "";
        if (TextUtils.isEmpty(url)) {
            return id;
        }
        // String.replace removes every occurrence of head and tail, not just the ends, so sg12/34/
        // would become 1234. Query strings are kept and then fail the digit checks used by
        // callers.
        id = url.replace(head, "");
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        id = id.replace(tail, "");
        return id;
    }

    private static String subIdAfterDash(String noHead) {
        // The id is taken from after the last '-' up to the last '.'. When there is no extension,
        // the last '.' falls in the host, before the dash, and everything after the dash is kept.
        // For example, club-1-2-2028.html gives 2028.
        int start = noHead.lastIndexOf("-") + 1;
        int end = noHead.lastIndexOf(".");
        return end < start ? noHead.substring(start) : noHead.substring(start, end);
    }

    /**
     * 通过官方车会id获取论坛id
     * @param gfClubId 官方车会id
     */
    private static void getForumIdByGfClubId(final Activity activity, final String gfClubId) {
        // With no network, the user sees a toast and no request is made, even though the caller
        // has already returned true.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity, "网络异常", 0);
            return;
        }
        // The dialog shown here is hidden in both onFailure and onResponse, so each request that
        // is started closes it once.
        if (mIProgressDialog != null) {
            mIProgressDialog.onShow();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("gfClubId", String.valueOf(gfClubId));
        HttpManager.getInstance().asyncRequest(Urls.GET_FORUM_ID_BY_GF_CLUB_ID, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background parsing is done; onResponse reads the raw body from response
                // instead of obj.
                return null;
            }

            @Override
            public void onFailure(int errCode, Exception execption) {
                if (mIProgressDialog != null) {
                    mIProgressDialog.onHide();
                }
                ToastUtils.exceptionToast(activity, execption);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                if (null != mIProgressDialog) {
                    mIProgressDialog.onHide();
                }
                try {
                    JSONObject jo = new JSONObject(response.getResponse());
                    // The fields code and message are required: if either is missing, getString or
                    // getInt throws, and the JSONException is only logged, so nothing opens and no
                    // message is shown. forumId is optional and defaults to 0.
                    int code = jo.getInt("code");
                    String message = jo.getString("message");
                    int forumId = jo.optInt("forumId");
                    // Only code 0 opens the club home screen, with the club id as an int and the
                    // forum id as a string. Any other code shows the server's message.
                    if (code == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("gfClubId", Integer.parseInt(gfClubId));
                        bundle.putString("forumId", String.valueOf(forumId));
                        BbsUITools.startActivity(activity, OfficialCarClubHomeActivity.class, bundle);
                    } else {
                        ToastUtils.show(activity, message, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GET_FORUM_ID_BY_GF_CLUB_ID, null, params);
    }

    /**
     * Replaces the shared dialog callback used by all later club lookups; passing null turns the
     * dialog off.
     */
    public static void setiProgressDialog(SystemMessageActivity.IProgressDialog iProgressDialog) {
        mIProgressDialog = iProgressDialog;
    }
}
