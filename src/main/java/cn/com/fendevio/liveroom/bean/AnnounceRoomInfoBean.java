package cn.com.fendevio.liveroom.bean;

/**
 * Data of the live announce (直播预告) route: the JSON carries the room id.
 */
public class AnnounceRoomInfoBean {

    private String roomID;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }
}
