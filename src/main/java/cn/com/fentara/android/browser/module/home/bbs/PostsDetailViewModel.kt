/*
 * Backs the forum detail screen. loadData builds the first-page list URL through getUrl, which
 * also stores it in requestUrl, and then fills postsDetailModel from the network or from DataCache
 * under that URL. Alongside it, joinStatus, sign, joinForum and getLivePermission each send their
 * own request for the forum in mForumId and report back through signStatus, collectStatus,
 * postDetailJoinModel or hasLivePermission. mForumId has to be set before any of these calls,
 * because every request and cache key is built from it.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.SignedListActivity
import cn.com.fentara.android.bbs.browser.service.SignService
import cn.com.fentara.android.browser.alilog.AliLogRequestCallbackWithFilter
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.LibConfig
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.OKHttps
import cn.com.fentara.android.browser.model.Json4Object
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.home.bbs.model.BBSJoinedModel
import cn.com.fentara.android.browser.module.home.bbs.model.PostDetailJoinModel
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.log

import com.aliyun.svideo.common.utils.UrlBuilder
import com.velrelin.android.basic.Mofang

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PostsDetailViewModel : BaseViewModel() {
    /**
     * Sent as fid or forumId in every request; joinForum and getLivePermission do nothing remote
     * when it is null or empty, and joinStatus puts it into the query string as is.
     */
    var mForumId: String? = null
    var mForumName: String = ""
    /**
     * Written only by getUrl and then read as the request URL, the log filter's URL and the
     * DataCache key, so getUrl must run before it is read.
     */
    private var requestUrl: String = ""
    /**
     * Becomes true once the server reports status 0 or 2 for a sign-in, and false for any other
     * status; while it is true, sign returns at once.
     */
    var signStatus = MutableLiveData<Boolean>()
    /**
     * joinForum sets 1 while a join or leave request is in flight and uses it as a lock; failures
     * reset it to 0, and joinStatus sets 3 when its reply or failure arrives, unless isRefresh is
     * true.
     */
    var collectStatus = MutableLiveData<Int>()
    /**
     * Taken from joined.since of the parsed model; it stays null when that field is missing, and a
     * non-numeric value throws inside the parse try block, so the load is treated as failed.
     */
    var joinTime: Long? = 0
    private val _postsDetailModel = MutableLiveData<PostsDetailModel>()
    val postsDetailModel: LiveData<PostsDetailModel> = _postsDetailModel

    //true-有直播权限，false-没有直播权限
    var hasLivePermission = false

    /**
     * Filled by joinStatus with the parsed reply; it can be set to null if Json4Object returns no
     * object.
     */
    var postDetailJoinModel: MutableLiveData<PostDetailJoinModel> = MutableLiveData()

    /**
     * Always the first page with 10 items, ordered by replyat with an empty filter; because of the
     * side effect on requestUrl, calling it from the sign and join callbacks yields the same cache
     * key loadData uses while mForumId is unchanged.
     */
    fun getUrl(): String {
        val url = UrlBuilder.url(Urls.SERIAL_BBS_CAR)
            .param("pageNo", 1)
            .param("pageSize", 10)
            .param("fid", mForumId)
            .param("filter", "")
            .param("orderby", "replyat")
            .build()

        requestUrl = url
        return url
    }


    /**
     * Always starts a joinStatus request first, so each load also refreshes the join state and
     * sets collectStatus to 3.
     */
    fun loadData(isRefresh: Boolean = false) {
        //加载数据的时候回去获取一下当前用户，与车友圈数据的关系
        joinStatus()

        // A refresh leaves mStatus alone so the current page state stays up during a pull refresh;
        // a first load sets 10 before anything else.
        if (!isRefresh){
            mStatus.value = 10
        }

        getUrl()

        // A refresh always goes to the network; otherwise the network is used only when DataCache
        // holds nothing for this exact URL, so a forum loaded once is later read from the cache.
        if (isRefresh || !DataCache.hasPort(requestUrl)) {
            val map = OKHttps.setLoginCookie()
            "车友圈详情页url=$requestUrl".log()
            val requestCallbackWithFilter = object : AliLogRequestCallbackWithFilter(requestUrl) {
                override fun onResponse(r: Any?, response: HttpManager.PCResponse) {
                    " code是多少=${response.code}".log()
                    // Only HTTP 200 is parsed; any other code sets mStatus to 20 for a non-refresh
                    // load, and nothing is cached.
                    if (response.code == 200) {
                        if (!isRefresh){
                            mStatus.value = 11
                        }
                        try {
                            val model = Json4Object.fromJson(
                                JSONObject(response.response),
                                PostsDetailModel::class.java
                            )
                            // A null model posts nothing and writes no cache, yet mStatus stays at
                            // 11.
                            if (model != null) {
                                joinTime = model.joined?.since?.toLong()
                                _postsDetailModel.value = model
                                //缓存数据
                                DataCache.savePortStr(requestUrl, response.response)
                            }
                        } catch (e: Exception) {
                            // Parse errors go through the same onFailure as network errors, so
                            // both set mStatus to 20 on a non-refresh load.
                            onFailure(response.code, RuntimeException("Json解析错误$e"))
                        }
                    } else {
                        if (!isRefresh){
                            mStatus.value = 20
                        }
                    }
                }

                // Returns null, so onResponse gets a null r and parses response.response itself.
                override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                    return null
                }

                override fun onFailure(code: Int, error: Exception) {
                    if (!isRefresh){
                        mStatus.value = 20
                    }
                    "errorCode=${code}   车友圈请求失败=$error".log()
                }

            }

            // NETWORK_FIRST GET with the login cookie headers from setLoginCookie; requestUrl is
            // passed both as the URL and in the following argument slot.
            HttpManager.getInstance().asyncRequest(
                requestUrl, requestCallbackWithFilter, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, requestUrl, map, null
            )
        } else {
            //走缓存
            "车友圈详情页loadList: ----> 已缓存:$requestUrl".log()
            val hisPort = DataCache.getCachePortAndLoad(requestUrl)
            // Set without checking isRefresh because this branch is reached only when isRefresh is
            // false.
            mStatus.value = 11
            try {
                //解析
                val resultJson = JSONObject(hisPort)
                val model: PostsDetailModel? =
                    Json4Object.fromJson(resultJson, PostsDetailModel::class.java)
                if (model != null) {
                    joinTime = model.joined?.since?.toLong()
                    _postsDetailModel.value = model
                }
            } catch (e: Exception) {
                // A broken cached entry sets 20 but is not removed, so the next non-refresh load
                // reads it again.
                mStatus.value = 20
                "Json解析错误$e".log()
            }
        }
    }

    /**
     * 签到
     * @param context Context
     */
    fun sign(context: Context) {
        // Stops a second sign-in once one has succeeded; a null or false value lets the request go
        // ahead.
        if (signStatus.value == true)
            return

        Mofang.onExtEvent(ContextHelper.getApplication(), LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null)
        SignService.sign(ContextHelper.getApplication(),
            mForumId,
            object : RequestCallBackHandler() {
                override fun onResponse(
                    responseClass: Any?,
                    response: HttpManager.PCResponse
                ) {
                    val result = response.response
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            val status = JSONObject(result).optInt("status")
                            // Status 0 and 2 both count as signed: 0 shows the success toast and 2
                            // shows the already-signed toast. An empty body or a parse error
                            // changes nothing but a log line.
                            if (status == 0 || status == 2) {
                                // Marks the detail list URL from getUrl in DataCache with true.
                                DataCache.cacheCommonPort(getUrl(), true)
                                signStatus.value = true
                                if (status == 0) {
                                    ToastUtils.showCenter(
                                        context,
                                        "签到成功，认证车主连续签到领更多金币",
                                        2000
                                    )
                                } else {
                                    ToastUtils.showCenter(context, "今天已签到", 2000)
                                }
                            } else {
                                ToastUtils.showCenter(context, "签到失败，请稍后重试", 2000)
                                signStatus.value = false
                            }
                        } catch (e: Exception) {
                            "签到数据解析失败：$e".log()
                        }
                    }
                }

                override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                    return null
                }

                // A transport failure shows a toast but leaves signStatus unchanged, so the user
                // can tap again.
                override fun onFailure(code: Int, error: Exception) {
                    ToastUtils.show("签到失败，请稍后重试")
                    "签到签到失败：$code   $error".log()
                }
            })
    }

    /**
     * 查看签到好友
     */
    fun checkSignedFriend() {
        Mofang.onExtEvent(ContextHelper.getApplication(), LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null)
        val bundle = Bundle()
        bundle.putString("forumId", mForumId)
        // The list screen receives the forum id under the key forumId and is started from the
        // current activity.
        IntentUtils.startActivity(ContextHelper.currentActivity(), SignedListActivity::class.java, bundle)
    }

    /**
     * 加入与退出车友圈
     * @param isJoin Boolean
     */
    fun joinForum(isJoin: Boolean) {
        val collectValue = collectStatus.value
        // While a request is in flight (value 1) further taps are ignored; every exit path except
        // success resets the value to 0.
        if (collectValue != null && collectValue == 1)
            return
        collectStatus.value = 1

        //提交加入或者退出的网络请求
        val context = ContextHelper.getApplication()
        // Without a login or a forum id, the lock is released at once and the login screen opens.
        if (AccountUtils.isLogin(context) && !TextUtils.isEmpty(mForumId)) {//登录
            val map = HashMap<String, String>()
            val bodyMap = HashMap<String, String>()
            val account = AccountUtils.getLoginAccount(context)
            map["Content-Type"] = "application/x-www-form-urlencoded"
            // The session cookie is added only when the account has a non-empty sessionId;
            // otherwise the POST goes out without it.
            if (!TextUtils.isEmpty(account.sessionId)) {
                map["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.sessionId
            }
            // Non-null here because the isEmpty check above already rejected null.
            bodyMap["fid"] = mForumId as String
            // The same endpoint handles both actions, selected by the act field.
            bodyMap["act"] = if (isJoin) "join" else "leave"
            HttpManager.getInstance().asyncRequest(
                Urls.JOIN_FORUM,
                object : RequestCallBackHandler() {
                    override fun onResponse(
                        responseClass: Any?,
                        response: HttpManager.PCResponse
                    ) {
                        val result = response.response
                        try {
                            result.log()
                            val jsonObject = JSONObject(result)
                            val code = jsonObject.optInt("status")
                            // On status 0 an event is posted with code 205 for join or 206 for
                            // leave, carrying the forum id as an Int and its name. If the id is
                            // not numeric, toInt throws, and the catch shows the failure toast and
                            // resets the lock.
                            if (code == 0) {//成功
                                //把加入车友圈的栏目加到bbs列表
                                val event: BBSEvent = if (isJoin) {
                                    BBSEvent(
                                        205,
                                        mForumId?.let { BBSJoinedModel(it.toInt(), mForumName) })
                                } else {
                                    BBSEvent(
                                        206,
                                        mForumId?.let { BBSJoinedModel(it.toInt(), mForumName) })
                                }
                                EventBus.getDefault().post(event)

                                // After success the lock is not cleared here; the joinStatus reply
                                // sets collectStatus to 3 and fills postDetailJoinModel with the
                                // new state.
                                joinStatus()
                            } else {
                                ToastUtils.show("操作失败")
                                // Any non-zero status counts as failure and releases the lock.
                                collectStatus.value = 0
                            }
                        } catch (e: Exception) {
                            ToastUtils.show("操作失败")
                            collectStatus.value = 0
                            "catch   e=$e".log()
                        }
                    }

                    override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                        return null
                    }

                    override fun onFailure(code: Int, error: Exception) {
                        ToastUtils.show("操作失败")
                        collectStatus.value = 0
                        "onFailure   code=$code   错误原因=$error".log()
                    }
                }, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, Urls.JOIN_FORUM, map, bodyMap
            )
        } else {
            collectStatus.value = 0
            IntentUtils.startLoginActivity(ContextHelper.currentActivity(), null, null)
        }
    }

    /**
     * 加入或退出车友圈状态
     */
    fun joinStatus(isRefresh: Boolean = false) {
        val map = OKHttps.setLoginCookie()
        // The forum id is sent in the query string of a POST with no body.
        val url = "${Urls.JOIN_FORUM_STATUES}?fid=${mForumId}"
        HttpManager.getInstance().asyncRequest(
            url,
            object : RequestCallBackHandler() {
                override fun onResponse(responseClass: Any?, response: HttpManager.PCResponse) {
                    // Set before parsing, so the joinForum lock is released even when parsing
                    // fails.
                    if (!isRefresh){
                        collectStatus.value = 3
                    }
                    try {
                        val respStr: String? = response.response
                        "判断当前加入状态 $mForumName=${respStr}".log()
                        val jsonObject = JSONObject(respStr)
                        postDetailJoinModel.value =
                            Json4Object.fromJson(jsonObject, PostDetailJoinModel::class.java)
                        // Applies the same DataCache mark on the detail list URL as a successful
                        // sign-in does.
                        DataCache.cacheCommonPort(getUrl(), true)
                    }catch (e:Exception){
                        ToastUtils.show("刷新加入状态失败")
                        "catch   e=$e".log()
                    }
                }

                override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                    return null
                }

                override fun onFailure(code: Int, error: Exception) {
                    "onFailure   code=$code   错误原因=$error".log()
                    // Failure also sets 3 for a non-refresh call, so the lock is released either
                    // way.
                    if (!isRefresh){
                        collectStatus.value = 3
                    }
                    ToastUtils.show("刷新加入状态失败")
                }
            },
            HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
            Urls.JOIN_FORUM, map, null
        )
    }

    /**
     * 获取否是有发直播帖的权限
     */
    fun getLivePermission() {
        val context = ContextHelper.getApplication()
        // Logged-out users, or a missing forum id, keep the previous value, which defaults to
        // false.
        if (AccountUtils.isLogin(context) && !TextUtils.isEmpty(mForumId)) {//登录
            val headMap = HashMap<String, String>()
            val bodyMap = HashMap<String, String>()
            val account = AccountUtils.getLoginAccount(context)
            //设置cookie
            if (!TextUtils.isEmpty(account.sessionId)) {
                headMap["Cookie"] = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.sessionId
            }
            bodyMap["forumId"] = mForumId as String
            "判断是否有发直播贴的权限url=${Urls.LIVE_POST_EDIT_PERMISSION}?forumId=${mForumId}".log()
            HttpManager.getInstance()
                .asyncRequest(Urls.LIVE_POST_EDIT_PERMISSION, object : RequestCallBackHandler() {
                    override fun onResponse(responseClass: Any?, response: HttpManager.PCResponse) {
                        val result = response.response
                        try {
                            // Only rights.allowCreateLiveNode is read; a missing rights object, a
                            // parse error or a transport failure leaves hasLivePermission
                            // unchanged. It is a plain field rather than LiveData, so callers only
                            // see the new value if they read it after the reply has arrived.
                            val jsonObjectRights = JSONObject(result).optJSONObject("rights")
                            if (jsonObjectRights != null) {
                                hasLivePermission = jsonObjectRights.optBoolean("allowCreateLiveNode")
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                        return null
                    }

                    override fun onFailure(code: Int, error: Exception) {

                    }

                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.LIVE_POST_EDIT_PERMISSION, headMap, bodyMap)
        }
    }

}
