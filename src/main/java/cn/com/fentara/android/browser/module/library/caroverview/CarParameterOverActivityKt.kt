/*
 * Top-level mutable values that any code in the process can read or reassign.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import java.util.ArrayList

var tabName: String = ""
var isZN: Boolean = false
var carSerialId = ""
var carSerialTitle = ""
var type = "0"
var ids : ArrayList<String>? = null
