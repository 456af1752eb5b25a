/*
 * Event describing a change to the subscribed car series: an action code (add, delete or clear)
 * and the affected item.
 */
package cn.com.fentara.android.browser.module.subscibe.event;

import cn.com.fentara.android.browser.model.CarSerialSubscribean;

public class SubcribeChangeEvent {
    
    //增加订阅的车系
    public static final int ACTION_ADD_SUBCRIBE = 1;
    //删除订阅的车系
    public static final int ACTION_DELETE_SUBCRIBE = 2;
    //清空订阅的车系
    public static final int ACTION_CLEAR = 3;


    
    public int action = ACTION_ADD_SUBCRIBE;
    public CarSerialSubscribean.CarSerialSubscribeItem actionItem;
    /**
     * Static, so one value is shared by every event rather than carried by each instance.
     */
    public static String fromClass = "";

    public SubcribeChangeEvent(int action, CarSerialSubscribean.CarSerialSubscribeItem actionItem) {
        this.action = action;
        this.actionItem = actionItem;
    }
    

}
