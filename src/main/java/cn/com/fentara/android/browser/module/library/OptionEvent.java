package cn.com.fentara.android.browser.module.library;

/**
 * 描述：订阅的事件bean
 */
public class OptionEvent {
    /**
     * 品牌：字母 null(显示全部)|字母;'+'隔开表示多选
     */
    public String pe;
    /**
     * 级别：A0|A00;'+'隔开表示多选
     */
    public String jb;
    /**
     * 大小:
     */
    public String ps;
    /**
     * 车系车型的价格区间
     */
    public String rangValue;

}
