package cn.com.fentara.android.bbs.browser.config;

/**
 * An empty public class that declares no members, so it has only the implicit default constructor.
 */
public class MofangEvent {
}
