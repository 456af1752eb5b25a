/*
 * Bundles request parameters: a url, a room id, the list type and the page position. trackSource
 * defaults to "" and isLive to 1, while the other numbers default to 0.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class LiveUrlParam extends BaseModel {
    /**
     * Java serialization compares this id, so a fixed value keeps earlier serialized instances
     * readable after compatible field changes.
     */
    private static final long serialVersionUID = 514899003139816055L;
    public String url;

    public int isAuthor;

    public String postDic;

    public int roomID;
    public int listType; // 当前列表类型
    public int pageNo;
    public int pageSize;
    public String trackSource = "";
    public int isLive = 1;
    public int screen;//屏幕
}
