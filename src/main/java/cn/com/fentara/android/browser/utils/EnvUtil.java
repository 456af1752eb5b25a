/*
 * Rewrites and picks server addresses for production, test and develop environments. Two switches,
 * isDevelop and isTest, are read from manifest meta-data when the class loads, and init may
 * overwrite them at app start. Both the static block and init copy the switches to LibEnv and
 * choose the session-id cookie and parameter names from them. getTargetUrl finds which known
 * production prefix a URL contains and passes a type code to replaceUrl, which swaps that prefix
 * for its test or develop form. The fixed-address getters return one of three constants directly.
 * Every rewrite reads the switches at call time, so results follow the latest init.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.common.config.Env;

/**
 * All members are static, so the switches and session-id names are process-wide and shared by
 * every caller.
 */
public class EnvUtil {
    /**
     * Read from the manifest meta-data when the class is first loaded, so FentaraBrowser.context
     * must already be set by then. If it is not, class initialisation fails and every later use of
     * EnvUtil fails too. A missing key yields false.
     */
    public static boolean isDevelop = getConfigBoolean("isDevelop");// 是否是开发环境
    /**
     * Read independently of isDevelop, so the meta-data may turn both on. Cases that branch on
     * isDevelop first then use the develop address, while cases that look only at isTest still
     * apply the test one.
     */
    public static boolean isTest = getConfigBoolean("isTest");// 是否是测试环境

    static {
        // Relies on the two initialisers above having already run, since static initialisation
        // follows textual order.
        LibEnv.isTest = isTest;
        LibEnv.isDevelop = isDevelop;
        // Either non-production switch selects the session-id names ending in 1. init repeats this
        // same choice, so the two places must be changed together.
        if (isDevelop || isTest) {
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id1=";
            COMMON_SESSION_ID_IN_PARAMS = "common_session_id1";
        } else {
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id=";
            COMMON_SESSION_ID_IN_PARAMS = "common_session_id";
        }
    }
    public static boolean isPrd() {
        return true;
    }
    /**
     * Has no initialiser, so the value the static block assigns stays. An initialiser here would
     * run after that block, in textual order, and replace it.
     */
    public static String COMMON_SESSION_ID_IN_COOKIE;
    public static String COMMON_SESSION_ID_IN_PARAMS;
    /**
     * FENGTUAN_LOTTERY and its test form differ only in scheme; getTargetUrl checks the lottery
     * address before FENGTUAN.
     */
    public static final String FENGTUAN_LOTTERY = "https://www1.carportal.example/app/202003/fengtuan/live_modal/index.html";
    public static final String FENGTUAN_LOTTERY_TEST = "http://www1.carportal.example/app/202003/fengtuan/live_modal/index.html";
    public static final String FENGTUAN = "https://fengtuan.carportal.example";
    public static final String FENGTUAN_TEST = "https://fengtuan2.carportal.example";
    public static final String FENGTUAN_DEV = "https://dev-qdcore.carportal.example";
    // 生产环境(发版)和预发布环境
    public static final String DALBELIA = "https://www.carportal.example/";
    public static final String CMT = "https://cmt.carportal.example/";
    public static final String UPC = "https://upc.carportal.example/";
    /**
     * Begins with PASSPORT3, so such URLs also match PASSPORT3. getTargetUrl tests this constant
     * first and routes them to PASSPORT3_HTTPS_CONSTANT.
     */
    public static final String PASSPORT3_HTTPS = "https://passport3.carportal.example/passport3";
    public static final String PASSPORT3 = "https://passport3.carportal.example/";
    public static final String MY = "https://my.carportal.example/";
    public static final String MROBOT = "https://mrobot.techportal.example/";
    public static final String MROBOT_TEST = "https://t-mrobot.techportal.example/";
    /**
     * CAPTCHA uses https and IMG_CAPTCHA uses http, so neither string contains the other and their
     * checks in getTargetUrl do not overlap.
     */
    public static final String CAPTCHA = "https://captcha.carportal.example/captcha/v.jpg";
    public static final String IMG_CAPTCHA = "http://captcha.carportal.example/";
    public static final String BIP = "https://bip.carportal.example/";
    public static final String BBS = "https://bbs.carportal.example/";
    public static final String CLUB = "https://club.carportal.example/";
    public static final String PASSPORT2 = "https://passport2.carportal.example/passport2";
    public static final String MDATA = "https://mdata.carportal.example/";
    public static final String MROBOT_DALBELIA = "https://mrobot.carportal.example/";
    public static final String MOBILE_WEB = "https://m.carportal.example/";
    public static final String HJ = "https://hj.carportal.example";
    public static final String PRICE = "https://price.carportal.example";
    public static final String VIDEO = "https://car.videoportal.example/";
    public static final String CHAT = "https://chat.carportal.example/";
    public static final String TECHNICIANANSWER = "http://qaportal.example";
    public static final String UPLOAD_GUIDE_CHOICE = "https://rs.carportal.example/aiauto/autoapp/tag/user_choose.do";
    public static final String TCLIVE = "https://autolive.videoportal.example/";

