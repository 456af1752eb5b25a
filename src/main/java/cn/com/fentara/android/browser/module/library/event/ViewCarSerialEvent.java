/*
 * Carries no fields or methods; an instance signals only by its class.
 */
package cn.com.fentara.android.browser.module.library.event;

public class ViewCarSerialEvent {
}
