/*
 * Routes link strings to the right destination: registered app URIs open mapped activities, and
 * known site links are rewritten into app URIs. Other links go to a fullscreen web screen, the
 * system viewer, another installed app or a phone-call confirmation dialog. A static map, filled
 * by init and addProtocols, pairs each URI key (scheme, name and trailing slash) with a display
 * name and a target activity, and every lookup reaches it through parseURIKey. skipByUrl tries
 * skip2AppActivity first, then the three-argument dispatchByUrl, which normalises hosts and calls
 * the four-argument version that holds the decision chain. Registered URIs end in getIntent, which
 * packs the id, protocol name, query pairs and counter id into the extras.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.bbs.browser.module.model.PullScreenWebView;
import cn.com.fentara.android.bbs.common.activity.PullScreenWebViewActivity;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AppUriJumpUtils {
    //专属跳转路径
    public static final String URI_URL = "uri_url";
    private static Map<String, URIInfo> uriMap;
    /**
     * Prefix for the app URIs that skip2AppActivity and the three-argument dispatchByUrl build.
     * These reach an activity only when init got the matching schema or addProtocols registered
     * such keys.
     */
    public static final String PCAUTOBROWSER = "pcautobrowser://";
    /**
     * URI名称=用于pageFlow统计
     */
    public static final String URI_NAME = "uriProtoName";

    /**
     * URI参数=活动ID，或 文章ＩＤ，或魔方计数ＩＤ
     */
    public static final String URI_ID = "id";

    /**
     * Extra key under which getIntent stores the counter id, which is 0 when the link came with
     * query parameters.
     */
    public static final String URI_COUNTID = "counterId";

    /**
     * Extra key for the MJsonObject that parseUriParam builds from the query string; getIntent
     * adds it only when that object is not null.
     */
    public static final String URI_JSON = "jsonobject";
    public static final String SERIAL = "serial";
    /**
     * 前贴子列表
     */
    public static final String BBS_POSTS_LIST = "bbs-topics";
    /**
     * 帖子详情
     */
    public static final String BBS_POSTS = "bbs-topic";
    /**
     * 参数配置
     */
    public static final String SERIAL_PARAMS = "serial-list-pk2";
    /**
     * 资讯
     */
    public static final String ARTICLE = "information-article";
    /**
     * 车主评论列表
     */
    public static final String CAROWNER_COMMENT = "serial-carowner-commenlist";
    /**
     * 口碑
     */
    public static final String HJ_ARTICLE = "hj-article";
    /**
     * 视频
     */
    public static final String INFORMATION_VEDIO = "information-vedio";
    /**
     * 发布帖子
     */
    public static final String BBS_EVENT_POST = "bbs-post";

    public static final String SERIALOUTLINE = "serialOutline";
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    /**
     * 询底价
     */
    public static final String QUERY_PRICE = "auto-ask-price";
    /**
     * 相册
     */
    public static final String ALBUM_PHOTO = "auto-album-photo";
    /**
     * 网页登陆拦截
     */
    public static final String WEBVIEW_LOGIN1 = "pcaction://user-login/?callback=";
    /**
     * Live活动
     */
    public static final String LIVE_ARTICLE = "live-article";
    /**
     * 活动
     */
    public static final String ACTIVE = "dalbelia-push-active";
    /**
     * 视频源选择
     */
    public static final String VIDEO_SOURCE = "auto-video";

    public static void init(String mSchema) {
        LibEnv.schema = mSchema;

        uriMap = new HashMap<>();
        uriMap.put(mSchema + "://bbs-topics/", new URIInfo("帖子列表", BbsPostsListActivity.class));
        uriMap.put(mSchema + "://bbs-topic/", new URIInfo("帖子内容", PostsActivity.class));
        uriMap.put(mSchema + "://dalbelia-push-active/", new URIInfo("活动", PullScreenWebViewActivity.class));
    }

    /**
     * 添加键值对
     */
    public static void addProtocols(Map<String, URIInfo> classinfos) {
        // Creates the map lazily so this can run before init, though a later init discards it.
        // putAll lets an entry passed here replace an existing entry with the same key.
        if (uriMap == null) {
            uriMap=new HashMap<>();
        }
        uriMap.putAll(classinfos);
    }


    /**
     * 分发普通WebView上面的所有地址、包括Json对象和地址
     */
    public static boolean dispatchByUrl(Activity activity, WebView webview, String url) {
        // Pattern.matches needs the whole string to match, so only bare article pages without
        // query or fragment qualify. The id is the text between the last slash and the last dot,
        // e.g. ".../news/2001/12345.html" gives "12345", which is re-dispatched as an article URI
        // with no WebView.
        if (Pattern.matches("(http[s]?:\\/\\/)(www)(\\.pcauto\\.com\\.cn\\/)([a-z]+?)(\\/)(\\d+)(\\/)(\\d+)(\\.html)", url)) {
            return dispatchByUrl(activity, null, PCAUTOBROWSER + ARTICLE + "/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")));
        }
        url = url.replace("//price.dalbelia.com.cn/sg", "//m.dalbelia.com.cn/auto/sg")
                .replace("//price.dalbelia.com.cn/comment/sg", "//m.dalbelia.com.cn/auto/comment/sg")
                .replace("//dalbelia.pcvideo.com.cn/video-", "//m.dalbelia.pcvideo.com.cn/v_")
                .replace("//hj.dalbelia.com.cn/article/", "//m.dalbelia.com.cn/hj/article/")
                .replace("//bbs.dalbelia.com.cn/officialclub-", "//m.dalbelia.com.cn/bbs/officialclub-");
        // Links in these mobile paths are dispatched with a null WebView, so the four-argument
        // method opens web links in the fullscreen web screen. Without this, it would return false
        // and leave the calling WebView to load them; all other links keep the WebView.
        if (!url.contains("m.dalbelia.com.cn/auto/sg") && !url.contains("m.dalbelia.com.cn/x")
                && !url.contains("m.dalbelia.com.cn/auto/sg") && !url.contains("m.dalbelia.com.cn/auto/comment/sg")
                && !url.contains("m.dalbelia.pcvideo.com.cn/v") && !url.contains("m.dalbelia.com.cn/bbs/officialclub-")
                && !url.contains("m.dalbelia.com.cn/hj/article")) {
            return dispatchByUrl(activity, webview, url, 0);
        } else {
            return dispatchByUrl(activity, null, url, 0);
        }
    }

    /**
     * dispatch接口，各种dispatch方法的实现。
     */
    public static boolean dispatchByUrl(Activity activity, WebView webview, String url, int counterId) {
        // A null or empty link is reported as unhandled so the caller can fall back.
        if (null == url || "".equals(url))
            return false;
        // This lookup reads uriMap without a null check, so init or addProtocols must have run
        // before any dispatch.
        AppUriJumpUtils.getURIName(url);
        // The login intercept applies only to links that came with a WebView. The login activity
        // is started for result with request code 200, and the link counts as handled even when no
        // login class is registered.
        if (webview != null && url.contains("pcaction://user-login/?callback=")) {
            Class loginClass = ClassConfig.classMap.get("LoginActivity");
            if (loginClass != null) {
                Bundle bundle = new Bundle();
                bundle.putString("callback", "?callback=");
                IntentUtils.startActivityForResult(activity, loginClass, bundle, 200);
            }
            return true;
        } else {
            // The configuration screen reads "id" and the owner comment list reads the LibConfig
            // serial key, so "serialId" in such links is renamed before the registered-URI checks
            // parse the query.
            if (url.contains(SERIAL_PARAMS)) {
                url = url.replace("serialId", URI_ID);
            } else if (url.contains(CAROWNER_COMMENT)) {
                url = url.replace("serialId", LibConfig.KEY_CAR_SERIAL_ID);
            }
            // Registered URIs with a query string get their pairs as an MJsonObject and counter id
            // 0; without a query the caller's counter id is passed through. Both paths test hasURI
            // first, so getIntent's map lookup finds an entry.
            if (AppUriJumpUtils.hasURI(url) && url.indexOf("?") > -1) {
                AppUriJumpUtils.gotoURI(url, activity, AppUriJumpUtils.parseUriParam(url));
                return true;
            } else if (AppUriJumpUtils.hasURI(url)) {
                AppUriJumpUtils.gotoURI(url, activity, counterId);
                return true;
            } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".apk")) {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } else if (url.indexOf("pkg") != -1 && AppUtils.isExistApp(activity, getApkPackage(url))) {
                if (!AppUtils.isCurrentAppPackage(activity, getApkPackage(url))) {
                    AppUtils.startApp(activity, getApkPackage(url));
                }
                return true;
            } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.indexOf("pkg") != -1 && !AppUtils.isExistApp(activity, getApkPackage(url))) {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.toLowerCase().indexOf("mopentype=browserdirectlyopen") > -1) {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } else if (url.startsWith("http://") && (url.toLowerCase().indexOf("browser=fullscreen") > -1 || url.toLowerCase().indexOf("browser=commonwebview") > -1)) {
                //全屏的webview
                PullScreenWebView.startFullscreenWebView(activity, PullScreenWebViewActivity.class, url.replace("&browser=commonwebview", "").replace("&browser=fullscreen", ""));
                return true;
            } else if (url.startsWith("https://") && (url.toLowerCase().indexOf("browser=fullscreen") > -1 || url.toLowerCase().indexOf("browser=commonwebview") > -1)) {
                PullScreenWebView.startFullscreenWebView(activity, PullScreenWebViewActivity.class, url.replace("&browser=commonwebview", "").replace("&browser=fullscreen", ""));
                return true;
            } else if (!(url.startsWith("http://") || url.startsWith("https://")) || webview == null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // With no WebView, any remaining http or https link opens in the fullscreen
                    // web screen with the caller's counter id, so such links return true here or
                    // in an earlier branch.
                    PullScreenWebView.startFullscreenWebView(activity, PullScreenWebViewActivity.class, url, counterId);
                    return true;
                } else if (url.startsWith("tel:")) {
                    try {
                        // The number is everything after "tel:". The first Mofang event records
                        // the inquiry before the user answers; the events in the confirm handler
                        // fire only after confirmation.
                        final String number = url.replace("tel:", "");
                        Mofang.onExtEvent(activity, LibConfig.INFORMATION_PHONE_INQUIRY, "event", "", 0, null, null, null);
                        AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setTitle("确认")//设置对话框标题
                                .setMessage("确认拨打电话:" + number + "?")//设置显示的内容
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer and needs the CALL_PHONE permission on Android; the
                                    // annotation silences the lint check for it.
                                    @Override
                                    @SuppressLint("MissingPermission")
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (number != null && !"".equals(number)) {
                                            Mofang.onEvent(activity, "经销商电话", "拨打经销商电话");
                                            Mofang.onExtEvent(activity, LibConfig.INFORMATION_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                            activity.startActivity(intent);
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }

                                }).create();
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            } else {
                return false;

            }
        }

    }

    /**
     * 判断是否存在该URI协议
     */
    public static boolean hasURI(String url) {
        // A null map means nothing has been registered yet, so every link is treated as
        // unregistered.
        if (uriMap != null) {
            return uriMap.containsKey(parseURIKey(url));
        } else {
            return false;
        }
    }

    /**
     * 获取URI协议中的名称
     */
    public static String getURIName(String url) {
        // Returns the registered display name, or null when the link's key has no entry.
        URIInfo info = uriMap.get(parseURIKey(url));
        if (info != null) {
            return info.getName();
        } else {
            return null;
        }
    }

    /**
     * 获取URI协议中的URI名称
     */
    public static String getProtocolName(String url) {
        String protoName = null;
        if (url != null && !"".equals(url)) {
            protoName = parseURIKey(url);
            protoName = protoName.substring(protoName.indexOf("//") + 2, protoName.lastIndexOf("/"));
        }
        return protoName;
    }


    /**
     * 构建跳转到URI对应页面的Intent
     */
    public static Intent getIntent(String url, Context mainActivity, MJsonObject jsonObject, int counterid) {
        // The link's key must be registered, because the target class is read straight from the
        // map entry; callers check hasURI first.
        Intent intent = new Intent();
        intent.setClass(mainActivity, uriMap.get(parseURIKey(url)).getTargetActivity());
        Bundle bundle = new Bundle();
        // Video links carry their id as "vid" with showVideo set to 1; every other target reads
        // "id".
        if (url.contains(INFORMATION_VEDIO)) {
            bundle.putString("vid", parseURIID(url));
            bundle.putInt("showVideo", 1);
        } else {
            bundle.putString("id", parseURIID(url));
        }
        bundle.putString(URI_NAME, getProtocolName(url));
        // 处理多参数情况
        if (!TextUtils.isEmpty(url)) {
            // Each query pair is copied as a string extra after the fixed ones, so a query key
            // such as "id" replaces the id taken from the path. Pairs without a value are skipped
            // here, unlike parseUriParam, which stores them as empty strings.
            String[] keyValue = url.split("\\?");
            if (keyValue != null && keyValue.length > 1) {
                String params = keyValue[1];
                if (!TextUtils.isEmpty(params) && !params.trim().equals("")) {
                    String[] str = params.split("&");
                    for (String string : str) {
                        String[] kvstr = string.split("=");
                        if (kvstr.length > 1)
                            bundle.putString(kvstr[0], kvstr[1]);
                    }
                }
            }
        }
        bundle.putInt(URI_COUNTID, counterid);
        if (jsonObject != null)
            bundle.putParcelable(URI_JSON, jsonObject);
        intent.putExtras(bundle);
        intent.putExtra("pushMessage", true);
        return intent;
    }

    /**
     * 跳转到URI对应的页面
     */

    private static void gotoURI(String url, Activity mainActivity, int counterid) {
        IntentUtils.startActivity(mainActivity, getIntent(url, mainActivity, null, counterid));
    }

    /**
     * 带参数跳转到URI对应的页面
     */
    private static void gotoURI(String url, Activity mainActivity, MJsonObject jsonObject) {
        IntentUtils.startActivity(mainActivity, getIntent(url, mainActivity, jsonObject, 0));
    }

    /**
     * 解析URI中?后面的键值对参数
     * url:pcautobrowser://information-article/?id=11
     */
    public static MJsonObject parseUriParam(String url) {
        // Everything after the first "?" is parsed; with no "?", indexOf gives -1, so the whole
        // link is used.
        String p = url.substring(url.indexOf("?") + 1, url.length());
        MJsonObject json = null;
        if (p != null && !"".equals(p)) {
            // For several pairs, a key without "=" or with an empty value maps to "", and only the
            // first two parts of "a=b=c" are kept. Example: "id=11&tab" yields id "11" and tab "".
            if (p.indexOf("&") > -1) {
                String[] params = p.split("&");
                if (params != null && params.length > 0) {
                    json = new MJsonObject();
                    for (int i = 0; i < params.length; i++) {
                        String[] keypair = params[i].split("=");
                        if (keypair.length >= 2) {
                            json.put(keypair[0], keypair[1]);
                        } else {
                            json.put(keypair[0], "");
                        }
                    }
                }
            } else {
                // A single segment without "=" yields null rather than an empty object, so
                // getIntent then adds no json extra.
                if (p.indexOf("=") > -1) {
                    json = new MJsonObject();
                    String[] keypair = p.split("=");
                    if (keypair.length >= 2) {
                        json.put(keypair[0], keypair[1]);
                    } else {
                        json.put(keypair[0], "");
                    }
                }
            }
        }
        return json;
    }

    /**
     * 取出URI的协议部分（到最后一个/为止）
     * url:pcautobrowser://information-article/?id=11
     */
    private static String parseURIKey(String url) {
        if (url == null || "".equals(url))
            return "";
        String key = "";
        if (url.indexOf("?") > -1) {
            //pcautobrowser://information-article/?id=11
            String[] str = url.split("\\?");
            key = str[0].substring(0, str[0].lastIndexOf("/") + 1);
        } else {
            key = url.substring(0, url.lastIndexOf("/") + 1);
        }
        return key;
    }

    /**
     * 解析URI中的ID部分
     */
    private static String parseURIID(String url) {
        if (url.indexOf("/?") > -1) {
            return url.substring(url.lastIndexOf("=") + 1);
        } else if (url.indexOf("?") > -1) {
            // 处理多参列表，取URL中字符串
            //pcautobrowser://information-article/?id=11
            String[] str = url.split("\\?");
            return str[0].substring(str[0].lastIndexOf("/") + 1);
        } else if (url.indexOf("%") > 0) {
            return url.substring(url.lastIndexOf("/") + 1, url.indexOf("%"));
        } else {
            return url.substring(url.lastIndexOf("/") + 1);
        }
    }

    /**
     * Reads the value of the first query parameter, whatever its key, as a package name:
     * "…?pkg=com.example.app" gives "com.example.app", and with more parameters only the part
     * before the first "&" is read. Exceptions from an absent "?" are caught and leave "".
     */
    public static String getApkPackage(String url) {

        String packageName = "";
        try {
            if (url.indexOf("&") == -1) {
                packageName = url.substring(url.indexOf("?"));
                packageName = packageName.substring(packageName.indexOf("=") + 1);
            } else {
                packageName = url.substring(url.indexOf("?"), url.indexOf("&"));
                packageName = packageName.substring(packageName.indexOf("=") + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }


    public static void skipByUrl(Activity mainActivity, String url) {
        if (skip2AppActivity(mainActivity, url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        if (url.contains("club.dalbelia.com.cn")) {
            url += (url.contains("?") ? "&" : "?") + "nohttps=1";
            if (url.startsWith("https://")) {
                url = url.replace("https://", "http://");
            }
        }
        if (!dispatchByUrl(mainActivity, null, url)) {
            Uri uri = Uri.parse(url);
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * @return true表示成功跳转到App内的页面
     */
    private static boolean skip2AppActivity(Activity mainActivity, String url) {

        // Matching works on the link with its scheme removed; links that are not http or https are
        // never mapped here.
        if (!TextUtils.isEmpty(url)) {
            String substr = "";
            if (url.startsWith("http://")) {
                substr = url.substring(7);
            } else if (url.startsWith("https://")) {
                substr = url.substring(8);
            } else {
                return false;
            }

            // 跳转到论坛
            if (substr.startsWith("bbs.dalbelia.com.cn/forum-")) {
                String id = subIdString(substr, "bbs.dalbelia.com.cn/forum-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS_LIST + "/" + id);
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/bbs/forum-")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/bbs/forum-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS_LIST + "/" + id);
                }
            }

            // 跳转到帖子
            if (substr.startsWith("bbs.dalbelia.com.cn/topic-")) {
                String id = subIdString(substr, "bbs.dalbelia.com.cn/topic-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS + "/" + id);
                }
            } else if (substr.startsWith("t-bbs.dalbelia.com.cn/topic-")) {
                String id = subIdString(substr, "t-bbs.dalbelia.com.cn/topic-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS + "/" + id);
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/bbs/topic-")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/bbs/topic-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS + "/" + id);
                }
            } else if (substr.startsWith("t_m.dalbelia.com.cn/bbs/topic-")) {
                String id = subIdString(substr, "t_m.dalbelia.com.cn/bbs/topic-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + BBS_POSTS + "/" + id);
                }
            }
            // Forum and post links are mapped in every build; the site patterns below apply only
            // when LibEnv.isDalbelia is set.
            if (!LibEnv.isDalbelia) {

                return false;
            }
            // 参数配置
            if (substr.startsWith("price.dalbelia.com.cn/sg") && substr.endsWith("/config.html")) {
                String id = subIdString(substr, "price.dalbelia.com.cn/sg", "/config.html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + SERIAL_PARAMS + "/?serialId=" + id + "&isFromCarSeries=1");
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/auto/sg") && substr.endsWith("/config.html")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/auto/sg", "/config.html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + SERIAL_PARAMS + "/?serialId=" + id + "&isFromCarSeries=1");
                }
            }


            //跳转到文章
            if (Pattern.matches("(http[s]?:\\/\\/)(www)(\\.pcauto\\.com\\.cn\\/)([a-z]+?)(\\/)(\\d+)(\\/)(\\d+)(\\.html)", url)) {
                return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + ARTICLE + "/" + url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")));
            } else if (substr.startsWith("m.dalbelia.com.cn/x/")) {
                // For "m.dalbelia.com.cn/x/news/456.html", the remainder "news/456" splits on "/"
                // and the second part "456" is used; a remainder without a slash is used whole.
                String id = subIdString(substr, "m.dalbelia.com.cn/x/", ".html");
                String[] strArray = id.split("/");
                if (strArray.length > 1) {
                    id = strArray[1];
                }
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + ARTICLE + "/" + id);
                }
            }


            // 车系首页
            if (substr.startsWith("price.dalbelia.com.cn/sg") && substr.endsWith("/")) {
                String id = subIdString(substr, "price.dalbelia.com.cn/sg", "/");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + SERIALOUTLINE + "/" + id);
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/auto/sg") && substr.endsWith("/")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/auto/sg", "/");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + SERIALOUTLINE + "/" + id);
                }
            }

            // 车主评论
            if (substr.startsWith("price.dalbelia.com.cn/comment/sg")) {
                String id = subIdString(substr, "price.dalbelia.com.cn/comment/sg", "/");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + CAROWNER_COMMENT + "/?serialId=" + id);
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/auto/comment/sg")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/auto/comment/sg", "/");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + CAROWNER_COMMENT + "/?serialId=" + id);
                }
            }

            // 视频
            if (substr.startsWith("dalbelia.pcvideo.com.cn/video-")) {
                String id = subIdString(substr, "dalbelia.pcvideo.com.cn/video-", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + INFORMATION_VEDIO + "/" + id);
                }
            } else if (substr.startsWith("m.dalbelia.pcvideo.com.cn/v_")) {
                String id = subIdString(substr, "m.dalbelia.pcvideo.com.cn/v_", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + INFORMATION_VEDIO + "/" + id);
                }
            }

            // 口碑文章
            if (substr.startsWith("hj.dalbelia.com.cn/article/")) {
                String id = subIdString(substr, "hj.dalbelia.com.cn/article/", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + HJ_ARTICLE + "/?articleId=" + id);
                }
            } else if (substr.startsWith("m.dalbelia.com.cn/hj/article/")) {
                String id = subIdString(substr, "m.dalbelia.com.cn/hj/article/", ".html");
                if (TextUtils.isDigitsOnly(id)) {
                    return dispatchByUrl(mainActivity, null, PCAUTOBROWSER + HJ_ARTICLE + "/?articleId=" + id);
                }
            }
            // Official club pages are passed on without their scheme and the dispatch result is
            // returned as is; on false, skipByUrl goes on with its own dispatch.
            if (substr.startsWith("bbs.dalbelia.com.cn/officialclub") || substr.startsWith("m.dalbelia.com.cn/bbs/officialclub")) {
                return dispatchByUrl(mainActivity, null, substr);
            }
            return false;
        }
        return false;
    }


    /**
     * Removes every occurrence of both strings rather than just a prefix and a suffix, so text
     * before the start or after the end stays in the result. The callers' isDigitsOnly checks then
     * reject such leftovers; empty input gives "".
     */
    private static String subIdString(String s, String startStr, String endStr) {
        if (!TextUtils.isEmpty(s)) {
            s = s.replace(startStr, "");
            if (!TextUtils.isEmpty(s)) {
                s = s.replace(endStr, "");
                return s;
            }
        }
        return "";
    }

    /**
     * Registration entry pairing a display name, returned by getURIName, with the activity class
     * that getIntent launches.
     */
    public static class URIInfo {
        private String name;
        private Class targetActivity;

        public URIInfo(String name, Class targetActivity) {
            this.name = name;
            this.targetActivity = targetActivity;
        }

        public String getName() {
            return name;
        }

        public Class getTargetActivity() {
            return targetActivity;
        }

    }


}
