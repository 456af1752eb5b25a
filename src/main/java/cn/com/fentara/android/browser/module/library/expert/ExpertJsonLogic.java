/*
 * A stateless class with one static method that takes a JSONObject and returns an ExpertModel
 * reference to its caller.
 */
package cn.com.fentara.android.browser.module.library.expert;

import cn.com.fentara.android.browser.model.ExpertModel;

import org.json.JSONObject;

public class ExpertJsonLogic {
    public static ExpertModel getExpertModelJsonData(JSONObject mJsonObject) {
        if (mJsonObject != null) {
            new ExpertModel();
        }
        return null;
    }
}
