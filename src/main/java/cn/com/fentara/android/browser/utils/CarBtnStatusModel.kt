/*
 * Holds the list of series ids whose buttons should be disabled.
 */
package cn.com.fentara.android.browser.utils

data class CarBtnStatusModel(var ids: List<String>?)
