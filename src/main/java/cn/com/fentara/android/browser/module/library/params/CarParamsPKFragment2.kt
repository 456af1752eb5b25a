/*
 * Shows a side-by-side table comparing the parameters of several car models, keyed by a list of
 * model ids held in the view model. onCreate reads the ids from the arguments, registers on
 * EventBus and calls getData, which joins the ids into a request URL and asks the view model to
 * fetch CarParams. onSuccess or onFail then fills the title and table adapters or shows an error
 * view with a reload action. CarEvent type 20 inserts an id and refetches, and type 40 deletes a
 * column. The share button builds a comparison link from the current title items.
 */
package cn.com.fentara.android.browser.module.library.params

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.model.CarParams
import cn.com.fentara.android.browser.model.CarParamsModel
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.location.LocationHelper
import com.velrelin.android.develop.sns.MFSnsShareContent
import com.velrelin.android.develop.sns.MFSnsShareService
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity
import java.io.Serializable
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarParamsPKFragment2 : BaseCarParamsFragment2<CarParams>() {

    /**
     * Set to true when a CarEvent of type 20 inserts a model.
     */
    private var add: Boolean = false
    /**
     * Comma-joined ids from the last initUrl call; event type 20 briefly sets it to the single new
     * id before getData rebuilds it.
     */
    private var modelIds: String = ""

    companion object {
        @JvmStatic
        fun newInstance(ids: ArrayList<String>?): CarParamsPKFragment2 {
            val fragment = CarParamsPKFragment2()
            val args = Bundle()
            args.putStringArrayList("ids", ids)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.ids = it.getStringArrayList("ids")
        }
        // Paired with unregister in onDestroy, so events reach onEvent for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this)
        // The fetch starts before the view exists; the result arrives through onSuccess or onFail.
        getData()
        Log.d("新汽配页", "onCreate:-----> ")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("横屏切换", "setUserVisibleHint:$isVisibleToUser ")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is forced to 105dp and the hotspot popup gets a 106dp top margin, so the
        // popup sits just below it.
        val layoutParams = binding.carseriseParamsTitleLayout.layoutParams
        layoutParams?.let {
            it.height = Res.dp2px(105f)
        }

        val layoutParams2 = binding.idPopHotspot.layoutParams
        layoutParams2?.let {
            if (it is CoordinatorLayout.LayoutParams) {
                it.topMargin = Res.dp2px(106f)
            }
        }

        //显示分享
        binding.btnShare.visible()
        binding.btnShare.setOnClickListener {
            try {
                val shareUrl = ArrayList<String>()
                // Only title items of type 10 with a non-null modelId go into the share link.
                titleAdapter?.data?.forEach { item ->
                    if (item.type == 10) {
                        val id = item.data?.model?.modelId
                        if (id != null) shareUrl.add(id)
                    }
                }
                if (shareUrl.isNotEmpty()) {
                    // For ids 1 and 2 this builds "-m1-m2", and substring(1) gives "m1-m2", so the
                    // path ends in pk/m1-m2.html; the isNotEmpty check keeps substring off an
                    // empty string.
                    var serialIds = ""
                    for (id in shareUrl) {
                        serialIds += "-m$id"
                    }
                    serialIds = serialIds.substring(1)
                    val shareUrlStr = EnvUtil.getTargetUrl("https://m.carsite.example/auto/pk/$serialIds.html?from=share")
                    Log.d("TAG", "分享-onViewCreated: ----> shareUrl:$shareUrlStr")
                    showWeibo(
                        "我正在看这些车，帮我看看选哪台",
                        "【示例应用】点击查看车型对比结果，快来看看吧。",
                        shareUrlStr
                    )
                }

            } catch (e: Exception) {
            }
        }

    }

    fun showWeibo(title: String, contentStr: String, url: String) {
        // If the fragment is detached nothing is shared; inside apply, this is the activity, which
        // is used to build the Intent.
        activity?.apply {
            val content = MFSnsShareContent()
            // The hidden content is the share prefix, the link and the download URL joined
            // together.
            val shareDescription: String = LibEnv.APP_SHARE_FROM + url + LibEnv.APP_DOWNLOAD_URL
            content.wapUrl = url
            content.title = title
            content.description = contentStr
            content.content = contentStr
            content.wapUrl = url
            content.url = url
            content.image = "https://www1.carsite.example/20230206/vsshare/vs_share_600.png"
            content.hideContent = shareDescription
            val intent = Intent(this, MFSnsSelectPlatformNewActivity::class.java)
            intent.putExtra("content", content as Serializable)
            // The listener and the share mode are set statically before the selection activity
            // starts, so it sees them.
            MFSnsSelectPlatformNewActivity.setShareListener(MFSnsShareAdapterListener("参配页", url))
            MFSnsShareService.setMfSnsShare(MFSnsShareExceptDesc())
            this@CarParamsPKFragment2.startActivity(intent)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onResume() {
        super.onResume()
        // Runs the rotation animation on every resume while the stored flag is true; a missing
        // flag counts as true.
        if (PreferencesUtils.getPreference(context, "toastcarparam", "firsttoast_param", true)) {
            startRotateAnimation()
        }
    }

    /**
     * Joins the ids with commas, so ids 11, 22 and 33 give "11,22,33", then adds the selected city
     * id and the app version; with null ids it returns "".
     */
    fun initUrl(): String {
        val ids = viewModel.ids
        var url = ""
        if (ids != null) {
            val size = ids.size
            modelIds = ""
            for (i in 0 until size) {
                modelIds += if (i == size - 1) ids[i] else "${ids[i]},"
            }
            Log.d("参配车型id", "initUrl: $modelIds")
            url = UrlBuilder.url(Urls.CAR_NEW_MODEL_VS)
                .param("modelIds", modelIds)
                .param("rid", LocationHelper.getSelectedCityId(4))
                .param("v", Env.versionName)
                .build()
        }

        return url
    }

    fun getData() {
        val url = initUrl()
        // The page name and URL are stored on the view model before the fetch starts.
        viewModel.pageName = "参配对比页"
        viewModel.url = url
        Log.d("参配页", "getData:--->  url:$url")
        viewModel.fetchData(url, CarParams::class.java)
    }

    /**
     * Any toast message is shown first; an empty model list shows the no-data view and returns,
     * leaving the table as it was.
     */
    override fun onSuccess(t: CarParams) {
        if (!TextUtils.isEmpty(t.toastMsg)) {
            ToastUtils.show(t.toastMsg)
        }
        //车型对比
        val models: List<CarParamsModel> = CarParamsHelper.parseCarModels(t)
        if (models.isEmpty()) {
            showNoDataView()
            return
        }
        hideNoDataView()
        viewModel.models = models
        setCarSize(models.size)

        binding.carparamsShowmodeLayout.visibility = View.VISIBLE
        //可滚动的顶部 titile
        val titles = viewModel.fetchTitles2(models, true)

        val titles2 = titles.toMutableList()
        // When isFlex, the pinned title moves to the first slot; with flexPosition 2, titles a, b,
        // c become c, b, a, and flexPosition 0 changes nothing.
        if (viewModel.isFlex && !titles2.isEmpty()) {
            Collections.swap(titles2, 0, viewModel.flexPosition)
        }
        titleAdapter?.setNewInstance(titles2)
        titleAdapter?.isAdd = true

        val allRows = CarParamsHelper.parseParams(t, false)

        // showDiff is copied before fetchRows so the rows are filtered in the current mode, while
        // viewModel.rows keeps the full list.
        viewModel.isOnlyDifferent = showDiff
        viewModel.rows = allRows
        // Null or empty gzs title and URL are both stored as "".
        if (TextUtils.isEmpty(t.gzsTitle)) viewModel.gzsTitle = "" else
            viewModel.gzsTitle = t.gzsTitle ?: ""

        if (TextUtils.isEmpty(t.gzsUrl)) viewModel.gzsUrl = "" else
            viewModel.gzsUrl = t.gzsUrl ?: ""

        tableAdapter?.submitList(viewModel.fetchRows(allRows, true))
        binding.classfyBt.visibility = View.VISIBLE
    }

    /**
     * Each failure sets a new reload listener, which switches to the loading state and fetches
     * again.
     */
    override fun onFail(status: String) {
        showErrorView()
        binding.exceptionView.setClickReLoadListener {
            setExceptionVisible(true, false)
            getData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CarEvent?) {
        event ?: return
        when (event.type) {
            20 -> {
                add = true
                // The new id goes to index 0, or to index 1 when a column is pinned, so the pinned
                // column stays first.
                val position = if (viewModel.isFlex) 1 else 0
                // When pinning is on but flexPosition is 0, flexPosition is recomputed from where
                // the first title's id sits in the ids list.
                if (position == 1 && viewModel.flexPosition == 0) {
                    val ids = viewModel.ids
                    ids?.let {
                        val data = titleAdapter?.data
                        if (data != null && data.isNotEmpty()) {
                            val flexPositionIndex = it.indexOf(data[0].id)
                            if (flexPositionIndex != -1) {
                                viewModel.flexPosition = flexPositionIndex
                            }
                        }
                    }
                }
                // Type 20 events must carry a non-null carVsSelect.
                viewModel.ids?.add(position, event.carVsSelect!!.carModelId)

                var carVsSelects = DataCache.getLocalSelectVsData()//所有数据
                carVsSelects = carVsSelects.toMutableList()//转化为可变的

                val filterCarVsSelect = event.carVsSelect!!
                modelIds = event.carVsSelect!!.carModelId

                // 判断是否有重复数据添加进来，有则设置已选中，没有再添加
                val index = carVsSelects.indexOf(filterCarVsSelect)
                if (-1 != index) {
                    carVsSelects[index].setSelected(true)
                } else {
                    carVsSelects.add(0, event.carVsSelect!!)
                }
                DataCache.setCarVsSelectData(carVsSelects)

                setExceptionVisible(true, false)
                // Inserting at index 1 moves a nonzero pinned index one slot right: for ids a, b,
                // c with c pinned at 2, inserting x gives a, x, b, c and flexPosition 3.
                if (position == 1) {
                    if (viewModel.flexPosition != 0) viewModel.flexPosition++
                }

                getData()
            }

            40 -> {
                // Deletes the column whose title id matches, passing its index in the adapter;
                // items with null data are skipped, then the car count is reset from the ids size.
                titleAdapter?.data?.forEach {
                    if (it.id == event.carModelId) {
                        val flexPosition = titleAdapter?.data?.indexOf(it) ?: -1
                        val carParamModel = it.data ?: return@forEach
                        deleteCarModel(carParamModel, flexPosition)
                        Log.d("参配表格", "onEvent: ids :${viewModel.ids?.size}")
                        viewModel.ids?.size?.let { setCarSize(it) }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * After the base class removes the column, the model is marked unselected in the cached
     * compare list; a null id is skipped.
     */
    override fun onDeleteColumn(id: String?) {
        super.onDeleteColumn(id)
        id?.let { DataCache.updateVsSelect(it, false) }
    }

    override fun createFrom(): Int {
        return 3
    }

    override val carSerialGroupName: String get() {
        return ""
    }

}
