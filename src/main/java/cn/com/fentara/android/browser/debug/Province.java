/*
 * A city record that also carries a list of nested city records.
 */
package cn.com.fentara.android.browser.debug;

import java.util.List;

public class Province extends City {
    public List<City> cities;
}
