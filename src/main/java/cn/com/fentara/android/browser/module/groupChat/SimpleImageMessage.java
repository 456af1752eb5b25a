/*
 * Defines a custom Rong message content under the tag "App:SimpleImageMsg" that carries six
 * strings: avatar URL, image URL, name, text, title and a link URL. encode writes them as one
 * UTF-8 JSON object, and the byte[] constructor reads them back by the same keys. The Parcel
 * constructor and writeToParcel move the same six fields in one fixed order, which both sides must
 * keep. CREATOR is how Android rebuilds an instance from a Parcel through that constructor.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "App:SimpleImageMsg", flag = 3)
public class SimpleImageMessage extends MessageContent{

    private String headerUrl;//头像url
    private String imgUrl;//图片url
    private String name;
    private String text;//消息文本内容
    private String title;
    private String url;

    /**
     * Missing keys become empty strings through optString, not null. If decoding fails partway,
     * the fields already read keep their values and the rest stay null.
     */
    public SimpleImageMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            headerUrl = jsonObj.optString("headerUrl");
            imgUrl = jsonObj.optString("imgUrl");
            name = jsonObj.optString("name");
            text = jsonObj.optString("text");
            title = jsonObj.optString("title");
            url = jsonObj.optString("url");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // Stays null and is returned as null if building the JSON or encoding the bytes throws.
        byte[] result = null;
        try{
            JSONObject jsonObj = new JSONObject();
            // JSONObject.put with a null value leaves the key out, so a null field comes back as
            // an empty string after decoding.
            jsonObj.put("headerUrl", headerUrl);
            jsonObj.put("imgUrl", imgUrl);
            jsonObj.put("name", name);
            jsonObj.put("text", text);
            jsonObj.put("title", title);
            jsonObj.put("url", url);
            String jsonStr = jsonObj.toString();
            result = jsonStr.getBytes("UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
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
     * The read order must match writeToParcel exactly; swapping two lines would put values into
     * the wrong fields.
     */
    public SimpleImageMessage(android.os.Parcel in) {
        headerUrl = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        text = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as the Parcel constructor reads them; any new field must be added at the same
        // position in both.
        ParcelUtils.writeToParcel(parcel, headerUrl);
        ParcelUtils.writeToParcel(parcel, imgUrl);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, title);
        ParcelUtils.writeToParcel(parcel, url);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor above.
     */
    public static final Creator<SimpleImageMessage> CREATOR = new Creator<SimpleImageMessage>() {

        @Override
        public SimpleImageMessage createFromParcel(Parcel source) {
            return new SimpleImageMessage(source);
        }

        @Override
        public SimpleImageMessage[] newArray(int size) {
            return new SimpleImageMessage[size];
        }
    };
}
