package cn.com.fentara.android.bbs.browser.module.model;

/**
 * The forum module's name for {@link cn.com.fentara.android.browser.model.Json4List} (JSON array onto a model list).
 */
public class Json4List extends cn.com.fentara.android.browser.model.Json4List {
}
