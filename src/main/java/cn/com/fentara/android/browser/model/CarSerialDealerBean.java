/*
 * Carries a dealer list answer for a series: the dealers, their total, the series group name, a
 * button switch, a path, a success flag and, for when no dealer is nearby, competing series. It
 * has only plain getters and setters, with no logic; the lists stay null until set, and the int
 * and boolean fields start at 0 and false.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel;

/**
 * 经销商列表信息
 */
public class CarSerialDealerBean {

    /**
     * 经销商信息
     */
    private List<CarSerialDealer> dealers;

    /**
     * 是否显示按钮
     */
    private int showButton;

    /**
     * 地址路径
     */
    private String metaUri;

    /**
     * 接口是否返回数据
     */
    private boolean result;

    /**
     * 车系组名
     */
    private String serialGroupName;

    /**
     * 经销商总数
     */
    private int total;

    /**
     * 竞品车系（附近无经销商时展示）
     */
    private List<CarCompeteModel> competeSerials;

    public List<CarCompeteModel> getCompeteSerials() {
        return competeSerials;
    }

    public void setCompeteSerials(List<CarCompeteModel> competeSerials) {
        this.competeSerials = competeSerials;
    }

    public List<CarSerialDealer> getDealers() {
        return dealers;
    }

    public void setDealers(List<CarSerialDealer> dealers) {
        this.dealers = dealers;
    }

    public int getShowButton() {
        return showButton;
    }

    /**
     * Stored as the int it is given; the bean applies no check or mapping to it.
     */
    public void setShowButton(int showButton) {
        this.showButton = showButton;
    }

    public String getMetaUri() {
        return metaUri;
    }

    public void setMetaUri(String metaUri) {
        this.metaUri = metaUri;
    }

    /**
     * Defaults to false, so a bean whose flag was never set reads as an answer without data.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getSerialGroupName() {
        return serialGroupName;
    }

    public void setSerialGroupName(String serialGroupName) {
        this.serialGroupName = serialGroupName;
    }

    /**
     * Kept separately from dealers and not compared with dealers.size() here, so the list may hold
     * fewer entries than total says.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
