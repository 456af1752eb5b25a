/*
 * Describes one configuration item by name, icon, display text, type and link, where every field
 * may be null.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import java.io.Serializable

/**
 * Implements Serializable, so any field type added here must be serializable too.
 */
data class CarSerialParamIconBean (
        val id: Long?,
        /**
         * 配置项名称
         */
        val configName: String?,
        /**
         * 配置项ICON
         */
        val icon: String?,
        /**
         * 配置项显示值
         */
        val showText: String?,
        val type: String?,
        /**
         * 配置项跳转地址
         */
        val url: String?

) : Serializable
