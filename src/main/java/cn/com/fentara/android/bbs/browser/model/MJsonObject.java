/*
 * Wraps an org.json JSONObject of string values so it can be passed as a Parcelable. writeToParcel
 * writes the JSON text, and CREATOR parses it back through the string constructor. Failures to
 * parse, put or read are printed instead of thrown.
 */
package cn.com.fentara.android.bbs.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 是的使用更加方便
 * 
 *
 */
public class MJsonObject implements Parcelable {
	private JSONObject jsonObj;

	public MJsonObject() {
		jsonObj = new JSONObject();
	}

	/**
	 * Invalid JSON is logged and leaves jsonObj empty.
	 */
	public MJsonObject(String json) {
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObj = new JSONObject();
		}
	}

	public void put(String key, String value) {
		try {
			jsonObj.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the key is absent; a non-string value comes back converted to text.
	 */
	public String getValue(String key) {
		String str = null;
		try {
			str = jsonObj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 輸出
	 */
	public String toString() {
		return jsonObj.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		String test = jsonObj.toString();
		dest.writeString(test);
	}

	public static final Parcelable.Creator<MJsonObject> CREATOR = new Parcelable.Creator<MJsonObject>() {
		@Override
		public MJsonObject createFromParcel(Parcel source) {
			String str = source.readString();
			// Text that fails to parse here yields an empty object rather than an error.
			MJsonObject test = new MJsonObject(str);
			return test;
		}

		@Override
		public MJsonObject[] newArray(int size) {
			return new MJsonObject[size];
		}
	};

}
