/*
 * Plain holder with two public string fields and no behaviour.
 */
package cn.com.fentara.android.browser.debug;

public class City {
    public String g;
    public String n;
}
