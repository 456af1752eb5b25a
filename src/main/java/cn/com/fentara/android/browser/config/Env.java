package cn.com.fentara.android.browser.config;

/**
 * The app's process-wide settings under the name that the newer code imports. All state lives in
 * {@link cn.com.fentara.android.common.config.Env}; this subclass only makes the same static
 * fields reachable as browser.config.Env, so both names read and write one set of values.
 */
public class Env extends cn.com.fentara.android.common.config.Env {
}
