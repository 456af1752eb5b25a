package cn.com.fentara.android.browser.config;

/**
 * Counter ids and URL settings under the name that the newer code imports. All values live in
 * {@link cn.com.fentara.android.common.config.Config}; this subclass only makes the same static
 * fields reachable as browser.config.Config, so both names read and write one set of values.
 */
public class Config extends cn.com.fentara.android.common.config.Config {
}
