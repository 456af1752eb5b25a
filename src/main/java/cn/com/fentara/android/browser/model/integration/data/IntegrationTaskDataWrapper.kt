/*
 * Holds three nullable lists of IntegrationTaskData (daily, limited-time and new-user), each null
 * by default.
 */
package cn.com.fentara.android.browser.model.integration.data

data class IntegrationTaskDataWrapper constructor(
    var dailyTaskList: List<IntegrationTaskData>? = null,
    var limitTimeList: List<IntegrationTaskData>? = null,
    var newUserTaskList: List<IntegrationTaskData>? = null
)
