/*
 * Defines one shared string constant for the car serial package.
 */
package cn.com.fentara.android.browser.module.library.serial

const val PAGE_FROM = "pageFrom"
