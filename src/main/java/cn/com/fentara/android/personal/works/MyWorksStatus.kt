/*
 * Lists the states the works screen can be in, from loading and error through draft editing to
 * each audit outcome.
 */
package cn.com.fentara.android.personal.works

/**
 * Only AuditReject carries data, the rejection reason; every other state is a singleton object.
 */
sealed interface MyWorksStatus {
    object Loading : MyWorksStatus
    object Error : MyWorksStatus

    /**
     * 只读
     */
    object ReadOnly : MyWorksStatus

    /**
     * 只有一个草稿刚创建时
     */
    object JustWorks : MyWorksStatus

    /**
     * 有存在可编辑的草稿
     */
    object Editing : MyWorksStatus

    /**
     * 内容审核中
     */
    object Auditing : MyWorksStatus

    /**
     * 审核通过
     */
    object AuditPass : MyWorksStatus

    /**
     * 审核不通过
     */
    data class AuditReject(val rejectReason: String) : MyWorksStatus
}
