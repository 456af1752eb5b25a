/*
 * Brands previously picked in the brand chooser, each with name, id and logo; the list starts
 * empty rather than null.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌选择弹层历史选择保存数据
 */
public class BrandHistory {
    public List<BrandBean> historyList = new ArrayList<>();

    public static class BrandBean {
        public String name;
        public int id;
        public String logo;
    }
}
