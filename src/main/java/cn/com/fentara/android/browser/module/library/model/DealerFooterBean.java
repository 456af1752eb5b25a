package cn.com.fentara.android.browser.module.library.model;

/**
 * "查看更多经销商" footer row of the model page's dealer list: how many dealers are folded away and
 * which list (current city or nearby cities) it expands.
 */
public class DealerFooterBean {

    public int count;
    public int type;

    public DealerFooterBean(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
