/*
 * Gives the shared default handling for competing-car row actions. Config, photos and comparison
 * go through URL dispatch, and series clicks go through CompeteCarHelper. Subclasses only have to
 * add the ask-price action.
 */
package cn.com.fentara.android.browser.module.library.compete

import android.content.Context
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.UrlBuilder

/**
 * Declared abstract because toAskPrice is left unimplemented.
 */
abstract class DefaultCompeteCarClickListener : CompeteCarClickListener {
    override fun openConfig(context: Context, data: CarCompeteModel) {
        // Appends the series group name as the serialName query parameter to the model's config
        // URL before dispatching it.
        val configUrl = UrlBuilder.url(data.configUrl)
            .param("serialName", data.serialGroupName)
            .build()
        AppUriJumpUtils.dispatchByUrl(context, configUrl)
    }

    override fun openBigPhotos(context: Context, data: CarCompeteModel) {
        AppUriJumpUtils.dispatchByUrl(context, data.photoUrl)
    }

    override fun openCarSerial(context: Context, data: CarCompeteModel) {
        CompeteCarHelper.openCarSerial(context, data)
    }

    override fun openCarModelList(context: Context, data: CarCompeteModel) {
        // The model-list action opens the same destination as a series click, so the jqdjAd ad
        // rule applies here too.
        CompeteCarHelper.openCarSerial(context, data)
    }

    override fun vs(context: Context, data: CarCompeteModel) {
        // Uses the model's pkUrl rather than CompeteCarHelper.vs, so no second series id is
        // needed.
        AppUriJumpUtils.dispatchByUrl(context, data.pkUrl)
    }

}
