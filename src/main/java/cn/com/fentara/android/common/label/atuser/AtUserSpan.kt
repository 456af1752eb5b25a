package cn.com.fentara.android.common.label.atuser

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.fentara.android.common.label.PostAbleSpan

/**
 * An @user mention in a text: shown in its colour; when posted it becomes the user tag that
 * DalbeLiaUserTag reads back. url, when given, is where a tap on the mention goes.
 */
class AtUserSpan(
    val user: AppUser,
    val color: Int,
    val url: String = ""
) : ForegroundColorSpan(color), PostAbleSpan {

    override val postString: String
        get() = "<${DalbeLiaUserTag.TAG} ${DalbeLiaUserTag.KEY_ID}=\"${user.id ?: ""}\">${TextUtils.htmlEncode("${user.labelName}")}</${DalbeLiaUserTag.TAG}>"
}
