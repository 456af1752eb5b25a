/*
 * Filter option holding an id, a label, and two drawable resource ids, a normal one and an orange
 * one.
 */
package cn.com.fentara.android.community.find.bean;

public class CommunityFilterBean {

    /**
     * Codes 0 to 2 declared next to the id field. Nothing in this class ties the two together.
     */
    public final static int Newly_Publish = 0;
    public final static int Most_Answer = 1;
    public final static int Newly_Answer = 2;

    public String name;
    public int id;
    public int resId;
    public int orangeResId;

    public CommunityFilterBean(int id,String name,int resId,int orangeResId){
        this.name = name;
        this.id = id;
        this.resId = resId;
        this.orangeResId = orangeResId;
    }
}
