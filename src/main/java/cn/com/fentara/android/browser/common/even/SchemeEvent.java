/*
 * Event carrying one scheme string; unlike BaseEvent and PushEvent, it is not Serializable.
 */
package cn.com.fentara.android.browser.common.even;

public class SchemeEvent {

    public String  scheme;

    public SchemeEvent(String scheme) {
        this.scheme = scheme;
    }
}
