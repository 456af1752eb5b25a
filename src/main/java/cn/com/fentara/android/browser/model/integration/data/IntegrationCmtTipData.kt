/*
 * Mutable settings object that pairs an IntegrationCmtType with an IntegrationCmtRightMargin and
 * integer offsets. The root view is held through a WeakReference, so keeping this object does not
 * keep the View alive, and get() may return null.
 */
package cn.com.fentara.android.browser.model.integration.data

import android.view.View
import java.lang.ref.WeakReference

class IntegrationCmtTipData{
    var type: IntegrationCmtType=IntegrationCmtType.ALL
    var rootView: WeakReference<View?> = WeakReference(null)
    var rightMargin: IntegrationCmtRightMargin = IntegrationCmtRightMargin.Right1
    var bottomMargin: Int = 0
    var arrowRightMargin: Int = 0
    var btnWith: Int = 0
}
