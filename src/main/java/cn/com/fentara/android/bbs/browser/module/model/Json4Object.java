package cn.com.fentara.android.bbs.browser.module.model;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.model.Json4Object} (JSON onto model fields).
 */
public class Json4Object extends cn.com.fentara.android.browser.model.Json4Object {
}