    // 测试(预发)环境
    public static final String CMT_TEST = "https://t-cmt.carportal.example/";
    public static final String UPC_TEST = "https://t-upc.carportal.example/";
    public static final String PASSPORT3_TEST = "https://t-passport3.carportal.example/";
    public static final String PASSPORT3_HTTPS_TEST = "https://t-passport3.carportal.example/passport3";// app 走https
    public static final String MY_TEST = "https://t-my.carportal.example/";
    public static final String CAPTCHA_TEST = "http://t-captcha.carportal.example/captcha/v.jpg";
    public static final String IMG_CAPTCHA_TEST = "http://t-captcha.carportal.example/";
    public static final String BIP_TEST = "https://t-bip.carportal.example/";
    public static final String BBS_TEST = "https://t-bbs.carportal.example/";
    public static final String CLUB_TEST = "https://t-club.carportal.example/";
    public static final String MDATA_TEST = "https://t-mdata.carportal.example:8002/";
    public static final String MOBILE_WEB_TEST = "https://t-m.carportal.example/";
    public static final String HJ_TEST = "https://t-hj.carportal.example";
    public static final String PRICE_TEST = "https://t-price.carportal.example";
    public static final String VIDEO_TEST = "http://t-car.videoportal.example/";
    public static final String CHAT_TEST = "https://t-chat.carportal.example/";
    public static final String TECHNICIANANSWER_TEST = "http://test.qaportal.example";
    public static final String TCLIVE_TEST = "http://vcar.carportal.example/autolive/";
    public static final String UPLOAD_GUIDE_CHOICE_TEST = "https://rstest.carportal.example/aiauto/autoapp/tag/user_choose.do";
    // 开发环境
    public static final String AD_DEV = "https://dev40.carportal.example/v3/ad_py";
    public static final String UPC_DEV = "https://dev2.carportal.example:9192/uploadcenter/";
    public static final String PASSPORT3_DEV = "https://dev30.carportal.example/";
    public static final String PASSPORT3_HTTPS_DEV = "https://dev30.carportal.example/passport3";
    public static final String MY_DEV = "https://v22.carportal.example/";
    public static final String MROBOT_DEV = "https://dev40.techportal.example/";
    public static final String CAPTCHA_DEV = "http://v46.carportal.example:81/captcha/v.jpg";
    public static final String IMG_CAPTCHA_DEV = "http://v46.carportal.example:81/";
    /**
     * Equal to BIP, so the develop rewrite of BIP leaves URLs as they are. MDATA_DEV equals MDATA
     * in the same way.
     */
    public static final String BIP_DEV = "https://bip.carportal.example/";
    public static final String BBS_DEV = "https://v87.carportal.example:82/";
    /**
     * Same value as PASSPORT2_DEV, so test and develop both rewrite PASSPORT2 to one address.
     */
    public static final String PASSPORT2_TEST = "https://dev1.carportal.example/passport2";
    public static final String PASSPORT2_DEV = "https://dev1.carportal.example/passport2";
    public static final String MDATA_DEV = "https://mdata.carportal.example/";
    public static final String MROBOT_DALBELIA_DEV = "https://dev40.carportal.example/";
    public static final String MOBILE_WEB_DEV = "https://dev43.carportal.example:83/";
    public static final String HJ_DEV = "https://dev53.carportal.example:8002";

