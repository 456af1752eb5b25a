/*
 * Shows the user's shipping addresses in a list that is driven by a MyAddressViewModel shared with
 * the host activity. The fragment sends intents to the view model through reduce and draws each
 * emitted uiState into a page-status view and the adapter. One-off events arrive on uiEvent and
 * are shown as toasts. Row actions come back from the adapter to handleMyAddressItemIntent, which
 * routes them to selection, default change, editing or a confirmed delete. Editing and login run
 * through activity-result launchers, whose callbacks feed their results back into the view model.
 */
package cn.com.fentara.android.personal.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentMyAddressBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.common.widget.NewCustomException
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.address.adapter.MyAddressAdapter
import cn.com.fentara.android.personal.address.adapter.MyAddressItemIntent
import cn.com.fentara.android.personal.address.entity.Address
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable
import kotlinx.coroutines.flow.collectLatest

class MyAddressFragment : BaseFragment() {
    private var _binding: FragmentMyAddressBinding? = null

    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; outside
     * that window the !! throws.
     */
    private val binding: FragmentMyAddressBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the state survives view recreation and is shared with anything
     * else in that activity.
     */
    private val viewModel: MyAddressViewModel by activityViewModels()
    private var deleteAlertDialog: CommunityAlertDialog? = null

    /**
     * Built once per fragment instance, so it outlives view recreation and is reattached to the
     * new RecyclerView in onCreateView.
     */
    private val myAddressAdapter = MyAddressAdapter(this::handleMyAddressItemIntent)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyAddressBinding.inflate(inflater, container, false)
        binding.close.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.rvAddress.apply {
            adapter = myAddressAdapter
            layoutManager = LinearLayoutManager(requireContext())

            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    requireContext(),
                    12f
                ).build()
            )
        }
        binding.btnAddAddress.setOnClickListener {
            toAddOrEditAddress()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When logged out, loading waits until the login contract reports success; a failed login
        // finishes the activity.
        if (AccountUtils.isLogin()) {
            viewModel.reduce(MyAddressUiIntent.GetAddress)
        } else {
            login.launch(null)
        }

        // Collects only while resumed, and collectLatest cancels an unfinished bind when a newer
        // state arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest { bindData(binding, it) }
        }

        viewModel.uiEvent.observerEvent(viewLifecycleOwner) {
            when (it) {
                is MyAddressUiEvent.ShowToast -> {
                    ToastUtils.show(it.toast)
                }
            }
        }
    }

    private fun handleMyAddressItemIntent(intent: MyAddressItemIntent) {
        when (intent) {
            is MyAddressItemIntent.Select -> {
                selectAddress(intent.index)
            }

            is MyAddressItemIntent.Default -> {
                viewModel.reduce(MyAddressUiIntent.UpdateDefault(intent.index))
            }

            is MyAddressItemIntent.Edit -> {
                editAddress(intent.index)
            }

            is MyAddressItemIntent.Delete -> {
                deleteAddress(intent.index)
            }
        }
    }

    /**
     * Loading takes precedence over the empty check. The list is submitted in every branch, so an
     * empty state also clears old rows.
     */
    private fun bindData(binding: FragmentMyAddressBinding, state: MyAddressUiState) {
        val addressUIList = state.addressUIList
        if (state.isLoading) {
            binding.pageStatus.loading()
        } else if (addressUIList.isEmpty()) {
            binding.pageStatus.setEmptyDataException("您暂无收货地址")
            binding.rvAddress.visibility = View.GONE
        } else {
            binding.pageStatus.loaded()
            binding.rvAddress.visibility = View.VISIBLE
        }
        myAddressAdapter.submitList(addressUIList)
    }

    private fun selectAddress(position: Int) {
        // Outside select mode a row tap does nothing. In select mode the address is returned to
        // the caller under "result_address" and the activity closes.
        if (!viewModel.uiState.value.isSelectMode) {
            return
        }
        val data = Intent()
        // The adapter index is resolved against the current state, which assumes the list has not
        // changed since the click.
        val address = viewModel.uiState.value.addressUIList[position]
        data.putExtra("result_address", address as Serializable)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    private fun editAddress(position: Int) {
        val address = viewModel.uiState.value.addressUIList[position]
        toAddOrEditAddress(address)
    }

    /**
     * A null address opens the editor to add a new one; a non-null address opens it on that entry.
     */
    private fun toAddOrEditAddress(address: Address? = null) {
        editAddress.launch(address)
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. A null result leaves the list unchanged.
     */
    private val editAddress =
        registerForActivityResult(EditAddressActivity.EditAddress()) { address: Address? ->
            if (address != null) {
                viewModel.reduce(MyAddressUiIntent.AddOrUpdateAddress(address))
            }
        }

    private val login =
        registerForActivityResult(LoginActivity.LoginResultContract()) { isLogin: Boolean ->
            if (isLogin) {
                viewModel.reduce(MyAddressUiIntent.GetAddress)
            } else {
                requireActivity().finish()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on, for example on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is not tied to the view, so it is dismissed only when the fragment itself is
        // destroyed.
        deleteAlertDialog?.dismiss()
        deleteAlertDialog = null
    }

    private fun deleteAddress(position: Int) {
        // Closes any earlier confirmation so that only one dialog is open at a time.
        deleteAlertDialog?.dismiss()
        deleteAlertDialog = CommunityAlertDialog.Builder(requireContext()).apply {
            title("提示")
            content("是否删除该地址？")
            isOkInRight(true)
            isLeftHighlight(false)
            okText("删除")
            cancelText("取消")
            onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    // Sends the position captured when the dialog opened; the view model performs
                    // the removal.
                    viewModel.reduce(MyAddressUiIntent.DeleteAddress(position))
                }

                override fun onCancelClick() {

                }
            })
        }.build()
        deleteAlertDialog?.show()
    }
}
