package cn.com.fentara.android.common.label.atuser

import cn.com.dalbelia.android.browser.data.entity.AppUser
import cn.com.fentara.android.common.label.CustomHtmlTag

/**
 * The @user tag of posts and comments, <pcautouser data-id="123" data-url="...">@name</pcautouser>:
 * becomes an AtUserSpan for that user (the text after "@" is the user name).
 */
class DalbeLiaUserTag : CustomHtmlTag<AtUserSpan>() {

    companion object {
        const val TAG = "pcautouser"
        const val KEY_ID = "data-id"
        const val KEY_URL = "data-url"
    }

    override val keys: List<String> = listOf(KEY_ID, KEY_URL)

    override val customHtmlTag: String = TAG

    override fun coverSpan(content: String): AtUserSpan {
        val id = paramsMap[KEY_ID]?.trim()?.toLongOrNull()
        val url = paramsMap[KEY_URL].orEmpty()
        paramsMap.clear()
        val user = AppUser(id, content.removePrefix("@"))
        return user.toAtUserSpan(url = url)
    }
}
