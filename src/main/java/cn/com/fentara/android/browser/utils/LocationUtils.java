/*
 * Turns a JSON object's "select" array of alternating id and city-name entries into a list of
 * CityInfo.
 */
package cn.com.fentara.android.browser.utils;

import cn.com.fentara.android.browser.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationUtils {

	public static List<CityInfo> citySwitchHandleJSON(JSONObject jsonObj) {
		if (jsonObj == null) {
			return null;
		}
		List<CityInfo> list = new ArrayList<CityInfo>();
		JSONArray jsonArray = jsonObj.optJSONArray("select");
		// A missing or odd-length array yields an empty list; ["1","A","2","B"] gives two cities.
		if (jsonArray == null || jsonArray.length() % 2 != 0) {
			return list;
		}
		for (int i = 0; i < jsonArray.length(); i += 2) {
			CityInfo ci = new CityInfo();
			ci.setId((String) jsonArray.opt(i));
			ci.setCity((String) jsonArray.opt(i + 1));
			list.add(ci);
		}
		return list;
	}

}
