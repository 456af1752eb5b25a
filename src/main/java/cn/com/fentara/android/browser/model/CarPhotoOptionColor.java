package cn.com.fentara.android.browser.model;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A body colour of the photo filter: id, name, photo count and the colour itself. Parsed from the
 * "colors" array of the photo endpoints (keys id, name, count, isMetal, value).
 */
public class CarPhotoOptionColor implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String count;
    private boolean metal;
    /** The colour text as sent, e.g. "#1F2A44". */
    private String value;
    private int color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isMetal() {
        return metal;
    }

    public void setMetal(boolean metal) {
        this.metal = metal;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.color = parseColor(value);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Parses "#RRGGBB", "#AARRGGBB" or the same without '#'. Empty or unparsable text gives
     * transparent.
     */
    public static int parseColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return Color.TRANSPARENT;
        }
        String text = value.trim();
        if (!text.startsWith("#")) {
            text = "#" + text;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Parses the "colors" array; entries that are not objects are skipped. Null gives an empty
     * list.
     */
    public static List<CarPhotoOptionColor> parseJSONArray(JSONArray array) {
        ArrayList<CarPhotoOptionColor> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            CarPhotoOptionColor option = new CarPhotoOptionColor();
            option.setId(obj.optString("id"));
            option.setName(obj.optString("name"));
            option.setCount(obj.has("count") ? obj.optString("count") : "");
            String metal = obj.optString("isMetal");
            option.setMetal("1".equals(metal) || "true".equalsIgnoreCase(metal));
            option.setValue(obj.optString("value"));
            list.add(option);
        }
        return list;
    }

    /**
     * Two colours are the same when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarPhotoOptionColor)) {
            return false;
        }
        String otherId = ((CarPhotoOptionColor) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
