/*
 * Holds a room id, paging values, a list type, postDic, saleId and hiddenLS as an Android
 * Parcelable, so it can be written to a Parcel and read back. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package cn.com.fendevio.liveroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PortraitRoomInfoBean implements Parcelable {

    private String roomID;
    private int pageNo;
    private int pageSize;
    private int listType;
    private String postDic;
    private int saleId;
    private int hiddenLS;
    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getPostDic() {
        return postDic;
    }

    public void setPostDic(String postDic) {
        this.postDic = postDic;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is roomID, pageNo, pageSize, listType, postDic, saleId, hiddenLS; a
        // field added or moved here must be added or moved the same way in the Parcel constructor,
        // or every later read returns the wrong field.
        dest.writeString(this.roomID);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.listType);
        dest.writeString(this.postDic);
        dest.writeInt(this.saleId);
        dest.writeInt(this.hiddenLS);
    }

    public PortraitRoomInfoBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a null string written
     * by writeString comes back as null from readString.
     */
    protected PortraitRoomInfoBean(Parcel in) {
        this.roomID = in.readString();
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.listType = in.readInt();
        this.postDic = in.readString();
        this.saleId = in.readInt();
        this.hiddenLS = in.readInt();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<PortraitRoomInfoBean> CREATOR = new Creator<PortraitRoomInfoBean>() {
        @Override
        public PortraitRoomInfoBean createFromParcel(Parcel source) {
            return new PortraitRoomInfoBean(source);
        }

        @Override
        public PortraitRoomInfoBean[] newArray(int size) {
            return new PortraitRoomInfoBean[size];
        }
    };

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public int getHiddenLS() {
        return hiddenLS;
    }

    public void setHiddenLS(int hiddenLS) {
        this.hiddenLS = hiddenLS;
    }
}
