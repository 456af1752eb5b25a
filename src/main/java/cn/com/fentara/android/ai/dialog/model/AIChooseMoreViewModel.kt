/*
 * Loads chat history page by page and turns it into a display list grouped under date titles. Each
 * getHistory call asks the repository for the next page and merges it into hisData. It then
 * rebuilds the whole wrapped list and posts both the raw items and the wrapped list to LiveData.
 * The requesting flag drops calls made while a request is in flight, and noMore stops paging after
 * an empty page until the next refresh.
 */
package cn.com.fentara.android.ai.dialog.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.ai.AiSelectionChatViewModel
import cn.com.fentara.android.ai.dialog.data.AIHistoryData
import cn.com.fentara.android.ai.dialog.data.AIHistoryListData
import cn.com.fentara.android.ai.dialog.data.AIHistoryWrapData
import cn.com.fentara.android.browser.utils.TimeUtils
import java.util.concurrent.atomic.AtomicBoolean

class AIChooseMoreViewModel : ViewModel() {

    val hisList = MutableLiveData<List<AIHistoryWrapData>>(emptyList())
    val hisDataList = MutableLiveData<List<AIHistoryData>>(emptyList())
    private var hisData: AIHistoryListData? = null

    var mainViewModel: AiSelectionChatViewModel? = null

    var noMore = false
    private var requesting = AtomicBoolean(false)

    /**
     * A refresh clears the loaded data so the request starts at offset 0; otherwise the offset is
     * the count of items already held, for example 100 after two full pages.
     */
    fun getHistory(isRefresh: Boolean, keyword: String? = null) {
        if (requesting.get()) return
        if (isRefresh) {
            hisData = null
            noMore = false
        }
        if (!isRefresh && noMore) {
            return
        }
        requesting.set(true)
        AIChooseCarMoreRepository.chatHistory(hisData?.items?.size ?: 0, keyword) {
            val wrapDataList = arrayListOf<AIHistoryWrapData>()
            if (isRefresh) {
                this.hisData = it.data
            } else {
                // Appends the new page to the items already loaded.
                this.hisData?.let { d -> d.items = d.items.orEmpty() + (it.data?.items ?: emptyList()) }
            }
            // Consecutive items with the same formatted date share one title, so dates A, A, B
            // give Title A, two entries, Title B, one entry.
            var
                    lastDate:String?=null
            //历史记录
            this.hisData?.items?.forEach { data ->
                if (data.create_at == null || data.name.isNullOrEmpty()) return@forEach
                val selectedChatId = mainViewModel?.viewState?.value?.chatId
                val date = TimeUtils.getTimeStringForTalkingRecord2(data.create_at!!)
                if (date != lastDate) {
                    lastDate=date
                    wrapDataList.add(AIHistoryWrapData.Title(date))
                }
                // The entry for the chat currently open in mainViewModel is wrapped as
                // ContentFirst.
                if (data.chat_id == selectedChatId) {
                    wrapDataList.add(AIHistoryWrapData.ContentFirst(data))
                } else {
                    wrapDataList.add(AIHistoryWrapData.Content(data))
                }
            }
            // An empty page with non-null data ends paging, and the footer is added only when
            // something is shown.
            if (it.data != null && (it.data?.items.isNullOrEmpty())) {
                noMore = true
                if (wrapDataList.isNotEmpty()) {
                    wrapDataList.add(AIHistoryWrapData.NoMore("没有更多了～"))
                }
            }
            // postValue is used because this callback runs on an OkHttp thread.
            hisDataList.postValue(hisData?.items ?: emptyList())
            hisList.postValue(wrapDataList)
            requesting.set(false)
        }
    }
}
