/*
 * Callback through which a tapped report reason and its position reach the screen.
 */
package cn.com.fentara.android.browser.im

import cn.com.fentara.android.browser.im.model.ReportReasonModel

interface ReportReasonClickListener {
    fun onItemClick(position: Int, reportReasonModel: ReportReasonModel)
}
