/*
 * String map event whose param map is static, so every instance reads and writes the same entries,
 * and a clear through any instance empties them for all.
 */
package cn.com.fentara.android.browser.eventbus;

import com.pc.utils.json.JsonUtil;

import java.util.HashMap;

public class ParamStickyEvent extends BaseEvent {
    private static final long serialVersionUID = -5245442546687988673L;
    private static HashMap param = new HashMap();

    public void putString(String key, String value) {
        param.put(key, value);
    }


    public String getString(String key) {
        Object value = param.get(key);
        if (value != null) {
            return (String) value;
        }
        return null;
    }
    /**
     * Returns the fallback only when the key is missing or mapped to null.
     */
    public String getString(String key,String value) {
        Object object = param.get(key);
        if (object != null) {
            return (String) object;
        }
        return value;
    }


    /**
     * Reads the key, then empties the whole shared map, not just that key.
     */
    public String getStringAndClear(String key) {
        String value = getString(key);
        clearData();
        return value;
    }
    public void clearData() {
        param.clear();
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }


}
