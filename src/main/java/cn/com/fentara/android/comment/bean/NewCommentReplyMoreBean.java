/*
 * A placeholder row (item type 2) for hidden replies: groupPosition picks the original comment,
 * and position is the replyArray index of the next reply to show.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

/**
 * 评论回复加载更多
 */

public class NewCommentReplyMoreBean implements MultiItemEntity {

    public int groupPosition;

    public int position;

    @Override
    public int getItemType() {
        return 2;
    }

}