    /**
     * AD begins with MROBOT_DALBELIA. getTargetUrl therefore has to check the two in a deliberate
     * order.
     */
    public static final String AD = "https://mrobot.carportal.example/xsp/s/auto/info/ad_py.xsp?dataType=ivy";
    public static final String AD_TEST = "https://t-mrobot.carportal.example/xsp/s/auto/info/ad_py.xsp?dataType=ivy";
    public static final String NEWAD = "https://mrobot.carportal.example/xsp/s/auto/info/ad.xsp";
    public static final String NEWAD_TEST = "https://t-mrobot.carportal.example/xsp/s/auto/info/ad.xsp";
    public static final String NEWAD_DEV = "https://dev40.carportal.example/xsp/s/auto/info/ad.xsp";
    public static final String MROBOT_DALBELIA_TEST = "https://t-mrobot.carportal.example/";

    /**
     * Private type codes that getTargetUrl passes to replaceUrl; outside callers of the public
     * replaceUrl must pass the same integers. A code with no case in the switch leaves the URL
     * unchanged.
     */
    private static final int DALBELIA_CONSTANT = 0;
    private static final int CMT_CONSTANT = 1;
    private static final int UPC_CONSTANT = 2;
    private static final int PASSPORT3_HTTPS_CONSTANT = 3;
    private static final int PASSPORT3_CONSTANT = 4;
    private static final int MY_CONSTANT = 5;
    private static final int MROBOT_CONSTANT = 6;
    private static final int CAPTCHA_CONSTANT = 7;
    private static final int BIP_CONSTANT = 8;
    private static final int BBS_CONSTANT = 9;
    private static final int PASSPORT2_CONSTANT = 10;
    private static final int MDATA_CONSTANT = 11;
    private static final int MROBOT_DALBELIA_CONSTANT = 12;
    private static final int AD_CONSTANT = 13;
    private static final int TASK_LIST = 14;
    private static final int WEB_MOBILE_WEB = 15;
    private static final int HJS = 16;
    private static final int JSDY = 17;
    private static final int IMG_CAPTCHA_CONSTANT = 18;
    private static final int CLUB_URL = 19;
    private static final int VIDEO_URL = 20;
    private static final int PRICE_URL = 21;
    private static final int CHAT_URL = 22;
    private static final int GUIDE_CHOICE = 23;
    private static final int TCLIVE_URL = 24;
    private static final int FENGTUAN_URL = 25;
    private static final int FENGTUAN_LOTTERY_URL = 26;


    public static final String LOGINTASK = "https://task.carportal.example/autoclub/appapi/1.0/infoAppLogin.do";
    public static final String LOGINTASK_TEST = "http://t-task.carportal.example/autoclub/appapi/1.0/infoAppLogin.do";
    public static final String LOGINTASK_DEV = "https://dev38.carportal.example/autoclub/appapi/1.0/infoAppLogin.do";

    public static final String LOGINTASK_NEW = "https://task.carportal.example/autoclub/appapi/1.0/autoAppLogin.do";
    public static final String LOGINTASK_TEST_NEW = "http://t-task.carportal.example/autoclub/appapi/1.0/autoAppLogin.do";
    public static final String LOGINTASK_DEV_NEW = "http://dev38.carportal.example/autoclub/appapi/1.0/autoAppLogin.do";


    public static final String DOTASK = "https://task.carportal.example/autoclub/appapi/1.0/doTask.do";
    public static final String DOTASK_TEST = "http://t-task.carportal.example/autoclub/appapi/1.0/doTask.do";
    public static final String DOTASK_DEV = "https://dev38.carportal.example/autoclub/appapi/1.0/doTask.do";
    /**
     * The production address already carries a query string, unlike its test and develop forms.
     */
    public static final String TASKREWARD = "http://task.carportal.example/autoclub/appapi/1.0/receive.do?nohttps=1";

    public static final String TASKREWARD_TEST = "http://t-task.carportal.example/autoclub/appapi/1.0/receive.do";
    public static final String TASKREWARD_DEV = "https://dev38.carportal.example/autoclub/appapi/1.0/receive.do";


    public static final String UPADDRESS = "https://my.carportal.example/appapi/userInfo/saveAddress.do";

    public static final String UPADDRESS_TEST = "https://t-my.carportal.example/appapi/userInfo/saveAddress.do";

