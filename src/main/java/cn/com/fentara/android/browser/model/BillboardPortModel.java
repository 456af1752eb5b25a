/*
 * Ranking page response: status code, message and the tip data it carries.
 */
package cn.com.fentara.android.browser.model;

/**
 * 榜单页数据
 */
public class BillboardPortModel extends BaseModel {
    public int code;
    public String msg;

    public RankTipModel data;

}
