/*
 * Holds one anchor's user ID, display name, avatar and play URL, and carries them between Android
 * components as a Parcelable. The Parcel constructor reads the four strings in exactly the order
 * writeToParcel writes them (userID, userName, accelerateURL, userAvatar), so changing one order
 * without the other shifts every field.
 */
package cn.com.fendevio.liveroom.roomsutls;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorInfo implements Parcelable{
    public String userID;
    public String userName;
    public String accelerateURL;
    public String userAvatar;

    public AnchorInfo()
    {

    }
    /**
     * The fourth argument, playUrl, is stored in accelerateURL.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String playUrl) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = playUrl;
    }

    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }

    /**
     * Hashes on userID alone, so it throws NullPointerException when userID is null, as it is
     * after the no-argument constructor.
     */
    public int hashCode() {
        return userID.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("AnchorInfo{")
                .append("userID='")
                .append(userID)
                .append("'")
                .append(", userName='")
                .append(userName)
                .append("'")
                .append(", accelerateURL='")
                .append(accelerateURL)
                .append("'")
                .append(", userAvatar='")
                .append(userAvatar)
                .append("'")
                .append("}");

        return sb.toString();
    }
}
