/*
 * A list entry holding ad info and a show flag, with item type 3 so the adapter can give it its
 * own row kind.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

public class NewCommentAdBean implements MultiItemEntity {

    public AdUtils.AdInfo info;
    public boolean show;

    public NewCommentAdBean(AdUtils.AdInfo info, boolean show) {
        this.info = info;
        this.show = show;
    }

    @Override
    public int getItemType() {
        return 3;
    }

}
