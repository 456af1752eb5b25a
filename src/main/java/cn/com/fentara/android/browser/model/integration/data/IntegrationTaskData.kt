/*
 * Groups IntegrationTask values into category lists and holds one task's progress record. Its
 * stages come from oldUserComeBackStage when that is set and from viewVideoStages otherwise. The
 * derived getters treat finishTaskNum as a count of finished stages, so index finishTaskNum - 1 is
 * the last finished stage and index finishTaskNum is the next one. setFinish advances this state,
 * so point, viewDuration and isFinishNum can read differently after each call.
 */
package cn.com.fentara.android.browser.model.integration.data

import kotlin.ranges.coerceAtMost

val PersonalTaskList= listOf(
    IntegrationTask.CHANGE_NICKNAME,
    IntegrationTask.FILL_BIO,
    IntegrationTask.CHANGE_AVATAR,
    IntegrationTask.HAS_CAR)

val PUBLISHTaskList= listOf(
    IntegrationTask.PUBLISH_POST,
    IntegrationTask.PUBLISH_POST_DAILY
)

/**
 * HOME_PAGE and HOT_LIST_HOME also appear in ListTaskList, so a task can be in more than one
 * group. CAR_COMPARISON_TOOL, SHARE_TARGET, SHARE_COMMON and AI_CHOOSE_CAR are in none of these
 * lists.
 */
val BrowseTaskList= listOf(
    IntegrationTask.BROWSE_RECOMMENDED_VIDEOS,
    IntegrationTask.HOT_LIST_HOME,
    IntegrationTask.HOME_PAGE,
    IntegrationTask.COMMUNITY_HOME,
    IntegrationTask.KNOW_CHOOSE_CAR_LIST,
    IntegrationTask.CAR_RANK_PAGE,
    IntegrationTask.FEED_VIDEO,
    IntegrationTask.BROWSE_ASSIGN_TASK,
    IntegrationTask.RECOMMEND_CAR_SERIES,  //推荐车系
    IntegrationTask.CONDITIONAL_CAR_TOOL,
    IntegrationTask.SCENE_CAR_TOOL


)

val ListTaskList= listOf(
    IntegrationTask.HOME_PAGE,
    IntegrationTask.HOT_LIST_HOME
)

/**
 * Every constructor property is a nullable var except appFinishTaskNum, which defaults to 0. The
 * properties declared in the body are not part of equals, hashCode or toString.
 */
