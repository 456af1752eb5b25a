/*
 * Maps integer status codes to application states and groups those states into editable and
 * later-review sets.
 */
package cn.com.fentara.android.personal.apply.data

enum class ApplyStatus(val status: Int) {
    NotApply(-2),
    Auditing(0),
    Pass(1),
    Reject(-1),
    AgainAuditing(2),
    AgainReject(3),
    ReEditing(999);

    companion object {
        @JvmStatic
        fun from(status: Int?): ApplyStatus? =
            values().find { it.status == status }
    }

    val canReEditing: Boolean get() = isFirstEditing() || this == ReEditing

    fun isFirstEditing(): Boolean = this == NotApply || this == Reject

    fun isHj(): Boolean =
        this == Pass || this == AgainAuditing || this == AgainReject || this == ReEditing
}
