/*
 * Carries the new-user points popup data. success, imageUrl, jumpUrl, contentUrl and channelCode
 * may be null; useWebView, showPopup, popupType and isOldAppUser default to false; newUser must be
 * given.
 */
package cn.com.fentara.android.browser.module.main

data class NewUserGetPointModel(val success: Boolean?,
                                val imageUrl: String?,
                                val jumpUrl: String?,
                                val newUser: Boolean,
                                val useWebView: Boolean = false,
                                val showPopup: Boolean = false,
                                val popupType: Boolean = false,
                                val contentUrl:String?=null,
                                val isOldAppUser:Boolean=false,
                                val channelCode:String?=null,)
