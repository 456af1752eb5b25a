package cn.com.fentara.android.browser.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each element of a JSONArray onto clazz with Json4Object (plain values such as strings and
 * numbers are converted directly). A null array gives an empty list.
 */
public class Json4List {

    public static <T> List<T> fromJson(JSONArray array, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (array == null || clazz == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                @SuppressWarnings("unchecked")
                T item = (T) Json4Object.convert(array.opt(i), clazz, clazz);
                if (item != null) {
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static <T> List<T> fromJson(String json, Class<T> clazz) {
        try {
            return fromJson(new JSONArray(json), clazz);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
