/*
 * Related topic entry. RelateTopicAdapter treats a relateId of zero or below as hot.
 */
package cn.com.fentara.android.community.find.bean;

public class RelateTopicBean {

    public String name; //话题
    public long relateId;
}
