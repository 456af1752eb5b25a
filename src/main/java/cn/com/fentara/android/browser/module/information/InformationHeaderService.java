/*
 * Turns JSON responses into lists of header, used-car and new-car models by handing each array to
 * the Json4List or Json4Object helpers. Most methods read a "data" array.
 * getUsingCarHeaderFromJson instead walks "sections" arrays nested three levels deep and links
 * each level to the one above it through setters. The methods are static and independent, so they
 * can be called in any order. The public config file names and static lists are exposed for other
 * code to share; the methods here neither read nor write them.
 */
package cn.com.fentara.android.browser.module.information;

import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.NewCarSerial;
import cn.com.fentara.android.browser.model.UsingCar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationHeaderService {
    public static final String MOVIE_HEADER = "movie_header.config";
    public static final String PRICE_HEADER = "price_header.config";
    public static final String USING_HEADER = "using_header.config";
    public static List<UsingCar> usingCatData = new ArrayList<>();
    public static List<HeaderItem> moviesheaderData = new ArrayList<>();
    public static List<HeaderItem> guideheaderData = new ArrayList<>();

    /**
     * 解析data数组中的头部配置
     */
    public static List<HeaderItem> getHeadParamFromJson(JSONObject json) {
        // Copies the parsed items into a new ArrayList, so the caller gets its own list rather
        // than the one Json4List returned.
        List<HeaderItem> itemList = new ArrayList<>();
        itemList.addAll(Json4List.fromJson(json.optJSONArray("data"),HeaderItem.class));

        return itemList;

    }

    /**
     * 解析导购头部配置
     */
    public static List<HeaderItem> getGuideHeadParamFromJson(JSONObject json) {
        // Returns the list from Json4List as is, with no copy.
        List<HeaderItem> itemList = Json4List.fromJson(json.optJSONArray("data"), HeaderItem.class);
        return itemList;
    }

    /**
     * 解析新车头部
     */
    public static List<HeaderItem> getNewCarHeadParamFromJson(JSONObject json) {
        List<HeaderItem> itemList = Json4List.fromJson(json.optJSONArray("data"), HeaderItem.class);
        for (HeaderItem headerItem : itemList) {
            headerItem.setSerialId(headerItem.getSerialId());
            headerItem.setSerialName(headerItem.getSerialName());
        }
        return itemList;
    }

    /**
     * Builds a three-level tree. Each object in the top "sections" array becomes a UsingCar, each
     * object in its "sections" becomes a UsingA, and each UsingA's own "sections" array becomes
     * its HeaderItem list.
     */
    public static List<UsingCar> getUsingCarHeaderFromJson(JSONObject json) {
        List<UsingCar> headerParams = new ArrayList<UsingCar>();
        JSONObject param = null;
        UsingCar usingCar = null;
        int i;
        JSONArray jsonArray = json.optJSONArray("sections");
        // The top-level "sections" array is read without a null check, so json must contain it.
        for (i = 0; i < jsonArray.length(); i++) {
            param = jsonArray.optJSONObject(i);
            usingCar = Json4Object.fromJson(param, UsingCar.class);
            // Entries that Json4Object cannot turn into a model are skipped at both levels and
            // leave no gap in the result.
            if (usingCar != null) {
                JSONObject usingjson = null;
                UsingCar.UsingA usingA = null;
                List<UsingCar.UsingA> usingAList = new ArrayList<UsingCar.UsingA>();
                // A UsingCar with no nested "sections" is still added, carrying an empty UsingA
                // list.
                if (param.has("sections")) {
                    JSONArray usingArray = param.optJSONArray("sections");
                    for (int j = 0; j < usingArray.length(); j++) {
                        usingjson = usingArray.optJSONObject(j);
                        usingA = Json4Object.fromJson(usingjson, UsingCar.UsingA.class);
                        if (usingA != null) {
                            JSONArray usingAarray = usingjson.optJSONArray("sections");
                            List<HeaderItem> headerItems = Json4List.fromJson(usingAarray, HeaderItem.class);
                            usingA.setItemList(headerItems);
                            usingAList.add(usingA);
                        }

                    }
                }
                usingCar.setUsingAList(usingAList);
                headerParams.add(usingCar);

            }
        }
        return headerParams;
    }

    /**
     * 解析新车列表
     */
    public static List<NewCarSerial> getNewCarListFromJson(JSONObject json) {
        // A null response gives an empty list instead of failing on optJSONArray.
        if (json == null) return new ArrayList<>();
        List<NewCarSerial> newCarList = Json4List.fromJson(json.optJSONArray("data"), NewCarSerial.class);
        return newCarList;
    }

}
