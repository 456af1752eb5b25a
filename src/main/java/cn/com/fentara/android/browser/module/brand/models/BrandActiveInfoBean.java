package cn.com.fentara.android.browser.module.brand.models;

import cn.com.fentara.android.browser.model.CarSerialInfo;

import java.io.Serializable;

/**
 * @Description: 品牌详情 品牌活动数据
 */
public class BrandActiveInfoBean implements Serializable {

    /**
     * 活动名称
     */
    public String name;

    /**
     * 活动icon url
     */
    public String iconUrl;

    /**
     * 活动icon转跳路径
     */
    public CarSerialInfo.OpIconUrl urls;
}
