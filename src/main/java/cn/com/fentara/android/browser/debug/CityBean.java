/*
 * Groups city records into three lists: provinces, municipalities and other entries.
 */
package cn.com.fentara.android.browser.debug;

import java.util.List;

public class CityBean {
    public List<Province> provinces;
    public List<City> municipalities;
    public List<City> other;
}
