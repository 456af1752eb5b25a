/*
 * One page of the comment response, whose data list holds the top-level comments.
 */
package cn.com.fentara.android.comment.bean;

import java.util.List;

/**
 * 评论响应bean类
 */

public class NewCommentResponseBean {

    public int tId;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<NewCommentBean> data;

}
