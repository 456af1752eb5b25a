/*
 * Data row of the brand list. The parsed fields are brand id, name, logo, section letter,
 * hot-series text, an ad marker, a subsidy title with link, and labels. Extending the section-list
 * item lets the grouped list place it under its letter.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.util.ArrayList;

import cn.com.fentara.android.browser.module.brand.models.LabelBean;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import com.pc.livelibrary.models.PcLiveDataModel;

/**
 * 选车页品牌列表的一行（分组列表项，section 为首字母）。
 * pcLiveBrand / taigetPcLive 是页面按品牌直播数据在运行时填入的，不参与解析和序列化。
 */
public class BrandsBean extends SectionListItem {

    /**
     * Fixed at 1, so stored or passed instances stay readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String logo;
    private String letter;
    private String hotSerial;
    /** 1：品牌广告位 */
    private int jqdjAd;
    /** 补贴标题/跳转链接 */
    private String btTitle;
    private String btUrl;
    /**
     * Public and not transient, so unlike the live fields below it travels with the brand. It has
     * no initializer and is null unless the data sets it.
     */
    public ArrayList<LabelBean> labelList;
    /** 该品牌正在直播的直播间 */
    public transient ArrayList<PcLiveDataModel> pcLiveBrand = new ArrayList<>();
    /** 当前展示并用于跳转的直播间 */
    public transient PcLiveDataModel taigetPcLive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getHotSerial() {
        return hotSerial;
    }

    public void setHotSerial(String hotSerial) {
        this.hotSerial = hotSerial;
    }

    public int getJqdjAd() {
        return jqdjAd;
    }

    public void setJqdjAd(int jqdjAd) {
        this.jqdjAd = jqdjAd;
    }

    public String getBtTitle() {
        return btTitle;
    }

    public void setBtTitle(String btTitle) {
        this.btTitle = btTitle;
    }

    public String getBtUrl() {
        return btUrl;
    }

    public void setBtUrl(String btUrl) {
        this.btUrl = btUrl;
    }
}
