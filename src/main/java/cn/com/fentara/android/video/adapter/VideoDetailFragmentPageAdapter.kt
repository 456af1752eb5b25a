package cn.com.fentara.android.video.adapter

import android.os.HandlerThread
import android.os.Process
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.fragment.VideoDetailPlayFragment
import cn.com.fentara.android.video.util.PCPlayerPool

/**
 * Pages of the video detail screen: one [VideoDetailPlayFragment] per video of the play list. The
 * pages share a small pool of players; only the selected page plays.
 */
class VideoDetailFragmentPageAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    activity: FragmentActivity
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val playbackThread = HandlerThread("video-playback", Process.THREAD_PRIORITY_AUDIO).apply { start() }

    /** Players shared by the pages: the current one and its neighbours. */
    val playerPool = PCPlayerPool(
        numberOfPlayers = 3,
        context = activity.applicationContext,
        playbackLooper = playbackThread.looper,
        loadControl = DefaultLoadControl(),
        renderersFactory = DefaultRenderersFactory(activity.applicationContext),
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity.applicationContext)
    )

    private val list = mutableListOf<VideoDetail>()
    private val createdFragments = mutableMapOf<Int, VideoDetailPlayFragment>()
    private var currentPosition = -1
    private var previousPosition = 0
    private var destroyed = false

    /** Replaces the play list; pages keep their place when the list only grows. */
    fun updateList(newList: List<VideoDetail>) {
        val oldSize = list.size
        val samePrefix = newList.size >= oldSize && list.indices.all { list[it].id == newList[it].id }
        list.clear()
        list.addAll(newList)
        if (samePrefix && oldSize > 0) {
            notifyItemRangeInserted(oldSize, newList.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].id

    override fun containsItem(itemId: Long): Boolean = list.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment {
        val oldPos = if (currentPosition < 0) 0 else currentPosition
        return VideoDetailPlayFragment.newInstance(list[position], oldPos, position).also {
            createdFragments[position] = it
        }
    }

    /** The page fragment at position, if it has been created and not destroyed. */
    fun getFragmentByIndex(position: Int): Fragment? {
        createdFragments[position]?.let { if (it.isAdded) return it }
        if (position !in list.indices) return null
        return fragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    fun currentFragment(): VideoDetailPlayFragment? =
        getFragmentByIndex(currentPosition) as? VideoDetailPlayFragment

    /** Makes position the playing page and pauses the others. */
    fun onPageSelected(position: Int) {
        previousPosition = if (currentPosition < 0) position else currentPosition
        currentPosition = position
        val fragment = currentFragment()
        if (fragment != null) {
            fragment.startPlay()
        } else {
            playerPool.pauseAllPlayers()
        }
    }

    fun onPause() {
        currentFragment()?.pausePlay()
    }

    fun onResume() {
        if (!destroyed) {
            currentFragment()?.startPlay()
        }
    }

    /** A page's view is gone: its player goes back to the pool. */
    fun onDestroyView(fragment: VideoDetailPlayFragment) {
        createdFragments.entries.removeAll { it.value === fragment }
        fragment.releasePlayer(playerPool)
    }

    /** The screen closes: every player stops and is released. */
    fun onDestroy() {
        if (destroyed) return
        destroyed = true
        playerPool.pauseAllPlayers()
        playerPool.destroyPlayers()
        playbackThread.quitSafely()
    }
}
