/*
 * Holds one mutable top-level string that any caller can read or replace.
 */
package cn.com.fentara.android.browser.module.home

var DALBELIA_CONTENT_EXPOSURE_SOURCE_FROM = "默认加载"