    /**
     * Swaps one production prefix inside url for its develop or test form, with type choosing
     * which prefix. Most cases check isDevelop first, so when both switches are on the develop
     * address wins; with neither on, url comes back unchanged. String.replace is literal and
     * replaces every occurrence, so a prefix repeated inside url, as in an embedded redirect, is
     * rewritten each time. A null url throws only when a replacement actually runs. Example: type
     * CMT_CONSTANT in test mode turns CMT + "a" into CMT_TEST + "a".
     */
    public static String replaceUrl(int type, String url) {
        switch (type) {
            case DALBELIA_CONSTANT:
                if (isDevelop) {
                    // Replacing DALBELIA with itself leaves url unchanged in every environment.
                    url = url.replace(DALBELIA, DALBELIA);
                } else {
                    if (isTest) {
                        url = url.replace(DALBELIA, DALBELIA);
                    }
                }
                break;
            case CMT_CONSTANT:
                if (isDevelop) {
                    // No develop CMT address is defined, so develop mode maps to CMT_TEST as well.
                    url = url.replace(CMT, CMT_TEST);
                } else {
                    if (isTest) {
                        url = url.replace(CMT, CMT_TEST);
                    }
                }
                break;
            case UPC_CONSTANT:
                if (isDevelop) {
                    url = url.replace(UPC, UPC_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(UPC, UPC_TEST);
                    }
                }
                break;
            case PASSPORT2_CONSTANT:
                if (isDevelop) {
                    url = url.replace(PASSPORT2, PASSPORT2_DEV);

                } else {
                    if (isTest) {
                        url = url.replace(PASSPORT2, PASSPORT2_TEST);
                    }
                }
                break;
            case PASSPORT3_HTTPS_CONSTANT:
                if (isDevelop) {
                    url = url.replace(PASSPORT3_HTTPS, PASSPORT3_HTTPS_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(PASSPORT3_HTTPS, PASSPORT3_HTTPS_TEST);
                    }
                }
                break;
            case PASSPORT3_CONSTANT:
                if (isDevelop) {
                    url = url.replace(PASSPORT3, PASSPORT3_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(PASSPORT3, PASSPORT3_TEST);
                    }
                }
                break;
            case MY_CONSTANT:
                if (isDevelop) {
                    url = url.replace(MY, MY_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(MY, MY_TEST);
                    }
                }
                break;
            case MROBOT_CONSTANT:
                if (isDevelop) {
                    url = url.replace(MROBOT, MROBOT_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(MROBOT, MROBOT_TEST);
                    }
                }
                break;

            case IMG_CAPTCHA_CONSTANT:
                // No develop address exists for IMG_CAPTCHA, so it is rewritten only in test mode
                // with isDevelop off. With both switches on, the production address stays.
                if (!isDevelop) {
                    if (isTest) {
                        url = url.replace(IMG_CAPTCHA, IMG_CAPTCHA_TEST);
                    }
                }
                break;

            case CAPTCHA_CONSTANT:
                if (isDevelop) {
                    url = url.replace(CAPTCHA, CAPTCHA_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(CAPTCHA, CAPTCHA_TEST);
                    }
                }
                break;
            case BIP_CONSTANT:
                if (isDevelop) {
                    url = url.replace(BIP, BIP_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(BIP, BIP_TEST);
                    }
                }
                break;
            case BBS_CONSTANT:
                if (isDevelop) {
                    url = url.replace(BBS, BBS_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(BBS, BBS_TEST);
                    }
                }
                break;

            case MDATA_CONSTANT:
                if (isDevelop) {
                    url = url.replace(MDATA, MDATA_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(MDATA, MDATA_TEST);
                    }
                }
                break;

            case MROBOT_DALBELIA_CONSTANT:
                if (isDevelop) {
                    url = url.replace(MROBOT_DALBELIA, MROBOT_DALBELIA_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(MROBOT_DALBELIA, MROBOT_DALBELIA_TEST);
                    }
                }
                break;
            // Reached from getTargetUrl only for URLs containing the full AD address, including
            // its query part.
            case AD_CONSTANT:
                if (isDevelop) {
                    url = url.replace(AD, AD_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(AD, AD_TEST);
                    }
                }
                break;
            case WEB_MOBILE_WEB:
                if (isDevelop) {
                    url = url.replace(MOBILE_WEB, MOBILE_WEB_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(MOBILE_WEB, MOBILE_WEB_TEST);
                    }
                }
                break;
            case HJS:
                if (isDevelop) {
                    url = url.replace(HJ, HJ_DEV);
                } else {
                    if (isTest) {
                        url = url.replace(HJ, HJ_TEST);
                    }
                }
                break;

            case JSDY:
                // As with IMG_CAPTCHA, only test mode with isDevelop off rewrites this host.
                if (!isDevelop) {
                    if (isTest) {
                        url = url.replace(TECHNICIANANSWER, TECHNICIANANSWER_TEST);
                    }
                }
                break;
            case CLUB_URL:
                // Only isTest matters here and in the cases below it, so the test address is used
                // even when isDevelop is also on, and develop mode alone changes nothing.
                if (isTest) {
                    url = url.replace(CLUB, CLUB_TEST);
                }
                break;
            case VIDEO_URL:
                if (isTest) {
                    url = url.replace(VIDEO, VIDEO_TEST);
                }
                break;
            case PRICE_URL:
                if (isTest) {
                    url = url.replace(PRICE, PRICE_TEST);
                }
                break;
            case CHAT_URL:
                // Develop and test both map to CHAT_TEST; no develop chat address is defined.
                if (isDevelop) {
                    url = url.replace(CHAT, CHAT_TEST);
                } else {
                    if (isTest) {
                        url = url.replace(CHAT, CHAT_TEST);
                    }
                }
                break;
            case GUIDE_CHOICE:
            if(isTest){
                url = url.replace(UPLOAD_GUIDE_CHOICE,UPLOAD_GUIDE_CHOICE_TEST);
            }
                break;

            case TCLIVE_URL:
            if(isTest){
                url = url.replace(TCLIVE,TCLIVE_TEST);
            }
            break;
            case FENGTUAN_URL:
                if(isTest){
                    url = url.replace(FENGTUAN,FENGTUAN_TEST);
                }
                break;

            case FENGTUAN_LOTTERY_URL:
                if(isTest){
                    url = url.replace(FENGTUAN_LOTTERY,FENGTUAN_LOTTERY_TEST);
                }
                break;
        }
        return url;
    }


