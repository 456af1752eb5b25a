/*
 * Shows a bottom dialog listing a car series' tip entries plus a footer note, all taken from one
 * NewCarSerialApiModel.MiddleInfo. Callers go through show, which builds the fragment with
 * newInstance so the info travels in the arguments bundle. onCreateView then inflates the binding,
 * and bindView reads that bundle back to fill the title, the list and the footer. The lifecycle
 * overrides only forward each event to the analytics helper after calling the superclass.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.databinding.DialogCarSerialMiddleTipBinding
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.UiUtils

import com.aliyun.demo.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarSerialMiddleTipDialog : DialogFragment() {

    companion object {

        /**
         * Opens a new dialog only when no fragment is registered under TAG or the registered one
         * is hidden. A visible one prevents a duplicate, and a hidden one is dismissed before the
         * replacement is shown under the same TAG.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, popInfo: NewCarSerialApiModel.MiddleInfo) {
            val fragment =
                fragmentManager.findFragmentByTag(TAG) as? CarSerialMiddleTipDialog
            if (fragment == null || fragment.isHidden) {
                fragment?.dismiss()
                newInstance(popInfo).show(fragmentManager, TAG)
            }
        }

        @JvmStatic
        fun newInstance(popInfo: NewCarSerialApiModel.MiddleInfo): CarSerialMiddleTipDialog {

            // The info is kept in arguments, so it is still there when the system recreates the
            // fragment; bindView reads it back by EXTRA_MIDDLE_INFO with getSerializable.
            return CarSerialMiddleTipDialog().apply {
                arguments = bundleOf(
                    EXTRA_MIDDLE_INFO to popInfo
                )
            }
        }

        const val EXTRA_MIDDLE_INFO = "extra_middle_info"

        const val TAG = "CarSerialMiddleTipDialog"
    }

    private lateinit var binding: DialogCarSerialMiddleTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置样式
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCarSerialMiddleTipBinding.inflate(inflater, container, false)
        this.binding = binding

        //绑定数据
        bindView(binding)

        return binding.root
    }

    private fun bindView(binding: DialogCarSerialMiddleTipBinding) {
        // Precondition: the arguments hold a MiddleInfo under EXTRA_MIDDLE_INFO, as newInstance
        // puts there.
        val popInfo =
            arguments?.getSerializable(EXTRA_MIDDLE_INFO) as NewCarSerialApiModel.MiddleInfo

        binding.titleTv.text = popInfo.title

        // A tap anywhere on the root dismisses the dialog, not only a tap on the close icon; both
        // clicks are reported to the tracker first.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }

        UiUtils.topCorner(binding.titleCl, 12f)

        binding.infoRv.layoutManager = LinearLayoutManager(context)
        val tipInfoAdapter = TipInfoAdapter()
        binding.infoRv.adapter = tipInfoAdapter

        // Null tips are dropped, and a missing popInfoVO or tip list gives an empty list, so the
        // adapter receives no null entries.
        val data = popInfo.popInfoVO?.tips?.filterNotNull() ?: emptyList()
        tipInfoAdapter.setNewData(data)

        // The footer is built in code and added after the data, with 4dp above and 20dp below its
        // text; a null popInfoVO leaves it with no text.
        val textView = TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#848792"))
            setPadding(0, Res.dp2px(4f), 0, Res.dp2px(20f))
        }

        textView.text = popInfo.popInfoVO?.text

        tipInfoAdapter.addFooterView(textView)
    }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
