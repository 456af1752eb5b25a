/*
 * Models the home recommendation data: price options, top corner links, hot brands and recommended
 * series, all as public lists. Two nested types implement MultiItemEntity, so they can share one
 * list and be told apart by getItemType, which returns one of the two static type constants.
 */
package cn.com.fentara.android.browser.model;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomePageRecommendsBean implements Serializable {
    // 热门品牌底部文案item
    public static int ITEM_TYPE_HOT_BRAND = 0;
    // 车系 item
    public static int ITEM_TYPE_SERIALS = 1;
    public List<HomePriceOptionsBean> recommendPricerangeOptions;
    public List<HomeTopConfigBean> topCornerConfig;
    public List<HomeHotBrandBean> hotBrands;
    public List<HomeRecommendSerialsBean> recommendSerials;

    public static class HomePriceOptionsBean implements Serializable {
        public String title;
        public String value;
    }

    public static class HomeTopConfigBean implements Serializable {
        public String icon;
        public String title;
        public String url;
    }

    public static class HomeHotBrandBean implements Serializable {
        public String id;
        public String name;
        public String shangjiaName;
        public String logo50x50;
        public String country;
        public String countryName;
        public String logo200x200;
        public String logo96x96;
        public String logo90x90;
        public String logo80x60;
        public String baikeUrl;
    }

    /**
     * Implements MultiItemEntity but not Serializable, unlike its sibling types.
     */
    public static class HomeHotBrandTitleBean implements MultiItemEntity {
        /**
         * Preset label and drawable resource, so a new title item can be shown without any data
         * being loaded.
         */
        public String name = "热门品牌";
        public int imageRes = R.drawable.icon_hot;

        @Override
        public int getItemType() {
            return ITEM_TYPE_HOT_BRAND;
        }
    }

    /**
     * Serializable and a multi-item entry at once; prices are kept as strings, and id, counts and
     * sellStatus as ints, which read 0 when unset.
     */
    public static class HomeRecommendSerialsBean implements Serializable, MultiItemEntity {
        public int id;
        public String name;
        public String kind;
        public int photoCount;
        public String minPrice;
        public String photo;
        public int topicCount;
        public int sellStatus;
        public String topicCountStr;
        public String interactStr;
        public String brandLogo;
        public String appUrl;
        public String bbsId;
        public String dealPriceNationwide;
        public String dealPrice;

        @Override
        public int getItemType() {
            return ITEM_TYPE_SERIALS;
        }
    }
}
