/*
 * Holds a single unread praise count, filled by Gson from the matching key; a missing key leaves
 * it 0.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import java.io.Serializable;

/**
 * 未读"赞"数（红点接口，Gson 解析）。
 */
public class PraiseRedPointBean implements Serializable {
    private int praiseUnReadCount;

    public int getPraiseUnReadCount() {
        return praiseUnReadCount;
    }

    public void setPraiseUnReadCount(int praiseUnReadCount) {
        this.praiseUnReadCount = praiseUnReadCount;
    }
}
