/*
 * A list entry with item type 4 that carries a group position and a show flag, which starts as
 * false.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

/**
 * 评论加载更多bean类
 *
 */
public class NewCommentLoadingBean implements MultiItemEntity {

    public int groupPosition;
    public boolean show = false;

    @Override
    public int getItemType() {
        return 4;
    }

}