data class IntegrationTaskData(
    var appUrlPage: String? = null,
    var appUrlType: Int?=null,
    var contentId: String?=null,
    var experience: Int?=null,
    var finishTaskNum: Int?=null,
    var hadViewSeriesList: List<Any>?=null,
    var isFinish: Boolean?=null,
    var noViewSeriesList: List<NoViewSeriesData>?=null,
    var received: Any?=null,
    var receivedAt: Any?=null,
    var recordId: Any?=null,
    var ruleRemark: String?=null,
    var secondViewDuration: Int?=null,
    var shareList: List<Share>?=null,
    var subTaskType: String?=null,
    var taskId: Int?=null,
    var taskName: String?=null,
    var showName: String?=null,
    var taskNum: Int?=null,
    var taskType: String?=null,
    var thirdViewDuration: Int?=null,
    var viewVideoStages: List<OldUserComeBackStage>?=null,
    var expireTime:String?=null,
    var oldUserComeBackStage:List<OldUserComeBackStage>?=null,
    var sourceType:Int?=null,
    var contentType: String? = null,
    var todayFinish: Boolean? = null,
    var topicId: String? = null,
    var urlString: String? = null,
    var appFinishTaskNum:Int=0,
    var appUrlContentType:String?=null,
    var appUrlString:String?=null,
    var appForceQuit:Boolean?=null,
    var appSubTaskRequest:Boolean?=null,
    var questionId:String?=null
) {

    // Maps the taskType code to its label. A null or unlisted code gives an empty string.
    fun getTaskTypeName() = run {
        when (taskType) {
            "New" -> "新手任务"
            "NewDaily" -> "日常任务"
            "LimitTime" -> "限时任务"
            else -> ""
        }
    }

    // Sums point over stages whose isFinish is true, counting a null point as 0. It returns null
    // when there is no stage list or the list is empty. Example: stages (finished, 10),
    // (unfinished, 20) and (finished, null) give 10.
    fun videoFinishCoin(): Int? {
        var coin: Int? = null
        mergeVideoList?.apply {
            var videoSumCoin = 0
            forEach {
                if (it.isFinish == true)
                    videoSumCoin += it.point ?: 0
            }
            if (isNotEmpty()) {
                coin = videoSumCoin
            }
        }
        return coin
    }

    //第一个未完成阶段的积分
    var point: Int? = null
        get() {
            // Stores the point of the first stage whose isFinish is false in the backing field and
            // returns it. Stages with a null isFinish are skipped. If no stage is unfinished, the
            // value stored earlier, or assigned, is returned unchanged.
            if (mergeVideoList != null) {
                mergeVideoList?.forEach {
                    if (it.isFinish == false) {
                        field = it.point
                        return field
                    }
                }
            }
            return field
        }

    //获取老用户或者回归数据数组
    var mergeVideoList: List<OldUserComeBackStage>? = null
        get() {
            // The backing field is never read here. The old-user list wins whenever it is
            // non-null, even if it is empty; otherwise viewVideoStages is used.
            return oldUserComeBackStage ?: viewVideoStages
        }

    //获取观看时长
    var appFinishDuration: Long? = null
        get() {
            // The index is finishTaskNum - 1, the last finished stage: with finishTaskNum 2 it
            // returns stage 1's duration. At 0, or past the end, getOrNull gives null and
            // viewDuration is used instead.
            finishTaskNum?.let { index ->
                mergeVideoList?.getOrNull(index - 1)?.let {
                    return mergeVideoList?.get(index - 1)?.duration?.toLong()
                }
            }
            return viewDuration
        }
    //观看时长
    var viewDuration: Long? = null
        get() {
            // Here finishTaskNum itself is the index, which is the next stage: with finishTaskNum
            // 2 it reads stage 2, the third one. If that index is out of range, the stored field
            // is returned.
            finishTaskNum?.let {
                mergeVideoList?.getOrNull(it)?.let {
                    return mergeVideoList?.get(finishTaskNum!!)?.duration?.toLong()
                }
            }
            return field
        }
    //获取已完成内容的id
    var appFinishId: String? = null
        get() {
            // Uses the same last-finished index as appFinishDuration, but over noViewSeriesList.
            // With no match it falls back to the stored value, then to contentId.
            finishTaskNum?.let { index ->
                noViewSeriesList?.getOrNull(index - 1)?.let {
                    return noViewSeriesList?.get(index - 1)?.id
                }
            }
            return field ?: contentId
        }
    //任务是否完成
    val isFinishNum: Boolean
        get() {
            // With a stage list, a non-null todayFinish decides the result outright. Otherwise
            // finishTaskNum is compared with taskNum, defaulting to 0 and 1, so a record with
            // neither set reads as unfinished (0 >= 1 is false).
            if (mergeVideoList!=null){
                return if (todayFinish != null) {
                    todayFinish == true
                } else {
                    val finish = finishTaskNum ?: 0
                    val task = taskNum ?: 1
                    return finish >= task
                }
            }
            val finish = finishTaskNum ?: 0
            val task = taskNum ?: 1
            return finish >= task
        }

    //设置任务完成 任务数加1
    fun setFinish() {
        // Picks only the first stage whose isFinish is false; stages with a null isFinish are
        // passed over.
        mergeVideoList?.run {
            forEach {
                if (it.isFinish == false) {
                    it.isFinish = true

                    // With the old-user list, progress is recorded through todayFinish and
                    // finishTaskNum stays as it was. Otherwise the count rises by one, capped at
                    // taskNum: 2 of 3 becomes 3, and 3 of 3 stays 3.
                    if (oldUserComeBackStage!=null){
                        todayFinish=true
                    }else {
                        finishTaskNum = ((finishTaskNum ?: 0) + 1).coerceAtMost(
                            taskNum ?: 1
                            )
                    }
                    // Stops after one stage, so each call advances at most one stage. If a list
                    // exists but has no unfinished stage, nothing changes, because run returns
                    // Unit and the fallback below is skipped.
                    return@run
                }
            }
        }?:run {
            // Reached only when mergeVideoList is null. The count rises with the same cap, so a
            // null finishTaskNum with a null taskNum becomes 1.
            finishTaskNum = ((finishTaskNum ?: 0) + 1).coerceAtMost(taskNum ?: 1)
        }

    }


}
