/*
 * Plain data holder for one launch-screen ad, with no logic of its own; all fields are public and
 * filled from outside. Gson's SerializedName maps the hyphenated JSON keys such as "cc-uri" onto
 * Java fields, since those keys are not valid identifiers. Implementing Serializable lets an
 * instance go through Java serialization.
 */
package cn.com.fentara.android.browser.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaunchAdBean implements Serializable {
    /**
     * 图片地址
     */
    public String img;

    /**
     * 广告H5地址
     */
    public String url;

    /**
     * 是否广告
     */
    public int isAd;

    /**
     * 这个时间内只展示一次  时间单位（s）
     */
    public long delay;

    /**
     * 开屏时间 时间单位（s）
     */
    public int duration;

    /**
     * 广告语
     */
    public String prompt;

    /**
     * 展示广告的时间点
     */
    public long beginTime;

    /**
     * Paired with beginTime; nothing in this class reads or checks either value.
     */
    public long endTime;

    /**
     * 两次开屏广告的间隔
     */
    public long interval;

    /**
     * 开屏图片展示形式，1：倒计时读秒 2：手动跳过
     */
    public long showCountDown=1;

    /**
     * Stored as free text; this class gives it no fixed set of values.
     */
    public String showAdTag;

    /**
     * 多图广告  url为广告链接  img为图片地址
     */
    public String multiUrl;
    /**
     * Set together with multiUrl for the multi-image ad.
     */
    public String multiImg;
    public long multiImgUpdate;

    /**cc-uri
     * cc广告 单图地址
     */
    @SerializedName("cc-uri")
    public String ccUri;

    /**
     * 聚合广告 点击4，图片拉取失败6，出现7，关闭（跳过8），普通图片9，图片超时10
     */
    @SerializedName("to-uri")
    public String toUri;


    /**
     * Read from the JSON key "cc3d-uri".
     */
    @SerializedName("cc3d-uri")
    public String cc3dUri;

    /**
     * 聚合广告 通栏2   视频广告：点击进详情11，图片拉取失败13，出现14，关闭(跳过15)，视频拉取成功16，拉取失败17，互动广告拉取成功18，互动广告 拉取失败19，退出listview广告停留20，重新进入listview广告21，滑动上一个广告22，滑动下一个23，互动广告出现24
     */
    @SerializedName("vc-uri")
    public String vcUri;

    /**vc3d-uri
     * 聚合广告  视频拉取成功广告播放25，播放退出26，视频拉取失败广告播放27，播放退出28，退出listview广告停留29，重新进入listview广告30
     */
    @SerializedName("vc3d-uri")
    public String vc3dUri;

}
