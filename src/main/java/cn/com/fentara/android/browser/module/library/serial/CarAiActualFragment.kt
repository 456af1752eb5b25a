/*
 * Shows a two-pane list for one car serial: a left list of categories and a right list of items,
 * both fed from lists held by an activity-scoped view model. onActivityCreated starts loadData
 * with the serial id from the arguments, and observers on dataResult, videoList and status refresh
 * the adapters and the shade view. A left click scrolls the right list to the first item of that
 * category. Otherwise, scrolling the right list moves the left selection to the category of its
 * first visible item.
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
import cn.com.dalbelia.android.browser.databinding.FragmentItemCarAiActualBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAggregateLeftTypeAdapter
import cn.com.fentara.android.browser.module.library.serial.adapter.CarAiActualRightAdapter
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel

class CarAiActualFragment : Fragment(R.layout.fragment_item_car_ai_actual), CarAggregateLeftTypeAdapter.LeftTypeClickListener {
    private val logTag = "智能实测页"
    /**
     * Read from the CARID argument written by newInstance; when it is null, neither the first load
     * nor a retry is started.
     */
    private val mCarSerialId: String? by lazy {
        arguments?.get(CARID) as? String
    }

    // Dialog fragments and plain fragments use different binding lifecycles
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentItemCarAiActualBinding by run<ViewBindingProperty<CarAiActualFragment, FragmentItemCarAiActualBinding>> {
        val fragment: Fragment = this
        // Binds the already inflated root view, so binding may only be read once the view exists.
        val viewBinder: (Fragment) -> FragmentItemCarAiActualBinding = {
            FragmentItemCarAiActualBinding.bind(it.requireView())
        }
        if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty(viewBinder) as ViewBindingProperty<CarAiActualFragment, FragmentItemCarAiActualBinding>
        } else {
            FragmentViewBindingProperty(viewBinder) as ViewBindingProperty<CarAiActualFragment, FragmentItemCarAiActualBinding>
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this data and status.
     */
    private val viewModel: CarAiActualViewModel by activityViewModels<CarAiActualViewModel>()
    private lateinit var rightAdapter: CarAiActualRightAdapter
    private lateinit var leftAdapter: CarAggregateLeftTypeAdapter
    private var videoList: List<IntelligentListDataModel.ModuleListDTO.ItemListDTO.VideoListDTO>? = null
    /**
     * Set by onItemClick so that the scroll callback caused by that jump is skipped once instead
     * of recomputing the selection.
     */
    private var leftClickType: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated: ----->  ")
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {
        const val TAG = "tag"
        const val CARID = "id"

        @JvmStatic
        fun newInstance(serialId: String): CarAiActualFragment {
            return CarAiActualFragment().apply {
                arguments = Bundle().apply {
                    putString(CARID, serialId)
                }
            }
        }
    }

    /**
     * Must run after initView, because the observers use both adapters.
     */
    private fun initData() {
        viewModel.dataResult.observe(viewLifecycleOwner) {
            leftAdapter.notifyDataSetChanged()
            // Builds a map from category id to name that skips the first category; for categories
            // [A(id 1), B(id 2), C(id 3)] the map is {2: B, 3: C}.
            if (!viewModel.dataTypeItem.isNullOrEmpty()) {
                var i = 0
                val map = hashMapOf<Int, String>()
                for (item in viewModel.dataTypeItem) {
                    if (i != 0) {
                        map[item.id] = item.typeName
                    }
                    i++
                }
                rightAdapter.setCateGoryMap(map)
            }
            rightAdapter.notifyDataSetChanged()
        }
        viewModel.videoList.observe(viewLifecycleOwner) {
            videoList = it?.filterNotNull()
        }

        // Status 11 hides the shade and reveals the content, and 20 shows the network error; any
        // other value changes nothing.
        viewModel.status?.observe(viewLifecycleOwner) {
            Log.d(logTag, "initData:---->  status:$it")
            when (it) {
                11 -> {
                    binding.idShadeView.setVisible(false, false)
                    binding.idShadeView.loaded()
                    binding.idRootLl.visibility = View.VISIBLE
                }
                20 -> {
                    binding.idShadeView.setVisible(false, true)
                    binding.idShadeView.setNetworkException()
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so the adapters and observers already exist when loading begins.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e("ST--->调用", "yy")
        mCarSerialId?.let {
            Log.e("St--->请求开始车系id:", "$it")
            binding.idShadeView.loading()
            viewModel.loadData(it)
        }
    }

    private fun initView() {
        // Kept hidden until status 11 arrives.
        binding.idRootLl.visibility = View.INVISIBLE
        val linearManager = LinearLayoutManager(binding.rightRecy.context)
        binding.rightRecy.layoutManager = linearManager
        Log.d(logTag, "initView: ---> mCarSerialId:" + mCarSerialId)
        // Both adapters receive the view model's lists directly, and the observers only call
        // notifyDataSetChanged on them.
        rightAdapter = CarAiActualRightAdapter(viewModel.dataRightItem, false, mCarSerialId)
        binding.rightRecy.adapter = rightAdapter
        val linearManager2 = LinearLayoutManager(binding.leftRecy.context)
        binding.leftRecy.layoutManager = linearManager2
        leftAdapter = CarAggregateLeftTypeAdapter(viewModel.dataTypeItem, false)
        binding.leftRecy.adapter = leftAdapter
        leftAdapter.setLeftTypeClickListener(this)
        binding.rightRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the list cannot scroll further down, the last category is selected, even if
                // the first visible item belongs to an earlier one.
                val scroolFlag = recyclerView.canScrollVertically(1)
                if (!scroolFlag) {
                    leftAdapter.setSelectedNum(viewModel.dataTypeItem.size-1)
                } else {
                    // Consumes the flag set by a left click, so the selection chosen by that click
                    // stays.
                    if (leftClickType) leftClickType = false
                    else{
                        val manager = binding.rightRecy.layoutManager as LinearLayoutManager
                        val position: Int = manager.findFirstVisibleItemPosition()
                        if(viewModel.dataRightItem.size>position){
                            val moduleId= viewModel.dataRightItem[position].moduleId
                            // Maps the first visible item's moduleId back to a category index;
                            // indexOfFirst yields -1 when no category matches.
                            val i = viewModel.dataTypeItem.indexOfFirst { it.id == moduleId }
                            leftAdapter.setSelectedNum(i)
                        }
                    }

                }
            }
        })

        // The retry button repeats the same load as onActivityCreated.
        binding.idShadeView.setClickReLoadListener {
            mCarSerialId?.let {
                Log.e("St--->请求开始车系id:", "$it")
                binding.idShadeView.loading()
                viewModel.loadData(it)
            }
        }
    }

    fun getCarSerialId(): String? = mCarSerialId

    /**
     * For example, clicking category position 2 with id 7 finds the first right item whose
     * moduleId is 7 and puts it at the top with offset 0; indexOfFirst gives -1 when there is no
     * such item.
     */
    override fun onItemClick(position: Int) {
        val moduleId = viewModel.dataTypeItem[position].id
        val i = viewModel.dataRightItem.indexOfFirst { it.moduleId == moduleId }
        val manager = binding.rightRecy.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(i, 0)
        leftClickType = true
    }
}
