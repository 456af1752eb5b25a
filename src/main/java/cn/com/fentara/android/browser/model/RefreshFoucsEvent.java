/*
 * Event carrying one flag; the no-argument constructor leaves logout false.
 */
package cn.com.fentara.android.browser.model;

public class RefreshFoucsEvent {
    
    public boolean logout;


    public RefreshFoucsEvent() {
    }

    public RefreshFoucsEvent(boolean logout) {
        this.logout = logout;
    }

}
