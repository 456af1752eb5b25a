/*
 * Work model whose link and snapshots are non-null, defaulting to empty.
 */
package cn.com.fentara.android.personal.works.entity

import cn.com.fentara.android.community.post.write.WritePostMedia

data class Work(
    val id: Long? = null,
    val workLink: String = "",
    val snapshots: List<WritePostMedia> = emptyList(),
)
