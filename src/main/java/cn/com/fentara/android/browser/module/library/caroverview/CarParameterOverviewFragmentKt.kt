/*
 * Color strings in #RRGGBB form, kept as compile-time constants so they work in constant contexts.
 */
package cn.com.fentara.android.browser.module.library.caroverview

const val normalColor = "#FF6400"
const val unNormalColor = "#D5D5D8"
const val normalDriverColor = "#2D313E"
