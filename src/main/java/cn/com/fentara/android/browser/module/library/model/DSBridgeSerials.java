/*
 * Wraps one public list of DisplayHistoryLike.SerialsBean items.
 */
package cn.com.fentara.android.browser.module.library.model;

import cn.com.fentara.android.browser.module.library.brand.DisplayHistoryLike;

import java.util.List;

public class DSBridgeSerials {
    public List<DisplayHistoryLike.SerialsBean> list;
}
