package cn.com.fentara.android.browser.module.inforCenter.integration

import cn.com.fentara.android.browser.model.integration.data.IntegrationTask
import cn.com.fentara.android.browser.model.integration.data.IntegrationTaskData

/**
 * First task whose type equals appUrlType; null when appUrlType is null or matches none.
 */
fun IntegrationTaskData.getTaskType(): IntegrationTask? {
    return IntegrationTask.values().find {
        this.appUrlType?.equals(it.type)==true
    }
}
