/*
 * Helpers for analytics reporting. transform uses reflection to copy an object's annotated fields
 * into a JSON property object, toTime turns a colon-separated clock string into a count of its
 * smallest unit, and trackNormal sends an event with no properties.
 */
package cn.com.fentara.android.bbs.common.utils;

import cn.com.fentara.android.browser.utils.SensorsName;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsUtil {
    /**
     * Only fields declared on the object's own class are read, not inherited ones. Each field
     * carrying SensorsName writes to the key named by the annotation's value.
     */
    public static void transform(JSONObject jsonObject, Object purchaseAddData) {
        try {
            Class<?> cls = purchaseAddData.getClass();
            Field[] fields = cls.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(SensorsName.class)) {
                    SensorsName sensorsName = field.getAnnotation(SensorsName.class);
                    // A List becomes an array of each element's toString and replaces any existing
                    // key. Other non-null values are added only when the key is absent, so
                    // existing entries win. An exception on any field stops the loop, and fields
                    // already copied stay in jsonObject.
                    if (field.get(purchaseAddData) instanceof List) {
                        List list = (List) field.get(purchaseAddData);
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            jsonArray.put(list.get(i).toString());
                        }
                        jsonObject.put(sensorsName.value(), jsonArray);
                    } else if (field.get(purchaseAddData)!=null && !jsonObject.has(sensorsName.value())){
                        jsonObject.put(sensorsName.value(), field.get(purchaseAddData));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each part is worth 60 times the part to its right, so "1:02:03" gives 3 + 2*60 + 1*3600 =
     * 3723 and "45" gives 45. A null input or a non-numeric part returns 0.
     */
    public static int toTime(String time) {
        int goalTime = 0;
        try {
            String[] times = time.split(":");

            for (int i = times.length - 1; i >= 0; i--) {
                goalTime += (int) (Integer.parseInt(times[i]) * Math.pow(60, times.length - 1 - i));
            }
        } catch (Exception e) {
            return 0;
        }
        return goalTime;
    }

    public static void trackNormal(String key) {
        try {
            SensorsDataAPI.sharedInstance().track(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
