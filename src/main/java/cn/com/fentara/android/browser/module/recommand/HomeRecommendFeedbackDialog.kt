/*
 * Shows a full-screen transparent dialog with a feedback bubble. The bubble lists "not interested"
 * tags and "report a problem" tags in a two-column grid under full-width headers, and sends the
 * chosen feedback to the server. Callers use setData first: it calls show(), which runs onCreate
 * and builds the adapter that setData then refreshes. showWindow then places the bubble at the
 * tapped view. A click on a content row goes to onItemClick, which picks one of four request
 * methods from isFromCms and type, tells the callback and analytics, and dismisses.
 */
package cn.com.fentara.android.browser.module.recommand

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.pc.framwork.module.http.RequestCallBackHandler
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.UrlBuilder

import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 首页推荐页 反馈对话框
 */
class HomeRecommendFeedbackDialog(context: Context, val isFromCms: Boolean, val type: String) : Dialog(context, R.style.Theme_TransparentDialog) {

    /**
     * The span lookup and the item decoration compare the adapter's view types with these values:
     * TYPE_HEADER rows span both columns and TYPE_CONTENT rows take one.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }

    /**
     * The flat row list handed to CustomAdapter in onCreate; setData clears and refills this same
     * list in place, then calls notifyDataSetChanged.
     */
    var items = ArrayList<ListItem>()
    /**
     * Holds at most one tag, because onItemClick clears it before adding; sendDislikeCMS only
     * checks whether it is empty.
     */
    private val mSelectedDislikes = ArrayList<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean>()
    private var data: HomeRecommendEntity.RsDataBean? = null
    private var dislike: HomeRecommendEntity.RsDataBean.DislikeBean? = null
    /**
     * The fallback tag from dislike.tag_default. setData uses it to build a tag when tag_data is
     * empty, and sendDislikeCMS uses it when no tag has been selected.
     */
    private var mDefault: HomeRecommendEntity.RsDataBean.DislikeBean.TagDefaultBean?=null
    lateinit var adapter: CustomAdapter
    /**
     * Set from outside; it is only passed to the analytics call in onItemClick.
     */
    var adapterPosition: Int = 0
    private var callback: HomeRecommendNotInterestWindow.Callback? = null
    /**
     * Value and type of the last selected not-interested tag. They stay empty and -1 until a tag
     * is clicked, and they feed the CMS and short-video requests; dislikeType also picks the
     * article report type.
     */
    private var dislikeValue: String = ""
    private var dislikeType: Int = -1
    /**
     * Pixel limits filled in by setLocation: it calls dismiss when the anchor comes within 120dp
     * of the top or 50dp of the bottom.
     */
    private var topLimit: Int=0
    private var bottomLimit: Int=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_item_feedback)
        // The window covers the whole screen, so the root view can catch taps outside the bubble
        // and the bubble can be placed by the absolute screen coordinates that come from
        // showWindow.
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val mCard: View = findViewById(R.id.cardView)
        // Giving the card its own listener makes it clickable, so a tap on the bubble is handled
        // here and does not dismiss the dialog.
        mCard.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })
        val rootLayout: View = findViewById(R.id.root)
        // A tap on the root outside the card closes the dialog without sending any feedback.
        rootLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss()
            }
        })
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // 2. 设置布局管理器为网格布局，每行两个item
        // 使用 GridLayoutManager（每行 2 个）
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Reads each position's view type through the adapter. A null adapter or an unknown type
        // ends in the IllegalArgumentException, so layout depends on the adapter set at the end of
        // onCreate.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 动态获取 ViewType
                return when (recyclerView.adapter?.getItemViewType(position)) {
                    TYPE_HEADER -> 2   // 标题占满一行
                    TYPE_CONTENT -> 1  // 内容占一列（每行2个内容）
                    else -> throw IllegalArgumentException("Unknown view type")
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Headers get no side inset, only a 10dp gap above them unless they sit at
                // position 0. This gap is what separates the report header from the tags above it.
                val position = parent.getChildAdapterPosition(view)
                //动态获取ViewType
                val viewType = recyclerView.adapter!!.getItemViewType(position)
                // With no tags, every row except the header at 0 is past tag_data size 0. Report
                // rows then compare against reportStart() % 2 = 1, so odd positions go in the left
                // column.
                when (viewType) {
                    // Left-column test: tag_data items start at position 1 after the header, so
                    // odd positions up to the tag_data size are left. Later positions share the
                    // parity of the first report item. With 2 tags, the report header is at 3 and report items at 4
                    // and 5, so 4 is the left one.
                    TYPE_CONTENT -> {
                        // Content
                        outRect.top = Res.dp2px(8f)
                        //设置item左右边距
                        outRect.left=Res.dp2px(12f)
                        outRect.right=Res.dp2px(12f)
                        // 使用 GridLayoutManager，每行两个 item
                        if (position % gridLayoutManager.spanCount == if (position <= (dislike?.tag_data?.size?:0)) 1 else reportStart() % 2) {
                            // 如果是每行的第一个，减小右边距
                            outRect.left = Res.dp2px(12f)
                            // A left-column item gets 12dp on its outer edge and 4dp toward the
                            // middle, and a right-column item gets the mirror values, so the two
                            // columns end up 8dp apart.
                            outRect.right = Res.dp2px(4f)
                        } else {
                            // 如果是每行的第二个，减小左边距
                            outRect.left = Res.dp2px(4f)
                            outRect.right = Res.dp2px(12f)
                        }
                    }
                    else -> {
                        // Header：非首个标题顶部留出间距
                        outRect.set(0, if (position > 0) Res.dp2px(10f) else 0, 0, 0)
                    }
                }
            }
        })
        // Header clicks are ignored; only content rows reach onItemClick with their adapter
        // position.
        adapter = CustomAdapter(items) { position ->
            if (items[position] is ListItem.Content) {
                onItemClick(position)
            }
        }
        recyclerView.adapter = adapter
    }

    fun setData(data: HomeRecommendEntity.RsDataBean, dislike: HomeRecommendEntity.RsDataBean.DislikeBean) {
        // show() must come first, because onCreate runs on the first show and sets the lateinit
        // adapter. Without it, notifyDataSetChanged at the end would hit an uninitialized
        // property.
        show()
        items.clear()
        this.mDefault = dislike.tag_default
        this.data = data
        this.dislike = dislike
        // 没有标签数据时，用默认标签补一项
        if (dislike.tag_default != null && dislike.tag_data.isNullOrEmpty()) {
            // This writes into the passed dislike object: tag_data then holds one entry built from
            // tag_default, and the rest of the class treats it as an ordinary tag.
            dislike.tag_data = arrayListOf<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean?>().apply {
                add(HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean().also { bean ->
                    bean.type = dislike.tag_default.type
                    bean.value = dislike.tag_default.value
                    bean.value_name = dislike.tag_default.value_default
                })
            }
        }
        // Builds the row list. With 2 tags and 3 reports it is header 0, tags 1-2, report header 3
        // and reports 4-6. If both lists are empty, no rows are shown.
        if (!dislike.tag_data.isNullOrEmpty()) {
            items.add(ListItem.Header("不感兴趣", R.drawable.ic_home_feedback_dialog_unlike))
            dislike.tag_data.forEach {
                items.add(ListItem.Content(it.value_name))
            }
        }
        if (!dislike.tag_report.isNullOrEmpty()) {
            items.add(ListItem.Header("反馈内容问题", R.drawable.ic_home_feedback_dialog_nofeel))
            dislike.tag_report.forEach {
                items.add(ListItem.Content(it.value_name))
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setCallback(callback: HomeRecommendNotInterestWindow.Callback?) {
        this.callback = callback
    }

    /**
     * Returns the adapter position of the first report row. n tags sit at 1..n after their header
     * and the report header follows at n+1, so reports start at n+2; with no tags the report
     * header is at 0 and reports start at 1.
     */
    private fun reportStart(): Int {
        val n = dislike?.tag_data?.size ?: 0
        return if (n > 0) n + 2 else 1
    }

    //设置气泡框位置
    private fun setLocation(xTemp: Int, y: Int) {
        // x is clamped between 50dp from the left edge and 74dp from the right edge. If x arrives
        // as 10px, it becomes 50dp, and the point's left margin is that value minus 12dp.
        topLimit = Res.dp2px(120f)
        bottomLimit = Res.dp2px(50f)
        val x = xTemp
            .coerceAtLeast(Res.dp2px(50f)) // 最小左侧边距
            .coerceAtMost(Env.screenWidth - Res.dp2px(74f))
        val point = findViewById<View>(R.id.point)
        val arrow = findViewById<View>(R.id.arrow)
        val point1 = findViewById<View>(R.id.point1)
        val arrow1 = findViewById<View>(R.id.arrow1)
        // A y in the lower half shows point1 and arrow1 above the anchor, placed by a bottom
        // margin; otherwise point and arrow are shown below it with a top margin. For example, on
        // a 2000px-tall screen y = 1500 is in the lower half, so the bottom margin is 500px plus
        // 12dp.
        if (y > Env.screenHeight / 2) {
            // 按钮位于屏幕下半部分
            if (Env.screenHeight - y + Res.dp2px(12f) < bottomLimit) {
                dismiss()
            }
            point.visibility = View.GONE
            arrow.visibility = View.GONE
            point1.visibility = View.VISIBLE
            arrow1.visibility = View.VISIBLE
            val params2 = point1.layoutParams as ConstraintLayout.LayoutParams
            params2.leftMargin = x - Res.dp2px(12f) // 调整位置以适应触发元素
            params2.bottomMargin = Env.screenHeight - y + Res.dp2px(12f)//距离底部
            point1.layoutParams = params2

        } else {
            // 按钮位于屏幕上半部分
            if (y - Res.dp2px(12f) < topLimit) {
                dismiss()
            }
            point.visibility = View.VISIBLE
            arrow.visibility = View.VISIBLE
            point1.visibility = View.GONE
            arrow1.visibility = View.GONE
            val params = point.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = x - Res.dp2px(12f) // 调整位置以适应触发元素
            params.topMargin = y - Res.dp2px(12f)//距离顶部
            point.layoutParams = params
        }
    }

    /**
     * 显示当前气泡框
     */
    fun showWindow(view: View) {
        // The anchor is the view's centre in screen coordinates, which matches the full-screen
        // window that setLocation positions within.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // 计算气泡框的位置
        val x = location[0] + (view.width / 2)
        val y = location[1] + (view.height / 2)
        setLocation(x, y)
    }

    /**
     * Tags sit at positions 1..n and map to tag_data[position - 1]. With 2 tags, position 2
     * selects tag_data[1]; position 5 fails the first test, then 5 - 4 = 1 selects tag_report[1].
     */
    fun onItemClick(position: Int) {
        // 点击不感兴趣条目
        if (position - 1 < (dislike?.tag_data?.size ?: 0)) {
            val dislikeBean = this.dislike
            val dislike = dislikeBean!!.tag_data!![position - 1]
            mSelectedDislikes.clear()//只有单选
            mSelectedDislikes.add(dislike)
            dislikeValue = dislike.value
            dislikeType = dislike.type
            // CMS items always use the CMS GET request. Otherwise type "1" to "3" posts the tag
            // value and type, "4" to "7" uses the ICT endpoint, and any other type posts an
            // article dislike.
            if (isFromCms) {
                //cms  接口
                sendDislikeCMS()
            }else{
                // The article branch below maps dislikeType 3 to SERIAL, 1 to AUTHOR and anything
                // else to CONTENT, using the item's id as the content.
                if (type == "1" || type == "2"|| type == "3") {
                    //短视频和车系pk不感兴趣
                    sendDislikeShortVideoAndSerialPk()
                } else if (type == "4" ||type == "5" ||type == "6" ||type == "7" ){
                    //ict不感兴趣
                    sendDislikeICT(type)
                } else {
                    // 普通文章不感兴趣
                    sendDislike(data!!.id.toString(), if (dislikeType == 3) "SERIAL" else if (dislikeType == 1) "AUTHOR" else "CONTENT")
                }
            }
            // The callback and analytics run right after the request starts and do not wait for
            // its result; analytics gets the selected tag's value.
            callback?.onRemoved("将减少推荐类似内容")
            ViewHolderViewPresenter.contentFeedbackPostSensor(data!!, adapterPosition, dislikeValue)
        } else if (position - reportStart() < (dislike?.tag_report?.size ?: 0)) {
            // This branch leaves mSelectedDislikes, dislikeValue and dislikeType unchanged. The
            // requests below send whatever an earlier tag click left there, or, for CMS, the
            // tag_default value when no tag was picked.
            val dislikeBean = this.dislike
            // With 3 tags, report items start at position 5, so 5 - 5 = 0 selects the first
            // report entry.
            val dislike = dislikeBean!!.tag_report!![position - reportStart()]
            if (isFromCms) {
                //cms  接口
                sendDislikeCMS()
            }else{
                // Same dispatch as for tags, except that the article branch always reports
                // CONTENT.
                if (type == "1" || type == "2"|| type == "3") {
                    //短视频和车系pk不感兴趣
                    sendDislikeShortVideoAndSerialPk()
                } else if (type == "4" ||type == "5" ||type == "6" ||type == "7" ){
                    //ict不感兴趣
                    sendDislikeICT(type)
                } else {
                    // 普通文章不感兴趣
                    sendDislike(data!!.id.toString(), "CONTENT")
                }
            }
            callback?.onRemoved("反馈成功，感谢您做出的贡献")
            // Analytics gets the report's display name with a fixed prefix, rather than a tag
            // value.
            ViewHolderViewPresenter.contentFeedbackPostSensor(data!!, adapterPosition, "举报-${dislike.value_name}")
        }
        // Runs after any click, so the dialog also closes when the position matched neither list.
        dismiss()
    }

    private fun sendDislikeCMS() {
        // This local shadows the field. It sends the selected tag value if one was chosen,
        // otherwise the tag_default value, otherwise an empty value, and appends it to the query
        // string as is.
        val dislikeValue = if (mSelectedDislikes.size > 0) dislikeValue else mDefault?.value ?: ""
        val url = "${Urls.SEND_DISLIKE_CMS}?value=${dislikeValue}"
        log("屏蔽内容url = $url")
        // Forced-network GET. doInBackground returns null, so onResponse always gets a null
        // result, and both outcomes are only logged.
        PCHttpManager.getInstance().asyncRequest(url,object : AliLogRequestCallback(context,url,null, "GET") {
            override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                return null
            }
            override fun onFailure(errorCode: Int, exception: Exception?) {
                log("屏蔽接口失败 code= ${errorCode} msg =  ${exception?.message}")
            }

            override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse?) {
                log("屏蔽接口成功 response= ${pcResponse}")
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null)
    }

    private fun sendDislike(content: String, reportType: String) {
        val url = Urls.SEND_DISLIKE
        // The user key is the analytics distinct id, falling back to the anonymous id when the
        // distinct id is empty.
        val distinctId = SensorsDataAPI.sharedInstance().distinctId.let { if (TextUtils.isEmpty(it)) SensorsDataAPI.sharedInstance().anonymousId else it }
        // The body is the JSON of an ArticleDisLikeRequest made of a fixed first field, the user
        // key, the content id and the report type.
        val requestBody = JsonUtil.toJson(HomeRecommendNotInterestWindow.ArticleDisLikeRequest("DalbeLia", distinctId, content, reportType))
        val contentType = "application/json; charset=utf-8"
        // Sent as a JSON body; success and failure are only logged, and nothing is shown to the
        // user or retried.
        PCHttpManager.getInstance().asyncRequestWithContent(contentType, requestBody, url, null, null, null, object : HttpManager.RequestCallBack {
            override fun onReceiveResponse(response: HttpManager.PCResponse) {
                // 处理响应
                log("文章屏蔽接口成功 response= ${response}")
            }
            override fun onReceiveFailure(exception: Exception) {
                // 处理异常
                log("文章屏蔽接口失败msg =  ${exception?.message}")
            }
        })
    }

    private fun sendDislikeICT(type:String) {
        // Turns type into a classfy code: "4" keeps the default 31, "5" gives 32, "6" gives 33 and
        // "7" gives 34. For example, type "6" sends classfy=33 with distinctId as query
        // parameters.
        var classfy = 31
        if (type == "5") {
            classfy = 32
        } else if (type == "6") {
            classfy = 33
        } else if (type == "7") {
            classfy = 34
        }
        val distinctId = SensorsDataAPI.sharedInstance().distinctId.let { if (TextUtils.isEmpty(it)) SensorsDataAPI.sharedInstance().anonymousId else it }
        val url = UrlBuilder.url(Urls.SEND_DISLIKE_ICT).param("distinctId", distinctId).param("classfy", classfy)
            .build()
        log("ICT屏蔽接口url = $url")
        // The result and any failure are only logged.
        PCHttpManager.getInstance().asyncRequest(url, object : RequestCallBackHandler() {
            override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any? {
                return null
            }
            override fun onFailure(errorCode: Int, exception: Exception?) {
                log("ICT屏蔽接口onFailure  $exception")
            }
            override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse) {
                log("ICT屏蔽接口onResponse = ${pcResponse.getResponse()}")
            }
        },Urls.SEND_DISLIKE_ICT)
    }
    private fun sendDislikeShortVideoAndSerialPk() {
        val url = Urls.SEND_DISLIKE1
        log("短视频组，车系pk屏蔽接口url = ${url}   distinctId=$dislikeValue&type=${dislikeType}")
        // Posts the last selected tag's value and type as JSON. The log line above prints them in
        // query style, but they travel in the body.
        val requestBody = JsonUtil.toJson(HomeRecommendNotInterestWindow.DisLikeRequest(dislikeValue, dislikeType))
        val contentType = "application/json; charset=utf-8"
        PCHttpManager.getInstance().asyncRequestWithContent(contentType, requestBody, url, null, null, null, object : HttpManager.RequestCallBack {
            override fun onReceiveResponse(response: HttpManager.PCResponse) {
                // 处理响应
                log("短视频组，车系pk屏蔽接口成功 response= ${response}")
            }
            override fun onReceiveFailure(exception: Exception) {
                // 处理异常
                log("短视频组，车系pk屏蔽接口失败msg =  ${exception?.message}")
            }
        })
    }
}
