/*
 * Shows a dialog where the user picks one VideoStage from a vertical list that snaps the nearest
 * row to the center. showDialog builds it with a parcelable param holding the items and the
 * current item, and keeps the selection callback in memory. onViewCreated reads the param back
 * from the arguments and hands it to initView. A scroll listener records the centered row in
 * preCenterView, and the OK button passes that row's tag to onSelect.
 */
package cn.com.fentara.android.video.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentVideoYearSelectBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.video.data.VideoStage
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

class VideoYearSelectDialog : DialogFragment(R.layout.fragment_video_year_select) {

    // Binds lazily from the fragment's view, using the dialog-aware property for dialog hosts
    private val binding: FragmentVideoYearSelectBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<VideoYearSelectDialog, FragmentVideoYearSelectBinding> { fragment: VideoYearSelectDialog ->
            FragmentVideoYearSelectBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<VideoYearSelectDialog, FragmentVideoYearSelectBinding> { fragment: VideoYearSelectDialog ->
            FragmentVideoYearSelectBinding.bind(fragment.requireView())
        }
    }
    /**
     * One shared instance pads both ends of the adapter list.
     */
    private val placeHolderYearStage = VideoStage("", "")
    /**
     * Null until the first onScrolled call; the OK button reads it later.
     */
    private var preCenterView: View? = null
    /**
     * Not saved in the arguments, so an instance the system recreates starts with this empty
     * default.
     */
    var onSelect: (VideoStage) -> Unit = {}

    companion object {
        const val EXTRA_PARAM = "extra_param"
        const val TAG = "VideoYearSelectDialog"

        @JvmStatic
        fun newInstance(param: VideoYearSelectDialogParam) = VideoYearSelectDialog().apply {
            arguments = bundleOf(
                EXTRA_PARAM to param
            )
        }

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            param: VideoYearSelectDialogParam,
            onSelect: (VideoStage) -> Unit = {},
        ) {
            // A tagged dialog that is still showing is left alone, and the new param and callback
            // are dropped.
            val dialog = fragmentManager.findFragmentByTag(TAG) as? VideoYearSelectDialog
            if (dialog == null || dialog.isHidden) {
                dialog?.dismiss()
                newInstance(param).apply {
                    this.onSelect = onSelect
                }.show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and newer use the typed overload; older versions use the untyped call.
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable<VideoYearSelectDialogParam>(EXTRA_PARAM, VideoYearSelectDialogParam::class.java)
        } else {
            requireArguments().getParcelable<VideoYearSelectDialogParam>(EXTRA_PARAM)
        }
        // Without a param, the dialog closes before any list is built.
        if (param == null) {
            dismiss()
            return
        }
        initView(binding, param)
    }

    private fun initView(binding: FragmentVideoYearSelectBinding, param: VideoYearSelectDialogParam) {
        // Root, close and back taps all close the dialog without calling onSelect.
        val clickListener = View.OnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener(clickListener)
        binding.close.setOnClickListener(clickListener)
        binding.backBtn.setOnClickListener(clickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Empty entries at both ends let the first and last years reach the center
        binding.recyclerView.adapter = PickerAdapter(listOf(placeHolderYearStage) + param.items + listOf(placeHolderYearStage), binding.recyclerView)

        val snapHelper = object: LinearSnapHelper() {
            private val MILLISECONDS_PER_INCH = 100f

            override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
                val context = binding.recyclerView.context
                return object : LinearSmoothScroller(context) {
                    /**
                     * This gives milliseconds per pixel: at 480 dpi, 100 / 480 ≈ 0.208 ms per
                     * pixel, so a one-inch (480 px) snap takes about 100 ms.
                     */
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                    }
                }
            }
        }
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The old center is reset before the new one is marked. When the center has not
                // changed, the same view is reset and then marked again, so it ends up
                // highlighted.
                preCenterView?.findViewById<View>(R.id.tv_year1)?.isVisible = true
                preCenterView?.findViewById<View>(R.id.tv_year2)?.isVisible = false
                val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                centerView?.findViewById<View>(R.id.tv_year1)?.isVisible = false
                centerView?.findViewById<View>(R.id.tv_year2)?.isVisible = true
                preCenterView = centerView
            }
        })
        // This is an index into param.items. In the padded adapter list that item sits one row
        // later, so items index 2 is adapter row 3.
        val pos = if (param.currentItem != null) {
            param.items.indexOf(param.currentItem)
        } else {
            0
        }
        binding.recyclerView.scrollToPosition(pos)
        // The cover is only visible when there is at least one real item.
        binding.cover.isVisible = param.items.isNotEmpty()

        // If no row has been centered yet, or its tag is not a VideoStage, nothing is sent; the
        // dialog closes either way.
        binding.okBtn.setOnClickListener {
            (preCenterView?.tag as? VideoStage)?.let { stage ->
                onSelect(stage)
            }
            dismiss()
        }
    }

    /**
     * Parcelize generates the Parcel code, so this param can travel in the arguments Bundle under
     * EXTRA_PARAM.
     */
    @Parcelize
    data class VideoYearSelectDialogParam(val items: List<VideoStage>, val currentItem: VideoStage?): Parcelable
}
