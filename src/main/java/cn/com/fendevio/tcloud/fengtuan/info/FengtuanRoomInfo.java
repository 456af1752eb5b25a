package cn.com.fendevio.tcloud.fengtuan.info;

/**
 * Data of a Fengtuan (group buying) live room as the web page hands it over: room and IM groups,
 * play url, current countdown (s) and orders, order page and the room's base info.
 */
public class FengtuanRoomInfo {

    public String roomID;
    public String activityGroupId;
    public String activityId;
    public String mixedPlayURL;
    public String orderUrl;
    public long currentCountdown;
    public int currentOrders;
    public BaseRoomInfo roomInfo;

    /** Title and cover of the room. */
    public static class BaseRoomInfo {
        public String title;
        public String cover;
    }
}
