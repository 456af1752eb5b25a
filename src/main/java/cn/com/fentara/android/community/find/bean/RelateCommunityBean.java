/*
 * Related community entry. RelateCommunityAdapter shows only its name.
 */
package cn.com.fentara.android.community.find.bean;

public class RelateCommunityBean {

    public long id;
    public String name;

    public RelateCommunityBean(long id,String name){
        this.id = id;
        this.name = name;
    }
}
