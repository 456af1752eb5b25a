/*
 * Carries a chat message with five string fields (header URL, name, text, title, URL) and converts
 * it two ways. It goes to and from UTF-8 JSON bytes through encode and the byte-array constructor,
 * and to and from an Android Parcel through writeToParcel and the Parcel constructor that CREATOR
 * calls. Within each pair, the JSON keys or the parcel field order must match on both sides.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 自定义消息类型，以 JSON 编码。
 */
@MessageTag(value = "App:SimpleTextMsg", flag = 3)
public class SimpleTextMessage extends MessageContent {

    private String headerUrl;
    private String name;
    private String text;
    private String title;
    private String url;

    /**
     * Decodes bytes made by encode. A key missing from the JSON becomes an empty string through
     * optString. Bytes that fail to parse leave every field null, because the exception is only
     * printed.
     */
    public SimpleTextMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            headerUrl = jsonObj.optString("headerUrl");
            name = jsonObj.optString("name");
            text = jsonObj.optString("text");
            title = jsonObj.optString("title");
            url = jsonObj.optString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {

        try {
            JSONObject jsonObj = new JSONObject();

            // A null field makes put drop the key, so the receiving side decodes it as an empty
            // string rather than null.
            jsonObj.put("headerUrl", headerUrl);
            jsonObj.put("name", name);
            jsonObj.put("text", text);
            jsonObj.put("title", title);
            jsonObj.put("url", url);

            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building or encoding the JSON threw, so callers get null instead of
        // bytes.
        return null;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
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


    public static final Parcelable.Creator<SimpleTextMessage> CREATOR = new Parcelable.Creator<SimpleTextMessage>() {
        @Override
        public SimpleTextMessage createFromParcel(Parcel source) {
            return new SimpleTextMessage(source);
        }

        @Override
        public SimpleTextMessage[] newArray(int size) {
            return new SimpleTextMessage[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every value into the wrong field.
     */
    public SimpleTextMessage(Parcel in) {

        headerUrl = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        text = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, headerUrl);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, title);
        ParcelUtils.writeToParcel(parcel, url);
    }

}
