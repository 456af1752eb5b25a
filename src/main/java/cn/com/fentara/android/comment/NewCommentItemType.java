/*
 * Integer constants for the comment list's view types, used both to register layouts and to choose
 * the binding path.
 */
package cn.com.fentara.android.comment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NewCommentItemType {
    //评论
    int TYPE_COMMENT = 0;

    //回复
    int TYPE_REPLY = 1;

    //回复更多
    int TYPE_REPLY_MORE = 2;

    //评论广告
    int TYPE_AD = 3;

    //Loading视图
    int TYPE_LOADING = 4;
}
