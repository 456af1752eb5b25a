/*
 * A bottom popup lists a car series' videos in two panes: type categories on the left and videos
 * on the right, with both adapters built over lists held by CarGreenBookViewModel. onCreate binds
 * the layout, builds both adapters, then observes dataResult and videoList and asks the view model
 * to load data for mCarSerialId. The panes follow each other both ways: tapping a left type
 * scrolls the right list, and scrolling the right list selects the matching left type, while
 * leftClickType makes the scroll callbacks skip the left selection after a tap. A
 * CarGreenBookVideoItem event marked isPopup opens GreenPlayVideoActivity at that video and
 * dismisses the popup.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentItemCarGreenBookBinding
import cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo.GreenVideoResp
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity
import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoCommon
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAggregateLeftTypeAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAggregateRightAdapter
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.utils.AppUtils
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarGreenBookPopupView(
    context: AppCompatActivity,
    val mCarSerialId: String,
    val selectedBean: CarGreenBookVideoItem
) : BottomPopupView(context), CarAggregateLeftTypeAdapter.LeftTypeClickListener {
    /**
     * The view model is scoped to the passed activity, so the popup shares one instance with that
     * activity and anything else asking the same owner.
     */
    private val viewModel: CarGreenBookViewModel =
        ViewModelProvider(context).get(CarGreenBookViewModel::class.java)
    private lateinit var rightAdapter: CarAggregateRightAdapter
    private lateinit var leftAdapter: CarAggregateLeftTypeAdapter
    /**
     * Assigned only by the videoList observer, so it must be set before onEvent reads it.
     */
    private lateinit var videoList: List<CarGreenBookVideoItem>
    /**
     * Set true by a left-type tap so the scroll it causes does not overwrite the tapped selection;
     * cleared by the next onScrolled or when the user starts dragging.
     */
    private var leftClickType = false
    private var binding: FragmentItemCarGreenBookBinding? = null
    private var dataResultObserver: Observer<Any?>? = null
    private var videoListObserver: Observer<List<CarGreenBookVideoItem>>? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        binding = FragmentItemCarGreenBookBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        // initView must run before initData because both observers use the lateinit adapters that
        // initView creates.
        initView()
        initData()
    }

    private fun initData() {
        // For types with ids 1, 2 and 3 named A, B and C, the map passed to the right adapter is
        // {2: B, 3: C}; the selected video is then marked and both lists redrawn.
        dataResultObserver = Observer<Any?> {
            var num = 0
            if (!viewModel.dataTypeItem.isNullOrEmpty()) {
                val cateGoryMap: HashMap<Int, String> = HashMap()
                // The first type entry is left out of the category map
                for (dataTypeItem in viewModel.dataTypeItem) {
                    if (num != 0) {
                        cateGoryMap[dataTypeItem.id] = dataTypeItem.typeName
                    }
                    num++
                }
                rightAdapter.setCateGoryMap(cateGoryMap)
            }
            rightAdapter.setSelectedVideoItem(selectedBean)
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }
        // The host context is cast to GreenPlayVideoActivity to serve as lifecycle owner, so the
        // popup can only be shown from that activity.
        viewModel.dataResult.observe(context as GreenPlayVideoActivity, dataResultObserver!!)

        // Stores the list, then finds the right-list index whose subCateGoryId matches
        // selectedBean.secondCateId and the left index whose id matches selectedBean.cateId; each
        // stays -1 when nothing matches.
        videoListObserver = Observer<List<CarGreenBookVideoItem>> {
            videoList = it
            // videoList is stored before this early return, so onEvent can still use it when the
            // right list is empty.
            if (viewModel.dataRightItem.isNullOrEmpty()) {
                return@Observer
            }
            val secondCateId = selectedBean.secondCateId

            var secondRightId = -1
            for ((index, data) in viewModel.dataRightItem.withIndex()) {
                if (data.subCateGoryId.toString() == secondCateId) {
                    secondRightId = index
                    break
                }
            }

            var leftNum = -1
            if (!viewModel.dataTypeItem.isNullOrEmpty()) {
                var num = 0
                for (dataTypeItem in viewModel.dataTypeItem) {
                    if (selectedBean.cateId == dataTypeItem.id) {
                        leftNum = num
                        break
                    }
                    num++
                }
            }

            // The left selection runs 200 ms after the right scroll, so it replaces any selection
            // the scroll listener made from the first visible right item.
            binding?.rightRecy?.apply {
                postDelayed({
                    binding?.rightRecy?.scrollToPosition(secondRightId)
                }, 500)
            }
            binding?.rightRecy?.apply {
                postDelayed({
                    // The range check keeps a -1 (no match) or an index past the left list from
                    // reaching the adapter.
                    if (leftNum >= 0 && leftNum < leftAdapter.itemCount) {
                        leftAdapter.setSelectedNum(leftNum)
                    }
                }, 700)
            }
        }
        viewModel.videoList.observe(context as GreenPlayVideoActivity, videoListObserver!!)
        if (mCarSerialId != null) {
            Log.e("St--->请求开始车系id:", mCarSerialId)
            viewModel.loadData(mCarSerialId)
        }
    }

    private fun initView() {
        binding?.rightRecy?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Adapters are created before any data arrives and are refreshed later by the
            // dataResult observer.
            rightAdapter = CarAggregateRightAdapter(viewModel.dataRightItem, true)
            adapter = rightAdapter
        }
        binding?.leftRecy?.apply {
            layoutManager = LinearLayoutManager(this.context)
            leftAdapter = CarAggregateLeftTypeAdapter(viewModel.dataTypeItem, true)
            adapter = leftAdapter
        }
        leftAdapter.setLeftTypeClickListener(this@CarGreenBookPopupView)
        // Keeps the selected left type in step with the scrolled right list
        (binding?.rightRecy)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A user drag clears the tap flag so that following scrolls drive the left
                    // selection again.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        leftClickType = false
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    // At the bottom the last type is selected even when the first visible row
                    // belongs to an earlier category, so a short final category can still become
                    // selected.
                    if (!canScrollDown) {
                        leftAdapter.setSelectedNum(viewModel.dataTypeItem.size - 1)
                    } else {
                        if (!leftClickType) {
                            val layoutManager: LinearLayoutManager =
                                binding?.rightRecy?.layoutManager as LinearLayoutManager
                            val firstVisiblePosition: Int =
                                layoutManager.findFirstVisibleItemPosition()
                            // Maps the first visible right row to the left index of its
                            // cateGoryId; -1 is passed on when no type matches.
                            val id = viewModel.dataRightItem[firstVisiblePosition].cateGoryId
                            var rightPosition: Int = -1
                            for ((index, data) in viewModel.dataTypeItem.withIndex()) {
                                if (data.id == id) {
                                    rightPosition = index
                                    break
                                }
                            }
                            leftAdapter.setSelectedNum(rightPosition)
                        } else {
                            // This is the first scroll after a tap; it keeps the tapped selection
                            // and re-arms normal following.
                            leftClickType = false
                        }
                    }
                }
            })
        }
    }

    /**
     * Acts only when videoList is non-empty, the event id is not -1 and isPopup is set; the
     * matching index, or -1, is published to GreenVideoResp, GreenVideoCommon and the intent
     * extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(videoEvent: CarGreenBookVideoItem) {
        if (videoList.isNotEmpty() && videoEvent.id != -1 && videoEvent.isPopup) {
            var position = -1
            for ((index, listItem) in videoList.withIndex()) {
                if (listItem.id == videoEvent.id) {
                    position = index
                    break
                }
            }

            GreenVideoResp.greenVideoData = videoList.toMutableList()
            GreenVideoResp.PLAYPOSITION = position
            GreenVideoCommon.setVideoList(videoList)
            GreenVideoCommon.setPosition(position)

            var intent = Intent(context, GreenPlayVideoActivity::class.java)
            // With SINGLE_TOP, a GreenPlayVideoActivity already on top gets the intent through
            // onNewIntent instead of a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("video_list_position", position)
            context.startActivity(intent)

            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The observers were registered on the activity's lifecycle, which outlives the popup, so
        // without removal they would keep updating a dismissed popup.
        dataResultObserver?.let { viewModel.dataResult.removeObserver(it) }
        videoListObserver?.let { viewModel.videoList.removeObserver(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_item_car_green_book
    }

    override fun getPopupHeight(): Int {
        // 70% of screen height, e.g. a 2000 px screen gives 1400 px.
        return (context.resources.displayMetrics.heightPixels * 0.7).toInt()
    }

    /**
     * Puts the first right row with the tapped type's cateGoryId at the top, then sets the flag so
     * the resulting onScrolled keeps this selection.
     */
    override fun onItemClick(position: Int) {
        val id = viewModel.dataTypeItem[position].id
        var postNum = -1
        for ((index, data) in viewModel.dataRightItem.withIndex()) {
            if (data.cateGoryId == id) {
                postNum = index
                break
            }
        }
        (binding?.rightRecy?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            postNum, 0
        )
        leftClickType = true
    }
}
