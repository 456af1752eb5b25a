/*
 * Holds one topic category; its id selects that category's topic page.
 */
package cn.com.fentara.android.community.topic.bean;

public class TopicCategoryBean {

    public int id;
    public String name;
}