    /**
     * Returns url rewritten for the current environment. It tests, in a fixed order, which known
     * production prefix url contains; the first match wins and no later check runs, so a URL
     * holding two known prefixes is rewritten only for the earlier one. Null or empty input is
     * returned as is. Example in test mode: BBS + "topic" misses every earlier check and becomes
     * BBS_TEST + "topic".
     */
    public static String getTargetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Checked first, and the DALBELIA case changes nothing. Any URL containing the main site
        // prefix is therefore returned untouched, even if it also embeds another host.
        if (url.contains(DALBELIA)) {
            return replaceUrl(DALBELIA_CONSTANT, url);
        }

        if (url.contains(CHAT)) {
            return replaceUrl(CHAT_URL, url);
        }

        if (url.contains(CMT)) {
            return replaceUrl(CMT_CONSTANT, url);
        }
        if (url.contains(UPC)) {
            return replaceUrl(UPC_CONSTANT, url);
        }
        if (url.contains(PASSPORT3_HTTPS)) {
            return replaceUrl(PASSPORT3_HTTPS_CONSTANT, url);
        }
        if (url.contains(PASSPORT3)) {
            return replaceUrl(PASSPORT3_CONSTANT, url);
        }
        if (url.contains(MY)) {
            return replaceUrl(MY_CONSTANT, url);
        }
        if (url.contains(MROBOT)) {
            return replaceUrl(MROBOT_CONSTANT, url);
        }

        if (url.contains(IMG_CAPTCHA)) {
            return replaceUrl(IMG_CAPTCHA_CONSTANT, url);
        }
        if (url.contains(CAPTCHA)) {
            return replaceUrl(CAPTCHA_CONSTANT, url);
        }
        if (url.contains(BIP)) {
            return replaceUrl(BIP_CONSTANT, url);
        }
        if (url.contains(BBS)) {
            return replaceUrl(BBS_CONSTANT, url);
        }
        if (url.contains(PASSPORT2)) {
            return replaceUrl(PASSPORT2_CONSTANT, url);
        }
        if (url.contains(MDATA)) {
            return replaceUrl(MDATA_CONSTANT, url);
        }
        // URLs under AD are left to the AD branch below, because in dev AD_DEV lives under another
        // path than MROBOT_DALBELIA_DEV.
        if (url.contains(MROBOT_DALBELIA) && !url.contains(AD)) {
            return replaceUrl(MROBOT_DALBELIA_CONSTANT, url);
        }
        if (url.contains(AD)) {
            return replaceUrl(AD_CONSTANT, url);
        }

