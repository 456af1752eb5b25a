package cn.com.fentara.android.common.net

/**
 * 任务状态标记
 */
enum class TaskStatus {
    /**
     * Success is split by direction: data loaded versus data posted.
     */
    LOADING, LOAD_DATA_SUCCESS, POST_DATA_SUCCESS, FINISH, EMPTY_DATA, NO_NETWORK
}
