/*
 * Lists dealers from the activity-scoped DealerViewModel. A type of 0 shows defaultList and any
 * other value shows latelyList, and the type survives recreation through saved state. Selecting a
 * row updates the view model and redraws the list. The phone action stores the number and opens a
 * confirm dialog that dials only when the user confirms.
 */
package cn.com.fentara.android.browser.module.askprice

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentDealerListBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.browser.module.askprice.adapter.AgentAdapter
import cn.com.fentara.android.browser.module.askprice.adapter.ChildrenClickListener
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Because type has a default, Kotlin also generates a no-arg constructor. A fragment recreated by
 * the framework therefore starts at 0, and onViewCreated restores the saved value.
 */
class DealerListFragment(var type: Int = 0) :
    BaseFragment(R.layout.fragment_dealer_list) {
    private val binding by viewBindingFragment(FragmentDealerListBinding::bind)
    private lateinit var viewModel: DealerViewModel
    private lateinit var adapter: AgentAdapter
    private lateinit var phoneNumber: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let { type = it.getInt("type", type) }

        viewModel =
            ViewModelProvider(requireActivity()).get(DealerViewModel::class.java)

        binding.rvAgent.layoutManager = LinearLayoutManager(context)
        // The adapter receives the view model's list object itself. onSelect then relies on
        // notifyDataSetChanged to redraw after selectAgent.
        adapter = if (type == 0) {
            AgentAdapter(viewModel.defaultList, type)
        } else {
            AgentAdapter(viewModel.latelyList, type)
        }
        adapter.setChildrenClickListener(object : ChildrenClickListener {
            override fun onSelect(position: Int) {
                // When the fragment is detached and context is null, selectAgent is skipped, but
                // the list is still notified.
                context?.apply { viewModel.selectAgent(position, this) }
                adapter.notifyDataSetChanged()
            }

            override fun onPhone(position: Int, phoneNumber: String) {
                // callPhone reads phoneNumber, so it must be assigned first; reading a lateinit
                // property before assignment throws.
                this@DealerListFragment.phoneNumber = phoneNumber
                callPhone()
            }

            override fun onDetail(position: Int, dealerId: String) {
            }
        })
        binding.rvAgent.adapter = adapter

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    fun getPermission() {
        callPhone()
    }


    fun callPhone() {
        AlertDialog.Builder(requireContext()).setTitle("确认")
            .setMessage("确认拨打电话:$phoneNumber")
            .setPositiveButton("确认") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                // If the number is empty, confirming just closes the dialog without dialing.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    AppUriJumpUtils.callPhone(requireContext(), phoneNumber)
                }
            }
            .setNegativeButton("取消") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                dialog.cancel()
            }.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Whenever the first permission is CALL_PHONE, the confirm dialog reopens, whatever the
        // grant result.
        if ("android.permission.CALL_PHONE" == permissions[0]) {
            callPhone()
        }
    }
}
