/*
 * Shows a car series' green book content as two linked lists: categories on the left and entries
 * on the right. Both lists belong to the activity-scoped CarGreenBookViewModel. The series id from
 * the arguments starts viewModel.loadData. Each dataResult refreshes both adapters, gives the
 * right adapter a category name map and caches the basic info. Tapping a category scrolls the
 * right list to it, scrolling the right list moves the left selection, and video events from
 * EventBus open the player.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentItemCarGreenBookBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo.GreenVideoResp
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity
import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoCommon
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAggregateLeftTypeAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAggregateRightAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.TypeItem
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.library.serial.data.SubCateGory
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SerializeUtils

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarGreenBookFragment : Fragment(R.layout.fragment_item_car_green_book), CarAggregateLeftTypeAdapter.LeftTypeClickListener {
    /**
     * Null when there are no arguments or the stored value is not a String.
     */
    private val mCarSerialId: String? by lazy {
        arguments?.get(CARID) as? String
    }
    val carSerialId: String?
        get() = mCarSerialId

    /**
     * The bind call goes through requireView, which throws when there is no view, so binding may
     * only be read while the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentItemCarGreenBookBinding by (
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty { fragment: DialogFragment ->
                FragmentItemCarGreenBookBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragmentItemCarGreenBookBinding.bind(fragment.requireView())
            }
        }
    ) as ViewBindingProperty<CarGreenBookFragment, FragmentItemCarGreenBookBinding>
    private val viewModel: CarGreenBookViewModel by activityViewModels()
    /**
     * Set only by the videoList observer; onEvent checks isInitialized before reading it.
     */
    private lateinit var videoList: List<CarGreenBookVideoItem>
    /**
     * Set after a left tap so the scroll callback triggered by that programmatic scroll does not
     * reset the selection from the first visible item.
     */
    private var leftClickType: Boolean = false
    private lateinit var leftAdapter: CarAggregateLeftTypeAdapter
    private lateinit var rightAdapter: CarAggregateRightAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while there is no
        // view; onEvent does not touch binding.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: -----> 绿皮书页")
        // initView must run first because the observers in initData use the lateinit adapters it
        // creates.
        initView()
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(videoEvent: CarGreenBookVideoItem) {
        // Ignores events that arrive before the list is loaded, or when the list is empty, the id
        // is -1 or the event is marked as a popup.
        if (!::videoList.isInitialized || videoList.isEmpty() || videoEvent.id == -1 || videoEvent.isPopup) {
            return
        }
        // The same list and index go to both GreenVideoResp and GreenVideoCommon before the player
        // activity starts.
        val videoPosition = videoList.indexOfFirst { it.id == videoEvent.id }
        GreenVideoResp.greenVideoData = videoList.toMutableList()
        GreenVideoResp.PLAYPOSITION = videoPosition
        GreenVideoCommon.setVideoList(videoList)
        GreenVideoCommon.setPosition(videoPosition)
        IntentUtils.startActivity(
            context, GreenPlayVideoActivity::class.java, null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initData() {
        viewModel.dataResult.observe(viewLifecycleOwner) {
            leftAdapter.notifyDataSetChanged()
            // Skips the first type item because the counter starts at 0, so types with ids [1, 5,
            // 9] and names [A, B, C] give the map {5: B, 9: C}.
            if (viewModel.dataTypeItem != null && viewModel.dataTypeItem.isNotEmpty()) {
                var map: MutableMap<Int, String> = HashMap()
                var id = 0
                for (item in viewModel.dataTypeItem) {
                    if (id != 0) {
                        map[item.id] = item.typeName
                    }
                    id++
                }
                // Passes a copy of the map to the adapter.
                rightAdapter.setCateGoryMap(HashMap(map))
            }
            //更新数据 写入缓存
            SerializeUtils.cacheBean(
                "green_book_serialGroupBasicInfo",
                viewModel.serialGroupBasicInfo
            )
            rightAdapter.notifyDataSetChanged()
        }
        viewModel.videoList.observe(viewLifecycleOwner) {
            videoList = it
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e("ST--->调用", "yy")
        // Loads only when an id was supplied. onActivityCreated runs after onViewCreated, so the
        // observers are attached before loading starts.
        mCarSerialId?.let {
            Log.e("St--->请求开始车系id:", it)
            viewModel.loadData(it)
        }
    }

    private fun initView() {
        binding.rightRecy.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapters hold the view model's own list objects, and the notifyDataSetChanged
            // calls in the dataResult observer redraw them after loading.
            rightAdapter = CarAggregateRightAdapter(viewModel.dataRightItem, false).also {
                adapter = it
            }
        }
        binding.leftRecy.apply {
            layoutManager = LinearLayoutManager(context)
            leftAdapter = CarAggregateLeftTypeAdapter(viewModel.dataTypeItem, false).also {
                adapter = it
            }
        }
        leftAdapter.setLeftTypeClickListener(this)
        binding.rightRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom of the list, and then the last
                // category is selected whatever item is visible first.
                var b = recyclerView.canScrollVertically(1);
                if (!b) {
                    //滑动到底部
                    leftAdapter.setSelectedNum(viewModel.dataTypeItem.size - 1)
                    return
                } else if (leftClickType) {
                    leftClickType = false;
                    return
                }
                val layoutManager = binding.rightRecy.layoutManager as LinearLayoutManager
                // The first visible entry's cateGoryId is looked up in the type list; for example,
                // id 5 among type ids [1, 5, 9] selects position 1, and an unknown id selects -1.
                val index: Int = layoutManager.findFirstVisibleItemPosition()

                if (viewModel.dataRightItem.size > index) {
                    var cateGoryId: Int =
                        (viewModel.dataRightItem.get(index) as SubCateGory).cateGoryId
                    var pos = -1
                    var isFound = false
                    for (i in viewModel.dataTypeItem) {
                        pos += 1;
                        if (i.id == cateGoryId) {
                            isFound = true;
                            break;
                        }

                    }
                    if (!isFound) {
                        pos = -1
                    }
                    leftAdapter.setSelectedNum(pos)

                }
            }
        })
    }

    /**
     * Finds the first right-hand entry with the tapped category's id. For example, entry category
     * ids [1, 1, 5, 5, 9] and a tap on type id 5 give position 2, which is scrolled to the top
     * with offset 0.
     */
    override fun onItemClick(position: Int) {
        if (viewModel.dataTypeItem != null && viewModel.dataTypeItem.size > position) {
            var cateGoryid: Int = (viewModel.dataTypeItem[position] as TypeItem).id
            var pos = -1
            var isFound = false
            for (i in viewModel.dataRightItem) {
                pos += 1
                if (i.cateGoryId == cateGoryid) {
                    isFound = true
                    break
                }
            }
            if (!isFound) {
                pos = -1
            }
            val layoutManager = binding.rightRecy.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(pos, 0)
            // Set after scrolling so the next onScrolled call leaves the left selection on the
            // tapped category.
            leftClickType = true


        }

    }

    companion object {
        const val CARID = "id"
        const val TAG = "tag"

        @JvmStatic
        fun newInstance(serialId: String?) = CarGreenBookFragment().apply {
            arguments = Bundle().apply {
                putString(CARID, serialId)
            }
        }
    }

    /**
     * This and the following overrides forward visibility and pause or resume changes to
     * FragmentTrackHelper after the framework call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
