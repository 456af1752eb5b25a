/*
 * Holds one page of post results as three paging values kept as strings and an ArrayList of Posts.
 * Nothing is validated, so all four stay null until set, and the paging values must be parsed
 * before arithmetic.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import cn.com.fentara.android.browser.model.Posts;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的帖子/回帖/收藏帖子列表一页：分页信息（字符串）+ 帖子列表。
 */
public class PostResult implements Serializable {
    private String pageNo;
    private String pageSize;
    private String total;
    /**
     * getPostList returns this same list object, not a copy.
     */
    private ArrayList<Posts> postList;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<Posts> getPostList() {
        return postList;
    }

    public void setPostList(ArrayList<Posts> postList) {
        this.postList = postList;
    }
}
