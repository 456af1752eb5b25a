/*
 * Screen state: the fetched tab list, null until loaded, and a load status code.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import cn.com.fentara.android.browser.module.library.serial.model.CommentTabListModel

data class CommentUiState(
	val commentTabListModel: CommentTabListModel? = null,
	val loadStatus: Int = Loading,
)
