/*
 * Serializable model of one recommended car series: name, id, fid, image url, and corner marker
 * text with its int flag.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.io.Serializable;

public class RecommendSerialBean implements Serializable {

    /**
     * 车系名称
     */
    public String name;
    /**
     * 车系id
     */
    public String id;

    /**
     * 车系fid
     */
    public String fid;
    /**
     * 图片地址
     */
    public String url;

    /**
     * 车系标记文字
     */
    public String cornerMarker;

    /**
     * 车系标记
     */
    public int isCornerMarker;


}
