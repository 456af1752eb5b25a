/*
 * Replaces Robolectric's CookieManager with one shared store whose overridden reads, writes and
 * removals are synchronized, so several threads can write cookies at the same time. getInstance
 * creates the store lazily under the class lock, and reset drops it so the next getInstance builds
 * a fresh one.
 */
package cn.com.dalbelia.android.browser;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The cookie store as a phone's CookieManager keeps it: the app's threads write it at once (its pools sync the login
 * cookies while a page on the main thread writes its own), where Robolectric's store is a plain list.
 */
@Implements(CookieManager.class)
public class PhoneCookieManagerShadow {

    /**
     * Shared by every caller until reset; it is null before the first getInstance and again after
     * reset.
     */
    private static CookieManager store;

    @Implementation
    protected static synchronized CookieManager getInstance() {
        if (store == null) store = new Synchronized();
        return store;
    }

    @Resetter
    public static synchronized void reset() {
        store = null;
    }

    /**
     * Each override takes this instance's monitor before delegating to the Robolectric
     * implementation, so concurrent cookie calls run one at a time.
     */
    private static final class Synchronized extends RoboCookieManager {
        @Override public synchronized void setCookie(String url, String value) { super.setCookie(url, value); }
        @Override public synchronized void setCookie(String url, String value, ValueCallback<Boolean> done) { super.setCookie(url, value, done); }
        @Override public synchronized String getCookie(String url) { return super.getCookie(url); }
        @Override public synchronized String getCookie(String url, boolean privateBrowsing) { return super.getCookie(url, privateBrowsing); }
        @Override public synchronized void removeAllCookies(ValueCallback<Boolean> done) { super.removeAllCookies(done); }
        @Override public synchronized void removeAllCookie() { super.removeAllCookie(); }
        @Override public synchronized void removeSessionCookies(ValueCallback<Boolean> done) { super.removeSessionCookies(done); }
        @Override public synchronized void removeSessionCookie() { super.removeSessionCookie(); }
        @Override public synchronized void removeExpiredCookie() { super.removeExpiredCookie(); }
        @Override public synchronized boolean hasCookies() { return super.hasCookies(); }
        @Override public synchronized boolean hasCookies(boolean privateBrowsing) { return super.hasCookies(privateBrowsing); }
    }
}
