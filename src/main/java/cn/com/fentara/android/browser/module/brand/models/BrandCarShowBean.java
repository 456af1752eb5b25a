package cn.com.fentara.android.browser.module.brand.models;

import cn.com.fentara.android.browser.model.CarSerialInfo;

import java.io.Serializable;

/**
 * @Description: 品牌详情 车展信息
 */
public class BrandCarShowBean implements Serializable {

    /**
     * 背景图
     */
    public String bpicUrl;

    /**
     * 转跳路径
     */
    public CarSerialInfo.OpIconUrl urls;
}
