package cn.com.fentara.android.bbs.browser.module.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A choice when a moderator marks a post as picked ("加精"): its shown name and the value sent to
 * the server (kind of pick, or its class).
 */
public class CreamType {

    private int id;
    private String name;
    private String value;

    public CreamType() {
    }

    public CreamType(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads every array of the answer (e.g. pickConfigArray, pickClassifysArray) as a list of
     * choices under its key. Each element gives name and value; an element that is plain text is
     * both. A null answer gives an empty map.
     */
    public static Map<String, List<CreamType>> parseJSONObject(JSONObject json) {
        Map<String, List<CreamType>> map = new HashMap<String, List<CreamType>>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray array = json.optJSONArray(key);
            if (array == null) {
                continue;
            }
            List<CreamType> list = new ArrayList<CreamType>();
            for (int i = 0; i < array.length(); i++) {
                CreamType type = new CreamType();
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    type.setName(item.optString("name"));
                    type.setValue(item.optString("value"));
                } else {
                    String text = array.optString(i);
                    type.setName(text);
                    type.setValue(text);
                }
                list.add(type);
            }
            map.put(key, list);
        }
        return map;
    }
}
