/*
 * An empty class with no fields, so its instances carry no data.
 */
package cn.com.fentara.android.browser.module.newhome.event;

public class UpdateTabJumpEvent {
}
