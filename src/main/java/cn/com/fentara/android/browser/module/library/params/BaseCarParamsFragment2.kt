/*
 * Abstract fragment for a car parameter comparison table. It has a horizontal header row of car
 * models (`titleAdapter`), an optional pinned copy of the first header (`flexTitleAdapter`) and a
 * vertical table (`tableAdapter`) whose group header rows stick to the top through
 * `pinItemDecoration`. Results arrive from two `CarParamsViewModel` LiveData streams observed in
 * `onCreate` and are passed to the subclass's `onSuccess` or `onFail`. `onCreate` must build the
 * item decorations before `onViewCreated` runs `initTable`, which attaches them. Header child
 * clicks delete, open, add or pin columns, or toggle models in the `DataCache` compare selection,
 * with changes broadcast as `CarEvent`s on `EventBus`.
 */
package cn.com.fentara.android.browser.module.library.params

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarSeriesParamsBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.LifecycleHandler
import cn.com.fentara.android.browser.arch.items.OnItemClickListener
import cn.com.fentara.android.browser.arch.items.PinViewItemDecoration
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.BaseFragment
import cn.com.fentara.android.browser.module.library.caroverview.isZN
import cn.com.fentara.android.browser.module.library.model.CarModelActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.SpaceItemDecoration
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.ui.dialog.IntervalOnClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velrelin.android.basic.Mofang
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils

import java.net.URLEncoder
import java.util.Collections

import org.greenrobot.eventbus.EventBus

/**
 * 车型参配表格页面的基础类
 */
abstract class BaseCarParamsFragment2<T> : BaseFragment(), OnItemChildClickListener {

    /**
     * Set in `onCreateView` only when null and cleared in `onDestroy`, not `onDestroyView`. The
     * same binding is therefore reused across view recreations while the fragment lives. `binding`
     * throws once `_binding` is null, which is why the fade listener checks `_binding` first.
     */
    var _binding: FragmentCarSeriesParamsBinding? = null
    val binding: FragmentCarSeriesParamsBinding get() = _binding!!

    //是否显示对比按钮
    public open var showVsBtn = false

    /**
     * Assigned in `onCreate` and read by `initTable`, so `initTable` must not run before
     * `onCreate`. Otherwise these lateinit reads throw.
     */
    lateinit var horizontalItemDecoration: DividerItemDecoration
    lateinit var verticalItemDecoration: DividerItemDecoration
    lateinit var pinItemDecoration: PinViewItemDecoration
    /**
     * Scoped to this fragment; `NewInstanceFactory` builds the view model through its no-argument
     * constructor.
     */
    protected val viewModel by viewModels<CarParamsViewModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * Epoch milliseconds of the last accepted throttled click. It starts at 0, so the first
     * interval is the whole current time and always passes the 350 ms check.
     */
    var clickInterval = 0L
    /**
     * Serves as the throttle window in `onItemChildClick` and as the delay before the header
     * refresh and the popup re-show.
     */
    val CLICK_INTTRTVAL_TIME = 350L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used later for posted work: the scroll correction in the nav popup and the popup re-show
        // after rotation.
        handler = LifecycleHandler(this)
        Log.d("参配对比","onCreate:----> mCarserialTitle:"+ viewModel.mCarserialTitle)

