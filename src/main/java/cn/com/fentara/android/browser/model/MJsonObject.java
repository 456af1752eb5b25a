/*
 * Wraps an org.json JSONObject and makes it Parcelable by writing its text form as a single string
 * and parsing it again on read. JSON errors are printed and swallowed: a bad string in the
 * constructor leaves an empty object, a failed put leaves the object unchanged, and getValue
 * returns null.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MJsonObject implements Parcelable {

    private JSONObject jsonObj;

    public MJsonObject() {
        jsonObj = new JSONObject();
    }

    /**
     * On malformed JSON the exception is only logged and jsonObj starts out as an empty object.
     */
    public MJsonObject(String jsonStr) {
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObj = new JSONObject();
        }
    }

    public void put(String name, String value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getValue(String name) {
        String value = null;
        try {
            // getString throws when the name is absent, so a missing key yields null. A non-string
            // value is returned in its string form.
            value = jsonObj.getString(name);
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
    public void writeToParcel(Parcel out, int flags) {
        // Flags are ignored. The whole state is this one JSON string, which createFromParcel
        // parses back through the String constructor.
        out.writeString(jsonObj.toString());
    }

    public static final Parcelable.Creator<MJsonObject> CREATOR = new Parcelable.Creator<MJsonObject>() {

        @Override
        public MJsonObject createFromParcel(Parcel in) {

            String json = in.readString();
            MJsonObject test = new MJsonObject(json);
            return test;

        }

        @Override
        public MJsonObject[] newArray(int size) {
            return new MJsonObject[size];
        }

    };
}
