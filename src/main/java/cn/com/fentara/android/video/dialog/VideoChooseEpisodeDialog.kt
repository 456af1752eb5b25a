/*
 * Shows a bottom-style dialog that lists video episodes, built from a parcelable parameter stored
 * in the fragment arguments and a listener passed to the constructor. newInstance puts the
 * parameter into the arguments. onViewCreated first sets up the views through initView, then reads
 * the parameter back and fills the list through bindData. Picking an episode sends it to the
 * listener and closes the dialog, and the close button and a tap on the root also close it. The
 * lifecycle overrides report fragment events to the analytics helpers, and onStart makes the
 * window edge to edge.
 */
package cn.com.fentara.android.video.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogVideoChooseEpisodeBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.adapter.VideoEpisodeLongAdapter
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.util.ChooseEpisodeListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.parcelize.Parcelize
import java.util.Locale

class VideoChooseEpisodeDialog(
    listener: ChooseEpisodeListener,
) : DialogFragment(R.layout.dialog_video_choose_episode) {
    companion object {
        /**
         * Bundle key shared by newInstance, which writes the parameter, and onViewCreated, which
         * reads it back.
         */
        const val EXTRA_PARAM = "extra_param"

        @JvmStatic
        fun newInstance(
            param: VideoChooseEpisodeDialogParam,
            listener: ChooseEpisodeListener,
        ): VideoChooseEpisodeDialog {
            // Only the parameter goes into the Bundle; the listener is kept only through the
            // adapter's click lambda.
            return VideoChooseEpisodeDialog(listener).apply {
                arguments = bundleOf(
                    EXTRA_PARAM to param
                )
            }
        }
    }

    // Dialog fragments bind through the dialog-aware property, plain fragments through the view one
    private val binding: DialogVideoChooseEpisodeBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<VideoChooseEpisodeDialog, DialogVideoChooseEpisodeBinding> { fragment: VideoChooseEpisodeDialog ->
            DialogVideoChooseEpisodeBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<VideoChooseEpisodeDialog, DialogVideoChooseEpisodeBinding> { fragment: VideoChooseEpisodeDialog ->
            DialogVideoChooseEpisodeBinding.bind(fragment.requireView())
        }
    }

    /**
     * Built when the fragment is constructed, so it captures the constructor's listener; a click
     * reports the item first, then dismisses.
     */
    private val episodeAdapter = VideoEpisodeLongAdapter { item ->
        listener.onChooseEpisode(item)
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it creates the dialog, so the style has to be set
        // here in onCreate, before that happens.
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        initView(binding)

        // The typed getParcelable exists only from API 33, and older versions fall back to the
        // untyped call. If no parameter is found, the list stays empty and the texts stay as the
        // layout set them.
        val param = if (Build.VERSION.SDK_INT >= 33)
            requireArguments().getParcelable(EXTRA_PARAM, VideoChooseEpisodeDialogParam::class.java)
        else @Suppress("DEPRECATION") requireArguments().getParcelable<VideoChooseEpisodeDialogParam>(EXTRA_PARAM)
        if (param != null) {
            bindData(binding, param)
        }
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip the window setup when this fragment has no dialog or window.
        dialog?.window?.let { window ->
            SystemBarUtil.of(window)
                .edgeToEdgeMode(true)
                .statusBarColor(Color.TRANSPARENT)
                .navigationBarColor(Color.TRANSPARENT)
                .statusBarIconIsDark(false)
                .navigationBarIconIsDark(true)
                .windowInset(binding.rvEpisode) { insets ->
                    binding.rvEpisode.updatePadding(bottom = insets.bottom.coerceAtLeast(dp(16)))
                }
        }
    }

    private fun bindData(
        binding: DialogVideoChooseEpisodeBinding,
        param: VideoChooseEpisodeDialogParam,
    ) {
        binding.tvUpdateDescription.text = param.lastUpdateTip

        // Copies each episode and flags only the ones whose videoId matches the playing episode.
        // With no playing episode every flag is false, and with duplicate ids each match is
        // flagged.
        val list = param.episode.map {
            it.copy(
                isPlaying = param.playingEpisode != null && it.videoId == param.playingEpisode.videoId
            )
        }
        // The title carries the episode count in the default locale, so 12 episodes put 12 inside
        // the parentheses.
        binding.tvEpisodeTitle.text = "选集（%d）".format(Locale.getDefault(), list.size)

        episodeAdapter.submitList(list)
    }

    private fun initView(binding: DialogVideoChooseEpisodeBinding) {
        UiUtils.topCorner(binding.contentContainer, 20f)

        binding.ibClose.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }
        // A tap on the root view dismisses the dialog, just like the close button.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }

        binding.rvEpisode.apply {
            adapter = episodeAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            // Tells the RecyclerView that its size does not depend on adapter changes, so list
            // updates skip a full relayout of the RecyclerView itself.
            setHasFixedSize(true)
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    context,
                    8f,
                )
                    .build()
            )
        }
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

    /**
     * This API is deprecated but still overridden, so visibility hints keep reaching the tracker.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @Parcelize
    class VideoChooseEpisodeDialogParam(
        val lastUpdateTip: String,
        val episode: List<VideoEpisode>,
        val playingEpisode: VideoEpisode?,
    ) : Parcelable
}
