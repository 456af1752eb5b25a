/*
 * Carries a custom chat message of six text fields (header image, image, name, text, title and
 * link) that the messaging library tags as "App:ActivityFinished". The fields travel two ways. As
 * UTF-8 JSON they go through encode and the byte[] constructor. Through a Parcel they go through
 * writeToParcel and the Parcel constructor, which must read the fields in the same order they are
 * written. The setters fill a message before it is sent, and the getters read one that has
 * arrived.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "App:ActivityFinished", flag = 0)
public class ActivityFinishedMessage extends MessageContent {
	private String headerUrl;
	private String imgUrl;
	private String name;
	private String text;
	private String title;
	private String url;


	/**
	 * Decodes UTF-8 JSON, where optString yields an empty string for any absent key. A field that
	 * was null at encode time has its key dropped by JSONObject.put, so it comes back as "". If
	 * the bytes are not valid JSON, the error is only printed and every field stays null.
	 */
	public ActivityFinishedMessage(byte[] data) {
		try {
			String jsonStr = new String(data, "UTF-8");
			JSONObject jsonObj = new JSONObject(jsonStr);
			headerUrl= jsonObj.optString("headerUrl");
			imgUrl= jsonObj.optString("imgUrl");
			name= jsonObj.optString("name");
			text= jsonObj.optString("text");
			title = jsonObj.optString("title");
			url= jsonObj.optString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public byte[] encode() {
		// Stays null, and is returned as null, if building or encoding the JSON throws.
		byte[] data = null;
		try {
			JSONObject jsonObj = new JSONObject();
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
	 * Reads the six strings in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later field.
	 */
	public ActivityFinishedMessage(Parcel in) {

		headerUrl = ParcelUtils.readFromParcel(in);
		imgUrl= ParcelUtils.readFromParcel(in);
		name= ParcelUtils.readFromParcel(in);
		text= ParcelUtils.readFromParcel(in);
		title = ParcelUtils.readFromParcel(in);
		url= ParcelUtils.readFromParcel(in);
	}


	public static final Parcelable.Creator<ActivityFinishedMessage> CREATOR = new Creator<ActivityFinishedMessage>() {

		@Override
		public ActivityFinishedMessage createFromParcel(Parcel source) {
			return new ActivityFinishedMessage(source);
		}

		@Override
		public ActivityFinishedMessage[] newArray(int size) {
			return new ActivityFinishedMessage[size];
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
