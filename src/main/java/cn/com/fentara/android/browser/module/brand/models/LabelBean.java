package cn.com.fentara.android.browser.module.brand.models;

import java.io.Serializable;

/**
 * 模块：品牌标签
 *
 */
public class LabelBean implements Serializable {
    public String appUrl;//app跳转地址
    public String miniProgramUrl;//小程序跳转地址
    public String pcUrl;//pc跳转地址
    public String wapUrl;//wap跳转地址
    public String picUrl;//图标url
    public String bpicUrl;//车展背景图
    public String backgroundColor;//标签背景颜色
    /**
     * These are boxed Integers, so any of them can be null when the value is absent; check before
     * unboxing.
     */
    public Integer brandId;//品牌id
    public String name;//标签名称
    public Integer seq;
    public String text;//标签文本
    public Integer type;//类型:0文字标签；1图片标签
    public Integer sgId;//品牌id
    public Integer width;//图标宽度
    public Integer height;//图标高度
}
