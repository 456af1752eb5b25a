/*
 * An empty class with no fields or methods.
 */
package cn.com.fentara.android.bbs.browser.module.model;

public class TravelAddressModel {
}
