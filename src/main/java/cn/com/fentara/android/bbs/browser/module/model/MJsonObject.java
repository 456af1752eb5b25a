/*
 * Wraps a JSONObject so that it can travel in a Parcel as JSON text. writeToParcel writes the
 * string, and CREATOR parses it back into a new wrapper.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MJsonObject implements Parcelable {
    public static final Creator<MJsonObject> CREATOR = new Creator<MJsonObject>() {

        @Override
        public MJsonObject createFromParcel(Parcel source) {
            String jsonString = source.readString();
            return new MJsonObject(jsonString);
        }

        @Override
        public MJsonObject[] newArray(int size) {
            return new MJsonObject[size];
        }
    };
    private JSONObject jsonObj;

    public MJsonObject(){
        jsonObj=new JSONObject();
    }

    public MJsonObject(String jsonString){
        try {
            // A parse failure is printed and leaves jsonObj null.
            jsonObj=new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        try {
            // A JSONException is printed, not passed to the caller.
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getValue(String key) {
        String value = null;
        try {
            // A missing key throws JSONException, which is caught, so null is returned.
            value = jsonObj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public String toString() {
        return jsonObj.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JSON text is written, which is exactly what createFromParcel reads back.
        dest.writeString(jsonObj.toString());
    }
}
