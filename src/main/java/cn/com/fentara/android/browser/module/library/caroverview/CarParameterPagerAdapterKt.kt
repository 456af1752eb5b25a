/*
 * String resource ids for the pager tab titles; their count is also the pager's page count.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import cn.com.dalbelia.android.browser.R

val TAB_TITLES = arrayOf(
        R.string.car_parameter_tab_text_1,
        R.string.car_parameter_tab_text_2
)
