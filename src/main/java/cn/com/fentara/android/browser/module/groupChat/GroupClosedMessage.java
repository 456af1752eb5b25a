/*
 * Message content registered under the object name App:GroupClosed, carrying six strings: avatar
 * url, image url, name, text, title and link url. The messaging SDK turns it into bytes and back
 * through encode and the byte-array constructor, which use a UTF-8 JSON object keyed by the field
 * names. It moves between components as a Parcel through writeToParcel and the Parcel constructor,
 * which must handle the fields in the same order.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "App:GroupClosed", flag = 0)
public class GroupClosedMessage extends MessageContent {

    private String headerUrl;//头像url
    private String imgUrl;//图片url
    private String name;//昵称
    private String text;
    private String title;
    private String url;//跳转链接

    /**
     * Missing keys decode as empty strings through optString. Malformed JSON is printed and leaves
     * every field null, because parsing fails before any field is set.
     */
    public GroupClosedMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            headerUrl = jsonObj.optString("headerUrl");
            imgUrl = jsonObj.optString("imgUrl");
            name = jsonObj.optString("name");
            text = jsonObj.optString("text");
            title = jsonObj.optString("title");
            url = jsonObj.optString("url");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null field is left out of the JSON, because JSONObject.put with a null value removes the
     * key, and the field then decodes back as an empty string. On failure the method returns null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        byte[] data = null;
        try {
            jsonObj.put("headerUrl", headerUrl);
            jsonObj.put("imgUrl", imgUrl);
            jsonObj.put("name", name);
            jsonObj.put("text", text);
            jsonObj.put("title", title);
            jsonObj.put("url", url);
            data = jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the six strings in the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    public GroupClosedMessage(Parcel in) {
        headerUrl = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        text = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor, and build
     * typed arrays of it.
     */
    public static final Creator<GroupClosedMessage> CREATOR = new Creator<GroupClosedMessage>() {

        @Override
        public GroupClosedMessage createFromParcel(Parcel source) {
            return new GroupClosedMessage(source);
        }

        @Override
        public GroupClosedMessage[] newArray(int size) {
            return new GroupClosedMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, headerUrl);
        ParcelUtils.writeToParcel(parcel, imgUrl);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, title);
        ParcelUtils.writeToParcel(parcel, url);
    }
}
