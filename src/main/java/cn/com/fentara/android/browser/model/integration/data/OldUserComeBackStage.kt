/*
 * Holds nine nullable fields, all null by default; experience, received, receivedAt and recordId
 * are typed Any, so readers must cast them.
 */
package cn.com.fentara.android.browser.model.integration.data

data class OldUserComeBackStage(
    var experience: Any? = null,
    var isFinish: Boolean? = null,
    var nodeName: String? = null,
    var point: Int? = null,
    var received: Any? = null,
    var receivedAt: Any? = null,
    var recordId: Any? = null,
    var taskId: Int? = null,
    var duration: Int? = null
)
