/*
 * Pairs an integer action flag with a response object, both mutable.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import cn.com.fentara.android.browser.net.response.BaseRp

data class ConcernedInfo(
    var actionFlag: Int,
    var bean: BaseRp
)
