/*
 * Serializable model of the search-ad JSON response: a list of ad entries with picture and icon
 * URLs.
 */
package cn.com.fentara.android.browser.module.search.model;

import cn.com.fentara.android.browser.model.CarSerialInfo;

import java.io.Serializable;
import java.util.List;

public class SearchAdBean implements Serializable{
    public List<AdCommonBean> commonList;
    public static class AdCommonBean implements Serializable{
        public int id;
        public String picUrl;
        /**
         * The search-ad loader only passes on entries whose value here is 1.
         */
        public int positionId;
        public CarSerialInfo.OpIconUrl urls;
    }
}
