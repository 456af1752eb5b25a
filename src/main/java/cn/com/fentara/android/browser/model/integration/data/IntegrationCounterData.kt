/*
 * Per-page settings for the integration counter. create builds one for a PageType and leaves every
 * other field at its default, and callers then adjust position, text, flags and taskData. The root
 * view is held weakly, so it may already be gone when it is read.
 */
package cn.com.fentara.android.browser.model.integration.data

import android.view.View
import java.lang.ref.WeakReference

class IntegrationCounterData {

    var rootView: WeakReference<View?> = WeakReference(null)
    var topPercent: IntegrationCounterTopPercent = IntegrationCounterTopPercent.Top2
    var rightMargin: IntegrationCounterRightMargin = IntegrationCounterRightMargin.Right1
    var finishCallback: ((Boolean)->Unit)? =null
    var page: PageType?=null
    var taskData: IntegrationTaskData?=null
    var customerText:String?=null
    var showProgress=true
    var listType=false
    var inListType=false
    var inListSubType=false

    companion object {
        const val LIST_TEXT="选择内容开始"
        fun create(page: PageType): IntegrationCounterData {
                    val data=IntegrationCounterData()
            data.page=page
            return data
        }
    }

    /**
     * Only the root view's context is printed, and it reads null once the view has been collected.
     */
    override fun toString(): String {
        return "IntegrationCounterData(rootView=${rootView.get()?.context},listType=$listType,inListType=$inListType,inListSubType=$inListSubType, taskData=$taskData)"
    }


}
