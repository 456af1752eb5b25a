/*
 * Maps the numeric KOL application status codes to enum cases and groups first and second
 * applications under shared pass, auditing and reject checks.
 */
package cn.com.fentara.android.personal.kol

enum class KolApplyStatus(val status: Int) {
    /**
     * 未申请
     */
    NotApply(-1),

    /**
     * 待审核
     */
    Auditing(0),

    /**
     * 已认证
     */
    Pass(1),

    /**
     * 拒绝
     */
    Reject(2),

    /**
     * 二次申请审核
     */
    ReAuditing(3),

    /**
     * 二次申请审核通过
     */
    RePass(4),

    /**
     * 二次申请审核拒绝
     */
    ReReject(5),

    /**
     * 仅编辑
     */
    ReEditing(999);

    fun isPass(): Boolean {
        return this in setOf(Pass, RePass)
    }

    fun isAuditing(): Boolean {
        return this in setOf(Auditing, ReAuditing)
    }

    fun isReject(): Boolean {
        return this in setOf(Reject, ReReject)
    }

    /**
     * Editing is open before any application, after either rejection or in the edit-only state,
     * and closed while auditing or after a pass.
     */
    val canEdit: Boolean get() {
        return this in setOf(NotApply, Reject, ReReject, ReEditing)
    }

    companion object {
        /**
         * Returns null for a null or unmatched code, so from(7) gives null while from(999) gives
         * ReEditing.
         */
        @JvmStatic
        fun from(status: Int?) = values().find { it.status == status }
    }

}
