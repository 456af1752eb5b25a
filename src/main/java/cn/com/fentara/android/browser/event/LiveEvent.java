/*
 * Mutable event whose public fields callers fill in before posting. The static ints are action
 * codes, and the string fields default to empty strings rather than null.
 */
package cn.com.fentara.android.browser.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

/***
 * 直播EventBus 事件
 */
public class LiveEvent extends BaseEvent {
    private static final long serialVersionUID = -7471246401679349163L;

    /**
     * These codes are static but not final, so any code can reassign them, and receivers compare
     * against whatever value they currently hold.
     */
    public static int WEB_DIALOG = 22;// 通知记载dialog
    public static int START_ROOM = 33; // 预约 行情开始
    public static int LIVE_FINISH = 44; // 直播结束
    public static int LIVE_SHARE = 55; // 直播结束分享
    public static int LIVE_INFORMER = 66;// 直播互动插件
    public static int CONTACT_SALES = 77;// 联系销售
    public static int ASK_PRICE = 88; // 进入直播ask_price
    public static int START_LIVE_ROOM = 99; //go_live_room

    public String roomID = "";
    public String serialId = "";
    public String sellSerialData = "";
    public int isLive = 1;//标识直播还是直播回放
    public String soure = "";
    public String shareUrl = "";
    public String shareTitle = "";
    public String shareDesc = "";
    public String shareRoomCover = "";
    public String protocolUrl  = "";
    public String activityUrl = ""; //活动跳转地址
    public boolean isSubscribe = false;
    public int EntryId = 1213;  //进入直播来源
}
