/*
 * Holds one focus flag, which is public and also exposed through isFocus and setFocus.
 */
package cn.com.fendevio.liveroom.bean;

public class FollowBean {
    public boolean isFocus;

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
