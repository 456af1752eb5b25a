package cn.com.fentara.android.bbs.browser.module.model;

/**
 * 推广详情
 *
 */
public interface IPromotionDetail {

    /**
     * 车系id
     *
     * @return
     */
    String getModelId();

    /**
     * 页面类型
     * 0：其他页面
     * 1：车系页
     *
     * @return
     */
    int getPageType();

    /**
     * pageType takes the values listed above: 0 other page, 1 series page.
     */
    void setModelId(String modelId);

    void setPageType(int pageType);
}
