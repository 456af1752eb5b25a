package cn.com.fentara.android.browser.eventbus;

/**
 * Posted once the user has logged in from a personal/forum page, so open pages reload their
 * logged-in data.
 */
public class PersonMainLoginEvent {
}