        // A success carrying a non-null value goes to `onSuccess`. Both a failure and a success
        // with a null value end in `onFail("-2")`, so subclasses cannot tell them apart.
        viewModel.data.observe(this) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    // Updates the imported top-level `isZN` flag before the subclass sees the
                    // data; the `data2` observer below does not touch it.
                    isZN = it.isZn
                    // Because `T` is erased, this cast is unchecked at runtime here, so
                    // `onSuccess` receives the object whatever its real type is.
                    onSuccess(it as T)
                }
                    ?: run {
                        onFail("-2")

                    }
            } else {
                onFail("-2")
            }
        }

        // Same success and failure routing as `data`, but without setting `isZN`.
        viewModel.data2.observe(this) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    onSuccess(it as T)
                }
                    ?: run {
                        onFail("-2")

                    }
            } else {
                onFail("-2")
            }
        }
        // Stores the subclass's `createFrom()` value on the view model before any view is created.
        viewModel.from = createFrom()

        // The divider drawable is replaced only when a context is available; line dividers between
        // header columns.
        horizontalItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                context?.let {
                    ContextCompat.getDrawable(context!!, R.drawable.param_line_item)
                        ?.let { setDrawable(it) }
                }
            }
        // Vertical-list divider for the table rows, using its own drawable.
        verticalItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                context?.let {
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.param_line_item_horizontal
                    )?.let { setDrawable(it) }
                }
            }
        // Tells the pin decoration which adapter row acts as the sticky header: rows whose type is
        // the pinned-header layout.
        pinItemDecoration = object : PinViewItemDecoration() {
            override fun getPinnedHeaderViewPosition(firstAdapterPosition: Int): Int {
                // Walks backwards from the first visible row to the nearest header. With headers
                // at 0 and 7 and row 12 first visible, it returns 7; it returns -1 when no header
                // lies above.
                for (i in firstAdapterPosition downTo  0) {
                    if (tableAdapter?.getItem(i)?.type == R.layout.carparams_pinnedheaderlistview_header_layout) {
                        return i
                    }
                }
                return -1
            }

            override fun onBinderData(holder: RecyclerView.ViewHolder, pos: Int): RecyclerView.ViewHolder {
                // Header holders are bound twice: once for the pinned copy drawn by the decoration
                // and once into `idTopHotsotLayout`, so that overlay shows the same group. Other
                // holder types are returned unbound.
                if (holder is CarParamsListAdapter2.TableGroupViewHolder) {
                    CarParamsListAdapter2.TableGroupViewHolder.onBindHead(pos, holder.itemView, tableAdapter!!.getItem(pos), true)

                    CarParamsListAdapter2.TableGroupViewHolder.onBindHead(
                        pos,
                        binding.idTopHotsotLayout.root,
                        tableAdapter!!.getItem(pos),
                        true
                    )

                }
                return holder
            }
            override fun isPinnedPosition(index: Int): Boolean {
                // Guards the -1 that `getPinnedHeaderViewPosition` returns when no header exists,
                // since `getItem` is never asked for a negative index here.
                if (index < 0)
                    return false
                return (tableAdapter?.getItem(index)?.type == R.layout.carparams_pinnedheaderlistview_header_layout)
            }
        }

    }

    /**
     * Assigned in `onCreate`; posting through it before then throws.
     */
    lateinit var handler: LifecycleHandler

    /**
     * Subclass supplies the value written to `viewModel.from` in `onCreate`.
     */
    protected abstract fun createFrom(): Int

    /**
     * Packs the launch options into a Bundle under fixed keys. A null `ids` becomes an empty list,
     * so the "ids" entry is always present as a serializable `ArrayList`.
     */
    protected open fun initBundle(
        ids: ArrayList<String>?,
        mEnableAddMore: Boolean,
        lastPositionaddMore: Boolean,
        carserialId: String?,
        carserialName: String?,
        enableDelete: Boolean,
        enableTitle: Boolean,
        enableShowToast: Boolean,
        size: Int,
        needHideModelName: Boolean
    ): Bundle {
        val bundle = Bundle()
        var list = ids
        if (list == null)
            list = arrayListOf()
        bundle.run {
            putInt("size", size)
            putString("carserialName", carserialName)
            putBoolean("enableTitle", enableTitle)
            putBoolean("enableShowToast", enableShowToast)
            putSerializable("ids", list)
            putBoolean("enableAddMore", mEnableAddMore)
            putBoolean("lastPositionaddMore", lastPositionaddMore)
            putString("carserialId", carserialId)
            putBoolean("enableDelete", enableDelete)
            putBoolean("needHideModelName", needHideModelName)
        }
        return bundle
    }

    /**
     * `titleAdapter` drives the scrolling header row; `flexTitleAdapter` shows only the pinned
     * first entry of that same list.
     */
    var titleAdapter: NewCarParamsTitleAdapter? = null
    protected var flexTitleAdapter: NewCarParamsTitleAdapter? = null
    protected var tableAdapter: CarParamsListAdapter2? = null
    protected var carParamScreenAdapter: CarParamScreenAdapter? = null
    /**
     * Created once per fragment instance and reattached to `listTable` each time `initTable` runs,
     * prefetching 10 items during layout.
     */
    protected val myLayoutManager = CenterLayoutManager2(context).apply {
        initialPrefetchItemCount = 10
    }

    /**
     * Called from the LiveData observers in `onCreate`; `onFail` currently always receives "-2"
     * from this class.
     */
    abstract fun onSuccess(carParams: T)
    abstract fun onFail(status: String)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call, so a recreated view reuses the existing binding and its
        // adapters.
        if (_binding == null) _binding = FragmentCarSeriesParamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the adapters and decorations exist before the listeners below can fire.
        initTable()
        // Requests the orientation opposite to the current one and records the target in
        // `viewModel.isPortrait`. The button icon is updated to match. The back arrow is shown for
        // landscape and hidden for portrait, but only when `showVsBtn` is set.
        binding.classfyBt.setOnClickListener {

            this.activity?.run {

                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Log.d("切换", "onViewCreated: 横屏")
                    viewModel.isPortrait=false
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    binding.classfyBt.setBackgroundResource(R.drawable.icon_shu)
                    if (showVsBtn) {
                        binding.idCpBlackArrow.visibility = View.VISIBLE
                        Log.d("切换", "onViewCreated:--> binding?.idCpBlackArrow?横屏: " + if (binding.idCpBlackArrow.visibility == View.VISIBLE) true else false)
                    }
                } else {
                    Log.d("切换", "onViewCreated: 竖屏")
                    viewModel.isPortrait=true
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    binding.classfyBt.setBackgroundResource(R.drawable.icon_heng)
                    if (showVsBtn) {
                        binding.idCpBlackArrow.visibility = View.GONE
                        Log.d("切换", "onViewCreated:--> binding?.idCpBlackArrow?竖屏: " + if (binding.idCpBlackArrow.visibility == View.VISIBLE) true else false)

                    }
                }
            }
        }

        // Initial state for the current orientation: landscape adds `FLAG_FULLSCREEN` and portrait
        // clears it. The icons match those set in `onConfigurationChanged`.
        activity?.run {
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.d("切换", "onViewCreated: 横屏")
                binding.classfyBt.setBackgroundResource(R.drawable.icon_heng)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                Log.d("切换", "onViewCreated: 竖屏")
                binding.classfyBt.setBackgroundResource(R.drawable.icon_shu)
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        // The back arrow closes the host activity unless it is already finishing.
        binding.idCpBlackArrow.setOnClickListener {
            activity?.run {
                if (!isFinishing) {
                    finish()
                }
            }
        }

        // Records an analytics event through `Mofang`, then opens the group navigation popup
        // anchored below the tapped view.
        binding.idPopHotspot.setOnClickListener {
            Mofang.onEvent(activity, "autolib_compare", "参配导航")
            showPopWindow(it)
        }

        // Flips the diff-only mode and passes `true` so the table list is resubmitted, not just
        // the icon and adapter flag.
        binding.idDiffSw.setOnClickListener(object : IntervalOnClickListener() {
            override fun onInterceptClick(v: View) {
                showDiff = !showDiff
                updateDiff(true)
            }

        })
        binding.aiEntryIv.setOnClickListener {
            // Builds the question from `carSerialGroupName`, URL-encodes it as UTF-8 into the
            // `ai-chat` deep link, and lets `AppUriJumpUtils` dispatch it from the clicked view's
            // activity.
            val msg = carSerialGroupName + "车系的亮点配置以及各个配置之间的差异，相差的价格，帮我总结出来"
            AppUriJumpUtils.dispatchByUrl(it.context as? Activity, null, "pcautobrowser://ai-chat?question=${URLEncoder.encode(msg, "UTF-8")}&closePage=1", 0, "参配页_对比底部")
        }
        // Starts with progress shown and the exception view hidden until a result arrives.
        setExceptionVisible(true, false)
    }

    /**
     * Subclass supplies the series name used in the AI question text.
     */
    abstract val carSerialGroupName: String

    /**
     * When true the table shows only rows that differ, as computed by `viewModel.fetchDiffRows`.
     */
    var showDiff = false
    /**
     * When `showDiff` is false and `isUpdateAllData` is true, it resubmits `viewModel.allRows` and
     * sets `isOnlyDifferent` to true. When `showDiff` is true, it submits the filtered rows and
     * sets `isOnlyDifferent` to false. With null `allRows`, no list is submitted but the icon and
     * adapter flag still change. The default argument only refreshes icon and flag in the show-all
     * case.
     */
    fun updateDiff(isUpdateAllData: Boolean = false) {
        if (!showDiff) {
            if (isUpdateAllData) {
                /**全部数据 */
                val allRows = viewModel.allRows
                if (allRows != null) {
                    viewModel.isOnlyDifferent = true
                    tableAdapter?.submitList(allRows)
                }
            }
            /**显示全部 */
            GlideUtils.loadRes(R.drawable.car_model_lib_home_sale_close, binding.idDiffSw)
        } else {
            /**不同车型配置 */
            viewModel.allRows?.let {
                viewModel.isOnlyDifferent=false
                tableAdapter?.submitList(viewModel.fetchDiffRows(it))
            }
            GlideUtils.loadRes(R.drawable.car_model_lib_home_sale_open, binding.idDiffSw)
        }
        tableAdapter?.setOnlyDifferent(showDiff)
    }

    /**
     * 提示淡出动画
     */
    fun startRotateAnimation() {
        // Resets the hint to fully opaque, then fades alpha to 0 over 2500 ms.
        binding.carparamsToast.visibility = View.VISIBLE
        binding.carparamsToast.alpha = 1f
        binding.carparamsToast.animate().setDuration(2500).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The fragment may be destroyed before the fade ends. Only while the binding still
                // exists is the hint hidden and the "firsttoast_param" preference written as
                // false.
                if (_binding != null) {
                    binding.carparamsToast.visibility = View.GONE
                    run {
                        PreferencesUtil.setPreferences(
                            context,
                            "toastcarparam",
                            "firsttoast_param",
                            false
                        )
                    }
                }
            }
        })
    }

    /**
     * 初始化表格
     */
    fun initTable() {
        // The horizontal screen list exists only when compare buttons are enabled; otherwise it is
        // hidden and its adapter stays null.
        if (showVsBtn) {
            Recyclers.initRecyclerHorizontaLLinear(binding.idScreenList)
            carParamScreenAdapter = CarParamScreenAdapter()
            binding.idScreenList.adapter = carParamScreenAdapter
        } else
            binding.idScreenList.visibility = View.GONE

        // Keeps the adapter in `titleAdapter` and routes its child clicks to `onItemChildClick`.
        binding.listParamsTitle.adapter =
            NewCarParamsTitleAdapter(false).also { titleAdapter = it }
                .apply {
                    isShowVsBtn = showVsBtn
                    setOnItemChildClickListener(this@BaseCarParamsFragment2)
                }

        binding.listParamsTitle.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 10
            }
        // Caches 10 off-screen views and drops item animations so column swaps and deletions
        // redraw at once.
        binding.listParamsTitle.setItemViewCacheSize(10)
        binding.listParamsTitle.setItemAnimator(null)
        // Because the binding and its RecyclerViews survive view recreation, removing before
        // adding keeps repeated `initTable` calls from stacking duplicate decorations.
        binding.listParamsTitle.removeItemDecoration(horizontalItemDecoration)
        binding.listParamsTitle.addItemDecoration(horizontalItemDecoration)

        //固定
        binding.listFlexTitle.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 10
            }

        binding.listFlexTitle.setItemViewCacheSize(10)
        binding.listFlexTitle.setItemAnimator(null)
        binding.listFlexTitle.removeItemDecoration(horizontalItemDecoration)
        binding.listFlexTitle.addItemDecoration(horizontalItemDecoration)

        // Pinned-column header; it receives a one-item sublist when a column is pinned.
        flexTitleAdapter = NewCarParamsTitleAdapter(true).also { flexTitleAdapter = it }.apply {
            isShowVsBtn = showVsBtn
            setOnItemChildClickListener(this@BaseCarParamsFragment2)
        }

        binding.listFlexTitle.adapter = flexTitleAdapter


        // Hidden until a column is pinned through the pin button.
        binding.listFlexTitle.visibility = View.GONE

        // The table adapter reads the shared view model for its rows and flags.
        tableAdapter = CarParamsListAdapter2(viewModel).also { tableAdapter = it }
        binding.listTable.adapter = tableAdapter
        binding.listTable.layoutManager = myLayoutManager
        binding.listTable.setItemViewCacheSize(10)
        binding.listTable.setItemAnimator(null)
        binding.listTable.setHasFixedSize(false)
        binding.listTable.removeItemDecoration(verticalItemDecoration)
        binding.listTable.addItemDecoration(verticalItemDecoration)
        // Same remove-then-add rule for the divider and sticky-header decorations.
        binding.listTable.removeItemDecoration(pinItemDecoration)
        binding.listTable.addItemDecoration(pinItemDecoration)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, child: View, position: Int) {
        // One timestamp is shared by all branches. Only the add branch, the pin branch and the
        // pinned compare branch refresh clickInterval, so a click within 350 ms of any one is ignored.
        val intervalTime = System.currentTimeMillis() - clickInterval
        when (child.id) {
            /**
             * 删除车型
             */
            R.id.carParams_deleteCarModel_btn -> {
                // The index is checked against the title adapter's item count before `data` is
                // indexed.
                titleAdapter?.let {
                    if (position < 0 || position >= it.itemCount)
                        return
                    // With the add placeholder present (`isAdd`), `data` has one extra entry, so 3
                    // entries mean two cars and the delete is refused. Without it, the last
                    // remaining car cannot be deleted.
                    if (it.data.size <= if (!it.isAdd) 1 else 3) {
                        if (it.isAdd)
                            ToastUtils.show("最少两种车型对比")
                        else
                            ToastUtils.show("至少要保留1款车型")
                        return
                    }
                    // Removes the id from `viewModel.ids` before `deleteCarModel`, so its
                    // `setCarSize(ids.size)` sees the reduced count. Other pages are told
                    // afterwards.
                    val data = it.data[position].data
                    viewModel.ids?.remove(data.model?.modelId)
                    deleteCarModel(data, position)
                    onDeleteColumn(data.model?.modelId)
                }
            }
            /**
             * 点击车型
             */
            R.id.carparams_tabletitle_carmodelname -> {
                titleAdapter?.let {
                    // Opens the model detail page only when the column has a non-empty model id;
                    // the series id is passed as its string form.
                    if (!TextUtils.isEmpty(it.data.get(position)?.data?.model?.modelId)) {
                        val bundle = Bundle()
                        bundle.putString("id", it.data.get(position)?.data?.model?.modelId)
                        bundle.putString("carSerialId", it.data.get(position)?.data?.model?.serialGorupId.toString())
                        IntentUtils.startActivity(context, CarModelActivity::class.java, bundle)
                    }
                }
            }
            /**
             * 加号
             */
            R.id.id_add_btn -> {

                if( intervalTime<CLICK_INTTRTVAL_TIME){
                    Log.d("添加车型拦截","onItemChildClick:--> "+intervalTime)
                    return
                }else{
                    clickInterval=System.currentTimeMillis()
                }

                val viewModel = viewModel
                val list = titleAdapter?.data
                if (list != null) {
                    Log.d("参配添加车型", "onItemChildClick: " + list.size)
                    // The check is more than 10 entries, so a list of exactly 10 still opens the
                    // selector. A null list returns silently.
                    if (list.size > 10) {
                        ToastUtils.show("最多只能同时对比10款车")
                        return
                    }
                } else
                    return

                // Opens brand selection with `from` set to 3 and the view model's `toString()`
                // under "reult_class_key".
                val bundle = Bundle()
                bundle.putInt("from", 3)
                bundle.putString("reult_class_key", viewModel.toString())
                IntentUtils.startActivity(activity, CarVsSelectBrandActivity::class.java, bundle)
            }
            /**
             * 固定某列
             */
            R.id.id_flex_btn -> {
                if( intervalTime<CLICK_INTTRTVAL_TIME){
                    Log.d("固定左侧拦截","onItemChildClick:-->  "+intervalTime)
                    return
                }else{
                    clickInterval=System.currentTimeMillis()
                }

                val titles = titleAdapter?.data

                /**
                 * 已固定时再次点击第一列则取消固定
                 */
                if (position == 0 && binding.listFlexTitle.visibility == View.VISIBLE) {
                    binding.listFlexTitle.visibility = View.GONE
                    tableAdapter?.setFlex(false, position)
                    return
                }

                // Moves the tapped column to index 0 in place. Pinning position 3 exchanges
                // entries 0 and 3, so the old first column ends up at 3.
                Collections.swap(titles, 0, position)
                titleAdapter?.setNewInstance(titles)

                // A full refresh is posted after the throttle window, in addition to
                // `setNewInstance`, so all header cells rebind after the swap.
                ContextHelper.runOnUiThreadDelay({
                    titleAdapter?.notifyDataSetChanged()
                },CLICK_INTTRTVAL_TIME)
                // `subList(0, 1)` is a view over the first entry of the same list, so the pinned
                // header shows whatever now sits at index 0.
                flexTitleAdapter?.setNewInstance(titles?.subList(0, 1))
                binding.listFlexTitle.visibility = View.VISIBLE
                tableAdapter?.setFlex(true, position)
            }
            /**
             * 对比按钮
             */
            R.id.id_vs_btn -> {
                // Compare toggle from the scrolling header row.
                if (adapter == titleAdapter) {
                    Log.d("对比按钮", "onItemChildClick: --->")

                    titleAdapter?.data?.get(position)?.data?.model?.let {
                        val localSelectVsData = DataCache.getLocalSelectVsData()
                        // Membership is tested with a `CarVsSelect` that has only `carModelId`
                        // set, so the result depends on how `CarVsSelect` defines equality. Adding
                        // is capped at 50 selections.
                        if (!localSelectVsData.contains(CarVsSelect().apply { carModelId = it.modelId })) {
                            if (localSelectVsData.size >= 50) {
                                ToastUtils.show("超过比对上限数量")
                                return
                            }
                            val select = CarVsSelect().apply {
                                carModelId = it.modelId
                                carSerialId = it.serialGorupId.toString()
                                title = viewModel.mCarserialTitle
                                // Throws if the model has no name.
                                var modelName = it.modelName!!
                                // Strips the series title prefix from the model name: with title
                                // "S1" and name "S1 2.0T", the stored `carSerialName` is "2.0T".
                                if (modelName.startsWith(title))
                                    modelName = modelName.replaceFirst(title, "").trim()
                                carSerialName = modelName
                                photo = it.touPic
                                price = it.gfPrice
                                name = "${it.serialName} ${it.modelName}"
                            }

                            DataCache.addCarVsSelectData(select)

                            // The count is derived from the snapshot taken before the add, plus
                            // one, not re-read from `DataCache`.
                            val event = CarEvent(70).apply { selectSize = localSelectVsData.size + 1 }
                            Log.d("对比按钮", "onItemChildClick: --->添加 " + JsonUtil.toJson(event))
                            EventBus.getDefault().post(event)
                        } else {
                            DataCache.removeCarVsSelectData(it.modelId)
                            val event = CarEvent(70)
                            // For a removal, the count is the snapshot size minus one. When the
                            // snapshot is empty, `selectSize` keeps the event's default.
                            if (localSelectVsData.size > 0)
                                event.selectSize = localSelectVsData.size - 1
                            Log.d("对比按钮", "onItemChildClick: --->删除 " + JsonUtil.toJson(event))
                            EventBus.getDefault().post(event)
                        }
                        // Both adapters receive the fresh id set so pinned and scrolling headers
                        // agree, but only the tapped title cell is rebound.
                        flexTitleAdapter?.vsCarModelIds = DataCache.getVsCarModelIds()
                        titleAdapter?.vsCarModelIds = DataCache.getVsCarModelIds()
                        titleAdapter?.notifyItemChanged(position)
                    }
                    return
                } else if (adapter == flexTitleAdapter) {

                    // This branch checks the 350 ms gap and updates clickInterval.
                    if( intervalTime<CLICK_INTTRTVAL_TIME){
                        Log.d("添加车型拦截","onItemChildClick:--> "+intervalTime)
                        return
                    }else{
                        clickInterval=System.currentTimeMillis()
                    }
                    // Any exception in this branch is swallowed by `runCatching`. The inner
                    // `return` still leaves `onItemChildClick`, because `runCatching` and `let`
                    // are inline.
                    runCatching {
                        flexTitleAdapter?.data?.get(position)?.data?.model?.let {
                            val localSelectVsData = DataCache.getLocalSelectVsData()
                            // Uses `DataCache.isAddVs` and `getMaxSelectVsCarSize` instead of the
                            // `contains` check and the fixed limit of 50 used above.
                            if (!DataCache.isAddVs(it.modelId)) {
                                if (localSelectVsData.size >= DataCache.getMaxSelectVsCarSize()) {
                                    ToastUtils.show("车型列表总数已满,请先清理后再进行添加操作")
                                    return
                                }
                                val select = CarVsSelect().apply {
                                    carModelId = it.modelId
                                    carSerialId = it.serialGorupId.toString()
                                    title = viewModel.mCarserialTitle
                                    var modelName = it.modelName!!
                                    if (modelName.startsWith(title))
                                        modelName = modelName.replaceFirst(title, "").trim()
                                    carSerialName = modelName
                                    photo = it.touPic
                                    price = it.gfPrice
                                    name = "${it.serialName} ${it.modelName}"
                                }

                                DataCache.addCarVsSelectData(select)

                                val event = CarEvent(70).apply { selectSize = localSelectVsData.size + 1 }
                                EventBus.getDefault().post(event)
                            } else {
                                DataCache.removeCarVsSelectData(it.modelId)
                                val event = CarEvent(70)
                                if (localSelectVsData.size > 0)
                                    event.selectSize = localSelectVsData.size - 1
                                EventBus.getDefault().post(event)
                            }
                            flexTitleAdapter?.vsCarModelIds = DataCache.getVsCarModelIds()
                            // Rebinds the same position in both adapters; the pinned adapter holds
                            // a single entry.
                            flexTitleAdapter?.notifyItemChanged(position)
                            titleAdapter?.vsCarModelIds = DataCache.getVsCarModelIds()
                            titleAdapter?.notifyItemChanged(position)
                        }
                    }
                }

            }
        }
    }

    /**
     * 移除一个车型
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun deleteCarModel(data: CarParamsTitleData, position: Int) {
        // With a pinned column, the pinned position is reset to the first column before the column
        // is removed.
        if (viewModel.isFlex)
            viewModel.flexPosition = 0
        val deleteModelId = data.model?.modelId
        // Removes the header cell, drops the column from the view model's data, then redraws the
        // whole table.
        titleAdapter?.removeAt(position)
        viewModel.deleteColumn(deleteModelId)

        tableAdapter?.notifyDataSetChanged()

        Log.d("参配表格", "deleteCarModel- 删除车型:" + deleteModelId)

        // This count from `ids` is overwritten by the title-adapter count below when `data` is
        // non-null. An empty list shows the no-data view with 0; with the add placeholder present,
        // one is subtracted.
        viewModel.ids?.let { setCarSize(it.size) }
        titleAdapter?.run {
            if (this.data!=null) {
                if (this.data.size == 0 ) {
                    showNoDataView()
                    setCarSize(0)
                } else {
                    if (titleAdapter!!.isAdd) {
                        setCarSize(titleAdapter!!.data.size - 1)
                    } else {
                        setCarSize(titleAdapter!!.data.size)
                    }
                }
            }
        }


        // Removing the first column also unpins, since the pinned header showed that column.
        if (position == 0) {
            binding.listFlexTitle.visibility = View.GONE; tableAdapter?.setFlex(false, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the fragment itself is destroyed, matching the reuse in
        // `onCreateView`.
        _binding = null
    }

    /**
     * 通知其他页面删除了某个车型
     */
    open fun onDeleteColumn(id: String?) {
        // Broadcasts the deleted model id as a `CarEvent` with code 50.
        EventBus.getDefault().post(CarEvent(50, id))
    }

    /**
     * Colors the count digits in "共{size}款车". The span starts after the first character; for size
     * 5 it covers index 1 to 2, and for size 12 the end moves to 3 so both digits are colored.
     */
    open fun setCarSize(size: Int) {
        Log.d("参配表格", "setCarSize:----> size:" + size+ " ")
        val result: SpannableStringBuilder = SpannableStringBuilder("共${size}款车")
        var macroScopeIndex = 2
        if (size >= 10)  macroScopeIndex += 1
        //数字部分高亮
        result.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6400")),
            1,macroScopeIndex ,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.idCarIndex.text = result
    }

    /**
     * Kept so `onConfigurationChanged` can tell whether the popup is open and re-show it.
     */
    var classfyPopWindow: PopupWindow? = null

    //快速导航pop
    private fun showPopWindow(v: View) {
        context?.let { context ->
            val navAdapter = CarParamsNavAdapter().apply {
                this.onItemClickListener = object : OnItemClickListener {
                    override fun onItemChildClick(child: View, position: Int) {

                    }

                    // Dismisses the popup, then finds the first header row whose `rowName` equals
                    // the tapped group name. If none matches, the target stays at the current
                    // first visible row.
                    override fun onItemClick(itemView: View, position: Int) {
                        classfyPopWindow?.dismiss()
                        if (binding.listTable.layoutManager is LinearLayoutManager) {
                            val findFirstVisibleItemPosition = (binding.listTable.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val groupName = (getItemData(position).data as Pair<*, *>).first as String
                            var scrollPosition = findFirstVisibleItemPosition
                            tableAdapter?.data?.let {
                                for (i in it.indices) {
                                    val data = it[i]
                                    if (data != null && data.type == R.layout.carparams_pinnedheaderlistview_header_layout) {
                                        val row = data.data as CarParamsHelper.Row
                                        if(TextUtils.equals(row.rowName, groupName)){
                                            scrollPosition=i
                                            break
                                        }
                                    }
                                }
                            }

                            if (findFirstVisibleItemPosition < scrollPosition) {

                                //需要一次性滚动到可以带着头部的index，不然带着头部的index下面又是一堆二级标题，需要之所以这么写是向一次性滚到可以带着头部的index
                                binding.listTable.scrollToPosition(scrollPosition)
                                // After the jump, the target row sits lower in the viewport; once
                                // laid out, scrolling by its `top` moves it to the top edge.
                                handler.post {
                                    val holder = binding.listTable.findViewHolderForAdapterPosition(scrollPosition)
                                    holder?.run {
                                        holder.itemView?.run {
                                            binding.listTable.scrollBy(0, top)
                                        }
                                    }
                                }
                            } else {
                                // For a target at or above the current first row,
                                // `scrollToPosition` already aligns it at the top.
                                binding.listTable.scrollToPosition(scrollPosition)
                            }
                        }
                    }
                }
            }

            // The group of the first visible row (`groupName`, else `rowName`) marks which nav
            // entry is highlighted as current.
            var scrollGroupName: String = ""
            //先获取点击之前的第一个可见position
            if (binding.listTable.layoutManager is LinearLayoutManager) {
                val lm = binding.listTable.layoutManager as LinearLayoutManager?
                val findFirstVisibleItemPosition = lm!!.findFirstVisibleItemPosition()
                if (findFirstVisibleItemPosition >= 0) {
                    val item = tableAdapter?.getItem(findFirstVisibleItemPosition)

                    item?.run {
                        val row = data as CarParamsHelper.Row
                        scrollGroupName = row.groupName ?: row.rowName
                    }
                }
            }
            val layoutManager = GridLayoutManager(context, 2)
            val popView = LayoutInflater.from(context).inflate(R.layout.car_params_popup_view, null)
            // Tapping outside the grid, on the popup's root view, closes it.
            popView.setOnClickListener {
                classfyPopWindow?.dismiss()
            }
            val summarPopRecyclerView = popView.findViewById<RecyclerView>(R.id.rv_car_params)

            summarPopRecyclerView.adapter = navAdapter
            summarPopRecyclerView.layoutManager = layoutManager
            val dp8 = DisplayUtils.dp2px(12f)
            summarPopRecyclerView.setPaddingRelative(dp8, DisplayUtils.dp2px(15.5f), dp8, DisplayUtils.dp2px(12f))
            summarPopRecyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(4f)))
            summarPopRecyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            // Only section-group rows become nav entries, each carrying a pair of the group name
            // and whether it is the current group.
            val items = arrayListOf<RecyclerItem>()
            tableAdapter?.data?.let {
                for (i in it.indices) {
                    val data = it[i] ?: continue
                    val row = data.data as CarParamsHelper.Row
                    if (row.isSectionGroup)
                        items.add(RecyclerItem(row.rowName, R.layout.item_car_params_nav, Pair(row.rowName, TextUtils.equals(row.rowName, scrollGroupName))))
                }
            }

            navAdapter.submitList(items)

            classfyPopWindow = PopupWindow(popView).apply {
                isOutsideTouchable = true
                isFocusable = true

                // Landscape uses 5 columns and the screen height minus the anchor's bottom minus
                // 35 dp. Portrait uses 3 columns and the real screen height minus 120 dp (with
                // compare buttons) or 90 dp. For example, 2000 px height, bottom 300 and 90 dp at
                // density 3 (270 px) give 1430 px.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManager.spanCount = 5
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    val sh = ScreenUtil.getScreenHeight(ContextHelper.currentActivity())
                    val rl = sh - v.bottom - DisplayUtils.dp2px(35f)
                    Log.d("FFB", "sh =" + sh + "  rl=" + rl + "   v.bottom=" + v.bottom + "   ")
                    height = rl
                    PopupWindowCompat.showAsDropDown(this, v, 0, DisplayUtils.dp2px(1f), Gravity.BOTTOM)
                } else {
                    layoutManager.spanCount = 3
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    val realScreenHeight = ScreenUtil.getRealScreenHeight(ContextHelper.currentActivity())
                    val rl = realScreenHeight - v.bottom - DisplayUtils.dp2px(if (showVsBtn) 120f else 90f)
                    Log.d("FFB", "sh =" + realScreenHeight + "  rl=" + rl)
                    height = rl
                    PopupWindowCompat.showAsDropDown(this, v, 0, -DisplayUtils.dp2px(6f), Gravity.BOTTOM)
                }

            }
        }
    }

    /**
     * 显示无数据页面
     */
    fun showNoDataView() {
        // Hides the orientation button and shows the exception view with the no-data hint and
        // image.
        binding.classfyBt.visibility = View.GONE
        binding.exceptionView.visibility = View.VISIBLE
        binding.exceptionView.setCustomHit("暂无参配数据")
        binding.exceptionView.setHintTextColor(Color.parseColor("#999999"))
        binding.exceptionView.setExceptionImage(R.drawable.params_no_data)
        setExceptionVisible(false, true)
    }

    /**
     * 显示出错页面
     */
    fun showErrorView() {
        binding.classfyBt.visibility = View.GONE
        binding.exceptionView.visibility = View.VISIBLE
        // With no network the hint is the network-unavailable string; otherwise it is the same
        // no-data text as `showNoDataView`.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            binding.exceptionView.setCustomHit(getString(com.pc.livelibrary.R.string.network_unavailable))
        } else {
            binding.exceptionView.setCustomHit("暂无参配数据")
        }

        binding.exceptionView.setHintTextColor(ContextCompat.getColor(requireContext(), com.aliyun.demo.R.color.cus_text))
        binding.exceptionView.setExceptionImage(com.aliyun.demo.R.drawable.app_new_exception_image)
        setExceptionVisible(false, true)
    }

    /**
     * 隐藏出错页面
     */
    fun hideNoDataView() {
        // Restores the orientation button and hides the exception view; the progress state set by
        // `setExceptionVisible` is not changed.
        binding.classfyBt.visibility = View.VISIBLE
        binding.exceptionView.visibility = View.GONE
    }

    /**
     * 取消固定列
     */
    fun closeFlexData() {
        // Unpins only when a column is currently pinned, resetting the table's pinned state to
        // column 0.
        if (binding.listFlexTitle.visibility == View.VISIBLE) {
            binding.listFlexTitle.visibility = View.GONE
            tableAdapter?.setFlex(false, 0)
        }
    }

    /**
     * Forwards both flags to the exception view: `showProgress` for the loading state,
     * `showException` for the error or empty state.
     */
    fun setExceptionVisible(showProgress: Boolean, showException: Boolean) {
        binding.exceptionView.setVisible(showProgress, showException)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val arr = IntArray(2)
        binding.classfyBt.getLocationOnScreen(arr)
        // An open popup is dismissed and shown again after 350 ms, so it is rebuilt with the span
        // count and height of the new orientation.
        classfyPopWindow?.run {
            if (isShowing) {
                dismiss()
                handler.postDelayed({
                    showPopWindow(binding.idPopHotspot)
                }, CLICK_INTTRTVAL_TIME)
            }
        }


        // Updates the orientation button icon and, when `showVsBtn` is set, the back arrow,
        // matching the state set by the orientation button's click handler.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //  当前为竖屏。
            Log.d("车系对比", "onConfigurationChanged:  竖屏 ")
            binding.classfyBt.setBackgroundResource(R.drawable.icon_heng)
            if (showVsBtn)
                binding.idCpBlackArrow.visibility = View.GONE

        } else {
            Log.d("车系对比", "onConfigurationChanged:  横屏 ")
            binding.classfyBt.setBackgroundResource(R.drawable.icon_shu)
            if (showVsBtn)
                binding.idCpBlackArrow.visibility = View.VISIBLE
        }
    }
}
