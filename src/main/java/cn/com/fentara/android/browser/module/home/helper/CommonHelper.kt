/*
 * Adds a list check for whether any channel has the id "55".
 */
package cn.com.fentara.android.browser.module.home.helper

import cn.com.fentara.android.browser.model.Channel

/**
 * 是否有知你车首页频道
 * @return Boolean
 */
fun List<Channel>.isHasZnCar():Boolean{
    return this.any {
       it.channelId == "55"
    }
}
