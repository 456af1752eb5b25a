/*
 * Describes the home tab setup: two operation entries and three tab lists, all as public fields
 * that are null until set.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class HomeTabs {
    public OperationMap operationMap;
    /**
     * The same type as operationMap, but held and read separately.
     */
    public OperationMap operationMap3;
    public List<TabInfo> editableList;
    public List<TabInfo> recommendList;
    public List<TabInfo> fixedList;

    public static class OperationMap {
        public String url;
        public String text;
        public String icon;
        public String expand;
        public String pos;
    }

    /**
     * Tab entry; its id is kept as a String and its time bounds as nullable Longs.
     */
    public static class TabInfo {
        public String id;
        public String name;
        public String icon;
        public String androidCounterId;
        public String url;
        /**
         * Nullable, so an absent bound is null rather than 0; callers must check for null before
         * unboxing.
         */
        public Long beginTime;
        public Long endTime;
        public String tabIcon;  //首页新推荐tab logo
        public String newCarLinkUrl; // 首页新车头图
    }
}
