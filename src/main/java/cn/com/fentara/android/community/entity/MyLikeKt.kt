/*
 * Maps an API item to a MyLike, using its contentId as the id, or yields null.
 */
package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.MyNewsItemApiModel

fun MyNewsItemApiModel?.asMyLike(isReceiveLike:Boolean, totalLike:Int = 0) =
    this?.asMyNewsItem(contentId)?.let { MyLike(it, isReceiveLike, totalLike) }
