/*
 * Immutable state for the reason dialog; ReasonViewModel replaces it through copy on each change.
 */
package cn.com.fentara.android.community.post.reason

import cn.com.fentara.android.community.entity.AdminInfo

data class ReasonDialogUiState(
    val remark: String = "",
    val type: Int? = null,
    val options: List<AdminInfo.AdminOption> = emptyList(),
    val curOption: AdminInfo.AdminOption? = null,
    val isSubmitting: Boolean = false,

    ) {
    /**
     * Picks a title by type 1, 2 or 3; any other type, including null, gives an empty title.
     */
    val title: String
        get() = when (type) {
            1 -> "打回修改原因"
            2 -> "管理删除原因"
            3 -> "下架原因"
            else -> ""
        }

    /**
     * Blocked while a request runs. Type 3 may submit without a chosen option, while every other
     * type needs curOption set.
     */
    val canSubmit
        get() = when {
            isSubmitting -> false
            type == 3 -> true
            else -> curOption != null
        }
}
