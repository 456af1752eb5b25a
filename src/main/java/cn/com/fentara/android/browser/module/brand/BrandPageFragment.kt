/*
 * Shows one tab of a brand's series list: a RecyclerView fed by BrandListAdapter with pinned
 * section headers, overlaid by a CustomException empty-state view. onCreateView fills recyclerView
 * and layoutEx, and onViewCreated and onFilter rely on that order. onViewCreated calls onFilter
 * once with the view model's map entry for this page's name, and onFilter is public, so the list
 * can be replaced later. A tap on a series branches on from and toCarModel: it posts a CarEvent
 * and finishes, opens CarSerialActivity and reports a Sensors event, or starts one of two
 * comparison pickers with request code 6.
 */
package cn.com.fentara.android.browser.module.brand

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.items.OnItemClickListener
import cn.com.fentara.android.browser.arch.items.PinViewItemDecoration
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.brand.items.BrandListAdapter
import cn.com.fentara.android.browser.module.brand.models.Serial
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemByYearsActivity
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.CarVsSelect
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.widget.CustomException

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BrandPageFragment : BaseFragment(), OnItemClickListener {

    var recyclerView: RecyclerView? = null
    var layoutEx: CustomException? = null
    /**
     * In onItemClick, false leads to the series detail page and true to the comparison pickers; it
     * is ignored when from is 7.
     */
    var toCarModel = false
    /**
     * Used as the key into the view model's data map, as the text inserted into the empty-state
     * hint, and as a property of the selection event.
     */
    var dalbelia_page_name = ""
    val listAdapter = BrandListAdapter()
    /**
     * Compared against 7 and 21 in onItemClick, so -1 matches neither; it is also forwarded as the
     * "from" extra to CarVsAddItemHaveUnSaleActivity.
     */
    var from = -1

    private val viewModel: BrandListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns whatever getString returns into a String, so the field is
            // never null.
            dalbelia_page_name = "${it.getString("dalbelia_page_name")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        RecyclerView(context).apply {
            recyclerView = this
            layoutManager = LinearLayoutManager(context)
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            listAdapter.let {
                // The fragment is the click target, so taps on rows arrive in onItemClick.
                it.onItemClickListener = this@BrandPageFragment
                adapter = it
            }
        }.let { addView(it) }
        NestedScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // A 48dp top padding pushes the empty-state content down inside the scroll view.
            setPaddingRelative(0, 48F.dp(), 0, 0)
            CustomException(context).apply {
                layoutEx = this
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }.let { addView(it) }
        }.let { addView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removing before adding keeps the decoration from being attached twice if this runs again
        // on the same RecyclerView.
        recyclerView?.removeItemDecoration(itemDec)
        recyclerView?.addItemDecoration(itemDec)
        layoutEx?.setExceptionImage(R.drawable.ic_car_brand_status_empty)
        layoutEx?.getExceptionHintTV()?.gravity = Gravity.CENTER
        layoutEx?.setHintTextColor(Color.parseColor("#848792"))

        // Reads the view model's current map without waiting for it; a null map or a missing key
        // both end in the empty state.
        viewModel.data.value?.let {
            onFilter(it[dalbelia_page_name])
        } ?: onFilter(null)
    }

    private val itemDec = object : PinViewItemDecoration() {

        // 向前查找最近的分组标题位置
        override fun getPinnedHeaderViewPosition(firstAdapterPosition: Int): Int {
            // Walks back from the first visible position to the nearest section-name row. With a
            // header at 0 and series rows 1 to 4, first position 3 returns 0; with no header
            // above, it returns NO_POSITION.
            for (i in firstAdapterPosition downTo 0) {
                // Null items are skipped rather than ending the search.
                val item = listAdapter.getItem(i) ?: continue
                if (item.type == R.layout.item_home_car_brand_section_name)
                    return i
            }
            return RecyclerView.NO_POSITION
        }

        // Negative indices are rejected before getItem is called.
        override fun isPinnedPosition(index: Int): Boolean =
            if (index < 0) false
            else listAdapter.getItem(index)?.type == R.layout.item_home_car_brand_section_name
    }

    override fun onItemClick(itemView: View, position: Int) {
        try {
            Log.d("选车系页", "onItemClick: -----> toCarModel:$toCarModel from:$from  is CAR_SERIAL:7")
            // The selected series is packed into a CarVsSelect and posted on EventBus as CarEvent
            // with code 30, then the hosting activity is finished.
            if (from == 7) {
                listAdapter.getItem(position)?.getData<Serial>()?.let {
                    //选中车系后发送事件并关闭页面
                    val carVsSelect = CarVsSelect()
                    carVsSelect.carSerialName = it.name
                    carVsSelect.price = it.priceRange
                    carVsSelect.carSerialId = "${it.id}"
                    carVsSelect.photo = it.photo
                    EventBus.getDefault()
                        .post(
                            CarEvent(
                                30,
                                carVsSelect
                            )
                        )
                    activity?.finish()
                }
            } else if (!toCarModel) {
                listAdapter.getItem(position)?.getData<Serial>()?.let {
                    val bundle = Bundle().apply {
                        putString("carSerialTitle", it.name)
                        putString("id", "${it.id}")
                        putString("carSeriaPrice", it.priceRange)
                        putString("carSerialImage", it.photo)
                        putString("pageFrom", "品牌车系页")
                    }
                    // Opens the detail page with the series title, id, price range, photo and a
                    // fixed pageFrom.
                    IntentUtils.startActivity(
                        context,
                        CarSerialActivity::class.java,
                        bundle
                    )
                    //上报数据
                    val carSeriesGuideJson = JSONObject()
                    // The event records the series, this page's name and the tapped adapter
                    // position.
                    carSeriesGuideJson.put("dalbelia_series_id", it.id)
                    carSeriesGuideJson.put("dalbelia_series_name", it.name)
                    carSeriesGuideJson.put("dalbelia_page_name", dalbelia_page_name)
                    carSeriesGuideJson.put("dalbelia_position_number", position)
                    SensorsDataAPI.sharedInstance().track("DalbeLiaSelectSeries", carSeriesGuideJson)
                }
            } else {
                //带有年份的选车页
                if (from == 21) {
                    listAdapter.getItem(position)?.getData<Serial>()?.let {
                        // Because let is inline, a null id returns from onItemClick itself, so no
                        // picker is started.
                        val serialId = it.id?.toString() ?: return

                        activity?.let { act ->
                            val extraData =
                                act.intent.getBundleExtra("extra")
                            // The cast is unchecked and assumes the extra holds an
                            // ArrayList<String>; a missing bundle or key gives null, which is
                            // passed on.
                            @Suppress("UNCHECKED_CAST")
                            val selectedModelIds =
                                extraData?.getSerializable("selectModelIds") as ArrayList<String>?
                            CarVsAddItemByYearsActivity.startForResult(
                                act, serialId, it.name,
                                selectedModelIds, 6
                            )
                        }
                    }
                } else {
                    listAdapter.getItem(position)?.getData<Serial>()?.let {
                        val bundle = Bundle().apply {
                            putString("carSerialTitle", it.name)
                            putString("carSerialId", "${it.id}")
                            putInt("from", from)
                            putString("carSerialPhoto", it.photo)
                        }
                        // Started from the activity rather than the fragment, so the result with
                        // request code 6 is delivered to the activity.
                        activity?.let { act ->
                            Intent(act, CarVsAddItemHaveUnSaleActivity::class.java).apply {
                                putExtras(bundle)
                            }.let { requireActivity().startActivityForResult(it, 6) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here is printed and swallowed, so a failed tap has no visible effect.
            e.printStackTrace()
        }
    }

    fun onFilter(data: List<RecyclerItem>?) {
        // The new list replaces the old one, and a null or empty list then shows the empty-state
        // view.
        listAdapter.submitList(data)
        layoutEx?.loaded()
        if (data.isNullOrEmpty()) {
            layoutEx?.showNoDataExceptionView()
            // Six characters come before the inserted name, so the span from 6 to 6 plus the name
            // length colors exactly the name; a two-character name covers indices 6 to 8.
            layoutEx?.setCustomHit(SpannableStringBuilder("当前品牌暂无${dalbelia_page_name}车系，请点击\n其他栏目或品牌查看").apply {
                val defaultColor = Color.DKGRAY
                setSpan(
                    ForegroundColorSpan(defaultColor),
                    6,
                    6 + dalbelia_page_name.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            })
        } else {
            layoutEx?.loaded()
        }
    }

    /**
     * Child clicks are left unhandled here.
     */
    override fun onItemChildClick(child: View, position: Int) {

    }
}
