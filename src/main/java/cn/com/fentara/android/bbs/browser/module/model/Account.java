package cn.com.fentara.android.bbs.browser.module.model;

/**
 * The forum module's name for the logged-in user, {@link cn.com.fentara.android.browser.model.Account}: the same JSON, kept under the same preference key.
 */
public class Account extends cn.com.fentara.android.browser.model.Account {
}
