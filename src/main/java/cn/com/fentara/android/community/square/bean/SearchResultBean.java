/*
 * One search hit: numeric id, content text and url.
 */
package cn.com.fentara.android.community.square.bean;

public class SearchResultBean {

    public long id;
    public String content;
    public String url;
}
