@file:JvmName("AtUserSpanKt")

package cn.com.fentara.android.common.label.atuser

import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.fentara.android.community.util.CommunityContentUtils

/**
 * The mention span of this user; colour defaults to CommunityContentUtils.TagColor.
 */
fun AppUser.toAtUserSpan(color: Int = CommunityContentUtils.TagColor, url: String = "") =
    AtUserSpan(this, color, url)
