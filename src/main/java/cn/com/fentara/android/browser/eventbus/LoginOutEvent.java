/*
 * Empty marker event; its class alone is the message.
 */
package cn.com.fentara.android.browser.eventbus;

public class LoginOutEvent {
}