        if(url.contains(MOBILE_WEB)){
            return replaceUrl(WEB_MOBILE_WEB,url);
        }

        if (url.contains(HJ)) {
            return replaceUrl(HJS, url);
        }

        if (url.contains(TECHNICIANANSWER)) {
            return replaceUrl(JSDY, url);
        }
        // Matches one full endpoint rather than a host, so other paths on that host stay as they
        // are.
        if(url.contains(UPLOAD_GUIDE_CHOICE)){
            return replaceUrl(GUIDE_CHOICE,url);
        }

        if(url.contains(CLUB)){
            return replaceUrl(CLUB_URL,url);
        }

        if(url.contains(VIDEO)){
            return replaceUrl(VIDEO_URL,url);
        }

        if(url.contains(PRICE)){
            return replaceUrl(PRICE_URL,url);
        }

        if(url.contains(TCLIVE)){
            return replaceUrl(TCLIVE_URL,url);
        }

        if(url.contains(FENGTUAN_LOTTERY)){
            return replaceUrl(FENGTUAN_LOTTERY_URL,url);
        }

        if (url.contains(FENGTUAN)) {
            return replaceUrl(FENGTUAN_URL, url);
        }
        // The hosts below have no constant and are matched by literal prefix. Each returns as soon
        // as it matches and is rewritten in test mode only, so develop mode leaves them untouched.
        if (url.contains("https://ks.carportal.example")) {
            if (isTest) {
                url = url.replace("https://ks.carportal.example", "https://t-ks.carportal.example");
            }
            return url;
        }
        if (url.contains("https://car.carportal.example")) {
            if (isTest) {
                url = url.replace("https://car.carportal.example", "https://prem.qaportal.example");
            }
            return url;
        }
        if (url.contains("https://ics.carportal.example")) {
            if (isTest) {
                url = url.replace("https://ics.carportal.example", "https://t-ics.carportal.example");
            }
            return url;
        }
        // Returns a fixed address instead of rewriting url, so any text around the matched part,
        // such as extra query or fragment content, is dropped. In test mode the address gains an
        // extra test path segment.
        if (url.contains("https://www1.carportal.example/18go/wap/basic/product/common/#/myOrder")) {
            if (isTest) {
                return "https://www1.carportal.example/test/18go/wap/basic/product/common/#/myOrder";
            }
            return "https://www1.carportal.example/18go/wap/basic/product/common/#/myOrder";
        }
        // A URL with no known prefix comes back unchanged.
        return url;
    }

    /**
     * 获取广告的地址
     */
    public static String getADTargetUrl() {
        // Develop takes precedence over test, and with neither switch on the production AD is
        // returned. The other address getters below follow the same order.
        if (isDevelop) {
            return AD_DEV;
        } else {
            if (isTest) {
                return AD_TEST;
            }
        }
        return AD;
    }
    /**
     * 获取新广告的地址
     */
    public static String getNewADTargetUrl() {
        if (isDevelop) {
            return NEWAD_DEV;
        } else {
            if (isTest) {
                return NEWAD_TEST;
            }
        }
        return NEWAD;
    }

    /**
     * 获取领取任务奖励的地址
     */
    public static String getTaskRewardTargetUrl() {
        if (isDevelop) {
            return TASKREWARD_DEV;
        } else {
            if (isTest) {
                return TASKREWARD_TEST;
            }
        }
        return TASKREWARD;
    }

    /**
     * 获取保存地址地址
     */
    public static String getUpAddressTargetUrl() {
        // No develop address exists, so develop mode with isTest off yields the production
        // address.
        if (isTest) {
            return UPADDRESS_TEST;
        }
        return UPADDRESS;
    }

    /**
     * 获取任务的地址
     */
    public static String getDoTaskTargetUrl() {
        if (isDevelop) {
            return DOTASK_DEV;
        } else {
            if (isTest) {
                return DOTASK_TEST;
            }
        }
        return DOTASK;
    }

    /**
     * 获取登录的地址
     */
    public static String getLogintaskUrl() {
        if (isDevelop) {
            return LOGINTASK_DEV;
        } else {
            if (isTest) {
                return LOGINTASK_TEST;
            }
        }
        return LOGINTASK;
    }

    /**
     * 获取新的登录的地址
     */
    public static String getLogintaskNewUrl() {
        if (isDevelop) {
            return LOGINTASK_DEV_NEW;
        } else {
            if (isTest) {
                return LOGINTASK_TEST_NEW;
            }
        }
        return LOGINTASK_NEW;
    }


    /**
     * Looks up key in the app's manifest meta-data. Bundle.getBoolean gives false when the value
     * is not a boolean, and a failed package lookup is printed and also yields false. Only
     * NameNotFoundException is caught, unlike getAppMetaData, so other failures of the lookup
     * propagate to the caller.
     */
    public static boolean getConfigBoolean(String key) {
        PackageManager packageManager = FentaraBrowser.context.getPackageManager();
        boolean boo = false;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(FentaraBrowser.context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, hence the null check
            // before getBoolean.
            boo = appInfo.metaData != null && appInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * Rewrites only the MROBOT_DALBELIA prefix. With Env.isIcs on, the prefix is replaced by a
     * fixed address on another host in every environment, with a test variant when isTest is set.
     * Otherwise only test mode rewrites it. isDevelop is never consulted, so develop mode without
     * isTest keeps production addresses when Env.isIcs is off.
     */
    public static String getIcsTargetUrl(String url) {
        if (Env.isIcs) {
            if (isTest) {
                url = url.replace(MROBOT_DALBELIA, "https://t-ics.carportal.example/test-mrobot/");
            } else {
                url = url.replace(MROBOT_DALBELIA, "https://ics.carportal.example/mrobot/");
            }
        }else{
            if (isTest) {
                url = url.replace(MROBOT_DALBELIA, MROBOT_DALBELIA_TEST);
            }
        }
        return url;
    }

    /**
     * Whether the app talks to the production servers. Set by init at app start (the consent
     * screen); production until then.
     */
    public static boolean isProduct = true;

    /**
     * Address of the analytics (Sensors) server of the current environment; shown on the debug
     * screen. Set by init.
     */
    public static String SA_URL = "";

    /**
     * Sets the server environment at app start. A production channel turns the test and develop
     * switches off; otherwise envType chooses them: 1 test servers, 2 develop servers, anything
     * else keeps the switches from the manifest meta-data. LibEnv gets the same switches.
     */
    public static void init(Context context, boolean product, int envType) {
        // isProduct is stored as given. The rewrite methods in this class read only isTest and
        // isDevelop, which the branches below set.
        isProduct = product;
        if (product) {
            isTest = false;
            isDevelop = false;
        } else if (envType == 1) {
            isTest = true;
            isDevelop = false;
        } else if (envType == 2) {
            isTest = false;
            isDevelop = true;
        }
        // Copies the final switches to LibEnv and recomputes the session-id names exactly as the
        // static block does, so values read before init may differ from those read after it.
        LibEnv.isTest = isTest;
        LibEnv.isDevelop = isDevelop;
        if (isDevelop || isTest) {
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id1=";
            COMMON_SESSION_ID_IN_PARAMS = "common_session_id1";
        } else {
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id=";
            COMMON_SESSION_ID_IN_PARAMS = "common_session_id";
        }
        // A missing key or a failed lookup leaves SA_URL empty rather than null.
        SA_URL = getConfigString(context, "SA_URL");
    }

    /**
     * The application's manifest meta-data, or null when there is none or the lookup fails.
     */
    public static Bundle getAppMetaData() {
        // Catches every Exception, so a missing application context or a failed lookup ends in
        // null rather than a throw.
        try {
            ApplicationInfo appInfo = FentaraBrowser.context.getPackageManager().getApplicationInfo(
                    FentaraBrowser.context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Same as getLogintaskUrl (login task address of the current environment). */
    public static String getLoginTaskUrl() {
        return getLogintaskUrl();
    }

    /**
     * Uses the given context, or the shared static context when it is null. Bundle.getString
     * yields null for a missing key or a non-string value, and that null becomes "", so callers
     * never receive null.
     */
    private static String getConfigString(Context context, String key) {
        Bundle metaData = null;
        try {
            Context ctx = context != null ? context : FentaraBrowser.context;
            metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = metaData != null ? metaData.getString(key) : null;
        return value != null ? value : "";
    }
}
