package cn.com.fentara.android.bbs.common.config;

/**
 * The forum module's shared state under the name that the bbs.common code imports. All of it lives in
 * {@link cn.com.fentara.android.bbs.browser.config.LibEnv}; this subclass makes the same static fields
 * reachable as bbs.common.config.LibEnv, so every name reads and writes one set of values.
 */
public class LibEnv extends cn.com.fentara.android.bbs.browser.config.LibEnv {
}
