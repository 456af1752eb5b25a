/*
 * Declares the actions a competing-car list row can trigger, each receiving the clicked model and
 * a Context to start the next screen.
 */
package cn.com.fentara.android.browser.module.library.compete

import android.content.Context
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel

interface CompeteCarClickListener {
    fun openConfig(context: Context, data: CarCompeteModel)
    fun openBigPhotos(context: Context, data: CarCompeteModel)
    fun openCarSerial(context: Context, data: CarCompeteModel)
    fun openCarModelList(context: Context, data: CarCompeteModel)
    fun vs(context: Context, data: CarCompeteModel)
    /**
     * DefaultCompeteCarClickListener does not implement this one, so each concrete listener must
     * supply it.
     */
    fun toAskPrice(context: Context, data: CarCompeteModel)
}
