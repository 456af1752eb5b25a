/*
 * Handles a tap on an honor as a function object, dispatching the honor's redirectUrl through
 * AppUriJumpUtils from the context's activity.
 */
package cn.com.fentara.android.personal.home

import android.content.Context

import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.personal.home.entity.PersonalHonor

/** 点击荣誉时跳转到其 redirectUrl。 */
private class HonorClickHandler(private val context: Context) : (PersonalHonor) -> Unit {
    override fun invoke(honor: PersonalHonor) {
        // An empty or whitespace-only URL ends the tap with no navigation.
        if (honor.redirectUrl.isBlank()) return
        AppUriJumpUtils.dispatchByUrl(context.getActivity(), null, honor.redirectUrl)
    }
}
