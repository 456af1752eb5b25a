/*
 * Holds the screen's work list and status, starting empty and loading.
 */
package cn.com.fentara.android.personal.works

import cn.com.fentara.android.personal.works.entity.Work

data class MyWorksUiState(
    val works: List<Work> = emptyList(),
    val status: MyWorksStatus = MyWorksStatus.Loading
)
