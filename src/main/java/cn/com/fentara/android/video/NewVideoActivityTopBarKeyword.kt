/*
 * Cycles the top bar keyword in a loop that ends when the given scope is cancelled, sharing the
 * current index with the caller through an IntRef.
 */
package cn.com.fentara.android.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

// 每隔5秒轮换顶部栏展示的关键词
internal suspend fun NewVideoActivity.rotateTopBarKeyword(scope: CoroutineScope, index: Ref.IntRef, keywordList: List<String>) {
    while (scope.isActive) {
        delay(5000L)
        // Wraps to the start: with three keywords, index 2 becomes 0.
        index.element = (index.element + 1) % keywordList.size
        binding.topBar.setKeyWord(keywordList[index.element], currentSerialName)
    }
}
