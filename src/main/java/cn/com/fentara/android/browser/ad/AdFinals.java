/*
 * Holds ad slot keys as public static strings; five of them end in a dot, while AD is the plain
 * value "ad".
 */
package cn.com.fentara.android.browser.ad;

public final class AdFinals {
    /*行情大图*/
    public static String BBS_JXRBLB5 = "auto.khd.luntan.jxrblb5.";
    /*第三个普通列表位置大图*/
    public static String BBS_JXRBLB3 = "auto.khd.luntan.jxrblb3.";
    /*论坛分类专享置顶文章下广告位*/
    public static String BBS_LTGZYZ = "auto.khd.zx.ltgzyz.";
    /*论坛置顶广告只效列表第一条接口广告*/
    public static String BBS_LTYCBYXXL1 = "auto.khd.zx.ltycbyxxl1.";
    /*系统开机大广告*/
    public static String AD = "ad";
    /*论坛资讯交汇资讯广告,第五个普通文章1的广告*/
    public static String BBS_LTZXJX5 = "auto.khd.ltzxjx5.";

}
