package cn.com.fendevio.liveroom.bean;

/**
 * Data of the live finished (直播结束) route: the JSON carries the room id.
 */
public class LiveEndInfoBean {

    private String roomID;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }
}
