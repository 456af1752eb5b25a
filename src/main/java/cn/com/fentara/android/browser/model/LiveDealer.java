/*
 * Describes a live dealer room by its integer ids, a title and a head picture. Setters and getters
 * are plain, and every id reads 0 until it is set.
 */
package cn.com.fentara.android.browser.model;

public class LiveDealer {

    private int serialId;
    private int dealerId;
    private int brandId;
    private String title;
    private String headPic;
    /**
     * A primitive int, so an unset room reads 0 and cannot be told apart from an actual 0 value.
     */
    private  int roomId;

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }


    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getSerialId() {
        return serialId;
    }

    public int getDealerId() {
        return dealerId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getRoomId() {
        return roomId;
    }
}
