/*
 * Loads users that can be mentioned from the community service. getAtUserList builds one flat list
 * in three sections, each led by a heading row. getSearchUserList fetches one page of a name
 * search. searchUsersPagingFlow wraps a search paging source in a Pager for the paged adapter.
 */
package cn.com.fentara.android.community.atuser.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.community.atuser.adapter.AtUserListItem
import cn.com.fentara.android.community.bean.PageWrapper
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.entity.asCommunityUser

import kotlinx.coroutines.flow.Flow

object AtUserRepository {
    suspend fun getAtUserList(): List<AtUserListItem> {
        val service = community(CommunityService::class.java)
        // A failed call or missing response data gives an empty list instead of an error.
        val atList = runCatching {
            service.getAtUserList()?.data
        }.getOrNull() ?: return emptyList()
        val result = mutableListOf<AtUserListItem>()
        (atList.currentAt ?: emptyList()).mapNotNull { it.asCommunityUser() }.toList().apply {
            // A section's heading is added only when at least one user is left after entries that
            // fail to convert are dropped. For example, no recent contacts and two followed users
            // gives one heading followed by those two users.
            if(isNotEmpty()) {
                result.add(AtUserGroupName("最近联系人"))
                result.addAll(this)
            }
        }
        (atList.focusAt ?: emptyList()).mapNotNull { it.asCommunityUser() }.toList().apply {
            if(isNotEmpty()) {
                result.add(AtUserGroupName("关注用户"))
                result.addAll(this)
            }
        }
        (atList.recommendAt ?: emptyList()).mapNotNull { it.asCommunityUser() }.toList().apply {
            if(isNotEmpty()) {
                result.add(AtUserGroupName("推荐用户"))
                result.addAll(this)
            }
        }
        return result.toList()
    }

    suspend fun getSearchUserList(name: String, pageNo: Int, pageSize: Int): PageWrapper<AtUserListItem> {
        // A failure is thrown on to the paging source, which turns it into an error result. Null
        // page data gives an empty list with canLoadMore false.
        return runCatching {
            val pageData = community(CommunityService::class.java).getSearchAtUserList(name, pageNo, pageSize)?.data
            val canLoadMore = pageData?.canLoadMore ?: false
            val dataList = (pageData?.data ?: emptyList()).mapNotNull { it.asCommunityUser() }.toList()
            PageWrapper<AtUserListItem>(canLoadMore, dataList)
        }.getOrThrow()
    }

    /**
     * Pages hold 20 items, and the factory builds a new source for the same search term each time
     * paging needs one.
     */
    fun searchUsersPagingFlow(search: String = ""): Flow<PagingData<AtUserListItem>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { SearchUserPagingSource(search) }
    ).flow
}
