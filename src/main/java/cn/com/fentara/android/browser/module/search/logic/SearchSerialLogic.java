/*
 * Parses a "manufacturers" JSON response into a two-level CarSerialList, in which each
 * manufacturer (CarSerialListA) holds its serials (CarSerialListB), and then flattens that tree
 * into a single list of serials. Each serial is tagged with its manufacturer's name as its
 * section, so after flattening every serial still carries that name. getCarSerialDataList is meant
 * to take the list that getCarSerialListJsonData returns.
 */
package cn.com.fentara.android.browser.module.search.logic;

import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.Json4Object;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchSerialLogic {

    /**
     * Returns null only for null input. When "manufacturers" is absent, the result is a fresh
     * CarSerialList whose manufacturer list is never set here.
     */
    public static CarSerialList getCarSerialListJsonData(JSONObject jsonObject) {
        if(jsonObject ==null){
            return null;
        }
        CarSerialList carSerialList = new CarSerialList();

        ArrayList<CarSerialList.CarSerialListA> carSerialAList = new ArrayList<>();
        JSONArray maunufactures = jsonObject.optJSONArray("manufacturers");
        if (maunufactures != null) {
            int len = maunufactures.length();
            for (int i = 0; i < len; i++) {
                JSONObject object = maunufactures.optJSONObject(i);
                CarSerialList.CarSerialListA carA = Json4Object.fromJson(object, CarSerialList.CarSerialListA.class);
                // A manufacturer entry that Json4Object does not turn into a model is dropped,
                // together with all of its serials.
                if(carA ==null){
                    continue;
                }
                // The cast requires Json4List to return an ArrayList; otherwise a
                // ClassCastException is thrown.
                ArrayList<CarSerialList.CarSerialListB> carSerialBList = (ArrayList<CarSerialList.CarSerialListB>) Json4List.fromJson(object.optJSONArray("serials"), CarSerialList.CarSerialListB.class);
                for (CarSerialList.CarSerialListB carB : carSerialBList) {
                    // Stamps the manufacturer name on each serial so the name survives the
                    // flattening in getCarSerialDataList.
                    carB.setSection(carA.getName());
                }
                carA.setCarSerialBList(carSerialBList);
                carSerialAList.add(carA);
            }
            carSerialList.setCarSerialAList(carSerialAList);
        }
        return carSerialList;
    }

    /**
     * Joins the serial lists in manufacturer order. For example, A1 with [s1,s2] and A2 with [s3]
     * give [s1,s2,s3]. Null or empty lists at either level are skipped, and the result is never
     * null.
     */
    public static ArrayList<CarSerialList.CarSerialListB> getCarSerialDataList(CarSerialList carSerialList) {
        ArrayList<CarSerialList.CarSerialListB> dataList = new ArrayList<>();
        if (carSerialList != null) {
            ArrayList<CarSerialList.CarSerialListA> carSerialAList = carSerialList.getCarSerialAList();
            if (carSerialAList != null && !carSerialAList.isEmpty()) {
                for (int i = 0, len = carSerialAList.size(); i < len; i++) {
                    ArrayList<CarSerialList.CarSerialListB> carSerialBList = carSerialAList.get(i).getCarSerialBList();
                    if (carSerialBList != null && !carSerialBList.isEmpty()) {
                        for (int k = 0, lenB = carSerialBList.size(); k < lenB; k++) {
                            dataList.add(carSerialBList.get(k));
                        }
                    }
                }
            }
        }
        return dataList;
    }

}
