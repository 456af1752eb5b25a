/*
 * Implements the share callbacks with empty bodies, so any share content, start request or card
 * data passed in is ignored and nothing happens.
 */
package cn.com.fentara.android.browser.module.newhome

import cn.com.fentara.android.common.webview.util.ActionCallbacksHandler
import com.velrelin.android.develop.sns.MFSnsShareContent
import org.json.JSONObject

internal class EmptyShareCallbacks :  ActionCallbacksHandler.ShareCallbacks {
    override fun setShareContent(snsShareContent: MFSnsShareContent?) {

    }

    override fun startShareContent(snsShareContent: MFSnsShareContent?) {

    }

    override fun setShareCardData(cardData: JSONObject?) {

    }

}
