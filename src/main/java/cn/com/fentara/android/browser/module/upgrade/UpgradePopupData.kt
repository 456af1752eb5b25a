/*
 * Holds the text, image and close-behaviour settings for the upgrade popup, all optional with
 * defaults.
 */
package cn.com.fentara.android.browser.module.upgrade

data class UpgradePopupData(
    var title: String? = null,
    var updateContent: String? = null,
    var topIcon: String? = null,
    var updateText: String? = null,
    var closeText: String? = null,
    var closePageWhenClose: Boolean = false,
    var topBg: String? = null
)
