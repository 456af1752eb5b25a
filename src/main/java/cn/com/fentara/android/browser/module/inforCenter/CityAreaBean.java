/*
 * Gson-shaped tree of provinces and their cities; the getters and setters only hold what the JSON
 * gave. The codes here are strings, unlike the Int codes in AreaBean.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import java.util.List;

/**
 * 省市树（Urls.INFOCENTER_CITY），由 Gson 解析：areas -> 省份，省份下 citys -> 城市。
 */
public class CityAreaBean {
    /**
     * Null when the JSON has no areas key, so check it before iterating.
     */
    private List<Areas> areas;

    public List<Areas> getAreas() {
        return areas;
    }

    public void setAreas(List<Areas> areas) {
        this.areas = areas;
    }

    public static class Areas {
        private String areaName;
        private String areaCode;
        /**
         * Spelled citys because Gson maps JSON keys to fields by name.
         */
        private List<Citys> citys;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public List<Citys> getCitys() {
            return citys;
        }

        public void setCitys(List<Citys> citys) {
            this.citys = citys;
        }

        public static class Citys {
            private String cityName;
            private String cityCode;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }
        }
    }
}
