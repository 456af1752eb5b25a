/*
 * Loads an expert author's profile, a paged list of their articles, and follow or unfollow actions
 * from the server, and publishes each outcome into LiveData as a Result. The Result holds either
 * the decoded bean or the error. The list requests read the mutable articleType, and transformData
 * reads pageType, so callers set these before loading. The imported authorId is read each time a
 * request is built. loadChildPageDataSimple first posts a five-item page and then always chains
 * into loadChildPageData(1), so observers of itemListInfo can receive two values in a row.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.model

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectMainBean
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.authorId
import cn.com.fentara.android.browser.net.response.BaseRp
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.jsonHandle
import cn.com.fentara.android.common.androidktx.letIf

class ExpertSubjectMainVM : ViewModel() {
    /**
     * Observers must check success or failure on each emitted Result, because failures are posted
     * here too instead of being thrown.
     */
    private val _mainInfo = MutableLiveData<Result<ExpertSubjectMainBean>>()
    val mainInfo: LiveData<Result<ExpertSubjectMainBean>> get() = _mainInfo

    private val _itemListInfo = MutableLiveData<Result<ExpertSubjectAllBean>>()
    val itemListInfo: LiveData<Result<ExpertSubjectAllBean>> get() = _itemListInfo

    private val _concernedInfo = MutableLiveData<Result<ConcernedInfo>>()
    val concernedInfo: LiveData<Result<ConcernedInfo>> get() = _concernedInfo

    /**
     * Only transformData reads this; when it is 0, type 23 articles are shown with the type 18
     * layout.
     */
    var pageType = 0

    /**
     * Sent as the articleType query parameter by both list loaders, so it must be set before they
     * are called.
     */
    var articleType = 0

    /**
     * The default reads the imported authorId at call time, not when the ViewModel is created.
     */
    fun loadData(id: String = authorId) {
        Urls.EXPERT_SUBJECT_INFO.jsonHandle<ExpertSubjectMainBean> {
            method = "GET"
            params {
                "authorId" - id
            }
            onSuccess {
                _mainInfo.value = Result.success(it)
            }
            onFail {
                _mainInfo.value = Result.failure(it)
            }
        }
    }

    fun loadChildPageData(page: Int) {
        // An empty user id is sent as "0", so a request is still made when no user id is found.
        val userId = AccountUtils.getUserId(getCurrentActivity())
        Urls.EXPERT_SUBJECT_ITEM_LIST.jsonHandle<ExpertSubjectAllBean> {
            method = "GET"
            params {
                "authorId" - authorId
                "articleType" - articleType.toString()
                "pageNo" - page.toString()
                "pageSize" - "20"
                "userId" - if (TextUtils.isEmpty(userId)) "0" else userId
                "v" - Env.versionName
            }
            onSuccess {
                _itemListInfo.value = Result.success(it)
            }
            onFail {
                // The stack trace is logged, then the failure is still posted so the UI can react.
                Log.e("ST--->出错抛异常", Log.getStackTraceString(it))
                _itemListInfo.value = Result.failure(it)
            }
        }
    }

    /**
     *   先取五条数据，完成后再加载第一页
     */
    fun loadChildPageDataSimple(page: Int) {
        // Apart from pageSize "5", this builds the same query as loadChildPageData.
        val userId = AccountUtils.getUserId(getCurrentActivity())
        Urls.EXPERT_SUBJECT_ITEM_LIST.jsonHandle<ExpertSubjectAllBean> {
            method = "GET"
            params {
                "authorId" - authorId
                "articleType" - articleType.toString()
                "pageNo" - page.toString()
                "pageSize" - "5"
                "userId" - if (TextUtils.isEmpty(userId)) "0" else userId
                "v" - Env.versionName
            }
            onSuccess {
                _itemListInfo.value = Result.success(it)
                // Page 1 is always requested next, whatever page was passed in, so the 20-item
                // result replaces the 5-item preview.
                loadChildPageData(1)
            }
            onFail {
                // No failure is posted here; the page 1 load decides what observers see.
                loadChildPageData(1)
            }
        }
    }

    fun concerned(actionFlag: Int) {
        val currentActivity = PcAcManager.getInstance().currentActivity
        // An actionFlag of 0 unfollows; any other value follows.
        val url =
            if (actionFlag == 0) Urls.EXPERT_CANCEL_CONCERNED
            else Urls.EXPERT_ADD_CONCERNED
        // Without a login the token header is an empty string, and the request is still sent.
        val token = if (AccountUtils.isLogin()) AccountUtils.getLoginAccount().sessionId else ""
        url.jsonHandle<BaseRp> {
            method = "POST"
            headers {
                "Content-Type" - "application/json;charset=UTF-8"
                "X-requested-with" - "XML HttpRequest"
                "token" - token
            }
            params {
                "sourceCarId" - authorId
            }
            onSuccess {
                // Carrying actionFlag lets the observer tell whether a follow or an unfollow
                // succeeded.
                _concernedInfo.value = Result.success(ConcernedInfo(actionFlag, it))
            }
            onFail {
                _concernedInfo.value = Result.failure(it)
                (actionFlag != 0).letIf {
                    ToastUtils.show(currentActivity, "关注失败", 1000)
                }.elseLet {
                    ToastUtils.show(currentActivity, "取消关注失败", 1000)
                }
            }
        }
    }

    fun transformData(bean: ExpertSubjectAllBean): MutableList<RecyclerItem> {
        val result = mutableListOf<RecyclerItem>()
        bean.articleList.forEach {
            // This changes the bean's item in place; for example, with pageType 0 an item of type
            // 23 becomes 18 and gets the small_video_all layout.
            if (pageType == 0 && it.type == 23) {
                // pageType 为 0 时，类型23按18处理，走小视频的item
                it.type = 18
            }
            // Any type other than 18, 19, 22 or 23 is skipped, so the result can be shorter than
            // articleList.
            when (it.type) {
                //小视频
                18 -> result.add(
                    RecyclerItem(
                        "${it.id}",
                        R.layout.item_expert_subject_all_small_video,
                        it,
                        it.id
                    )
                )
                //文章
                19 -> result.add(
                    RecyclerItem(
                        "${it.id}",
                        R.layout.item_expert_subject_article,
                        it,
                        it.id
                    )
                )
                //大视频
                22 -> result.add(
                    RecyclerItem(
                        "${it.id}",
                        R.layout.item_expert_subject_big_video,
                        it,
                        it.id
                    )
                )
                // 小视频
                23 -> result.add(
                    RecyclerItem(
                        "${it.id}",
                        R.layout.item_expert_subject_small_video,
                        it,
                        it.id
                    )
                )
            }
        }
        // Items keep the order of articleList, each keyed by its id as a string.
        return result
    }
}
