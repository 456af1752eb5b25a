/*
 * Wraps an AliPlayer so that each player event can reach many listeners, not just the single one
 * that the player's setters accept. Any AliPlayer call not written here is forwarded to the
 * wrapped player through Kotlin delegation. The init block installs one listener per event type on
 * the wrapped player, and each of those walks the matching list and calls every listener added
 * through the add methods, in the order they were added. The state and info events also record the
 * latest state code and position value for callers to read. Register only through the add/remove
 * methods: a set...Listener call on the wrapper reaches the wrapped player and replaces the
 * installed listener, which cuts off every registered listener for that event.
 */
package cn.com.fentara.android.community.util

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo

/**
 * 解决监听放入List
 */
class SuperAliPlayer(val player: AliPlayer) : AliPlayer by player {

    /**
     * Each list stays null until its first add call, and the dispatchers skip a null list through
     * the safe call. Adding the same listener twice makes it run twice per event, and a remove
     * call drops only its first occurrence.
     */
    private var onPreparedListeners: ArrayList<IPlayer.OnPreparedListener>? = null

    /**
     * These properties are declared above the init block, so they are already initialised (null)
     * when init installs the dispatchers that read them.
     */
    private var onStateChangedListeners: ArrayList<IPlayer.OnStateChangedListener>? = null
    private var onLoadingStatusListeners: ArrayList<IPlayer.OnLoadingStatusListener>? = null
    private var onErrorListeners: ArrayList<IPlayer.OnErrorListener>? = null
    private var onTrackReadyListeners: ArrayList<IPlayer.OnTrackReadyListener>? = null
    private var onInfoListeners: ArrayList<IPlayer.OnInfoListener>? = null
    private var onSeiDataListeners: ArrayList<IPlayer.OnSeiDataListener>? = null
    private var onSubtitleListeners: ArrayList<IPlayer.OnSubtitleDisplayListener>? = null
    private var onCompletionListeners: ArrayList<IPlayer.OnCompletionListener>? = null
    private var onVideoSizeChangedListeners: ArrayList<IPlayer.OnVideoSizeChangedListener>? = null
    private var onSeekCompleteListeners: ArrayList<IPlayer.OnSeekCompleteListener>? = null
    private var onTrackChangeListeners: ArrayList<IPlayer.OnTrackChangedListener>? = null
    private var onRenderingStartListeners: ArrayList<IPlayer.OnRenderingStartListener>? = null
    private var onSnapShotListeners: ArrayList<IPlayer.OnSnapShotListener>? = null

    /**
     * Holds the last state code passed to the wrapped player's state-changed callback, and stays 0
     * until the first such event.
     */
    var currentPlayerState: Int = 0
        private set
    /**
     * Holds the extraValue of the most recent info event whose code is CurrentPosition, and stays
     * 0 until one arrives.
     */
    var currentProgress: Long = 0L
        private set

    /**
     * Toggles playback using the recorded state code: 3 leads to pause(), and 2, 4 or 5 lead to
     * start(). Any other code, including the initial 0, does nothing, so calling this before the
     * first state event has no effect.
     */
    fun switchPlayerState() {
        if (currentPlayerState == 3) {
            pause()
        } else if (currentPlayerState == 4 || currentPlayerState == 2 || currentPlayerState == 5) {
            start()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(context: Context, trackId: String? = null): SuperAliPlayer {
            // The factory-built player is wrapped right away, so the init block's dispatchers are
            // on it before the caller receives the instance.
            val aliPlayer = AliPlayerFactory.createAliPlayer(context, trackId)
            return SuperAliPlayer(aliPlayer)
        }
    }

    /**
     * Each add method follows the same pattern: it creates the list on first use and then appends.
     * A listener that adds or removes a listener of the same kind from inside its own callback
     * changes the list while forEach is iterating it, and ArrayList's iterator reports that with
     * ConcurrentModificationException.
     */
    fun addOnPreparedListener(onPreparedListener: IPlayer.OnPreparedListener) {
        if (onPreparedListeners == null) {
            onPreparedListeners = arrayListOf()
        }
        onPreparedListeners?.add(onPreparedListener)
    }

    /**
     * Safe to call before any add: the null list makes this a no-op, and removing a listener that
     * was never added leaves the list unchanged.
     */
    fun removeOnPreparedListener(onPreparedListener: IPlayer.OnPreparedListener) {
        onPreparedListeners?.remove(onPreparedListener)
    }

    fun addOnRenderingStartListener(onRenderingStartListener: IPlayer.OnRenderingStartListener) {
        if (onRenderingStartListeners == null) {
            onRenderingStartListeners = arrayListOf()
        }
        onRenderingStartListeners?.add(onRenderingStartListener)
    }

    fun removeOnRenderingStartListener(onRenderingStartListener: IPlayer.OnRenderingStartListener) {
        onRenderingStartListeners?.remove(onRenderingStartListener)
    }

    fun addOnStateChangedListener(onStateChangedListener: IPlayer.OnStateChangedListener) {
        if (onStateChangedListeners == null) {
            onStateChangedListeners = arrayListOf()
        }
        onStateChangedListeners?.add(onStateChangedListener)
    }

    fun removeOnStateChangedListener(onStateChangedListener: IPlayer.OnStateChangedListener) {
        onStateChangedListeners?.remove(onStateChangedListener)
    }

    fun addOnCompletionListener(onCompletionListener: IPlayer.OnCompletionListener) {
        if (onCompletionListeners == null) {
            onCompletionListeners = arrayListOf()
        }
        onCompletionListeners?.add(onCompletionListener)
    }

    fun removeOnCompletionListener(onCompletionListener: IPlayer.OnCompletionListener) {
        onCompletionListeners?.remove(onCompletionListener)
    }

    fun addOnLoadingStatusListener(onLoadingStatusListener: IPlayer.OnLoadingStatusListener) {
        if (onLoadingStatusListeners == null) {
            onLoadingStatusListeners = arrayListOf()
        }
        onLoadingStatusListeners?.add(onLoadingStatusListener)
    }

    fun removeOnLoadingStatusListener(onLoadingStatusListener: IPlayer.OnLoadingStatusListener) {
        onLoadingStatusListeners?.remove(onLoadingStatusListener)
    }

    fun addOnErrorListener(onErrorListener: IPlayer.OnErrorListener) {
        if (onErrorListeners == null) {
            onErrorListeners = arrayListOf()
        }
        onErrorListeners?.add(onErrorListener)
    }

    fun removeOnErrorListener(onErrorListener: IPlayer.OnErrorListener) {
        onErrorListeners?.remove(onErrorListener)
    }

    fun addOnTrackReadyListener(onTrackReadyListener: IPlayer.OnTrackReadyListener) {
        if (onTrackReadyListeners == null) {
            onTrackReadyListeners = arrayListOf()
        }
        onTrackReadyListeners?.add(onTrackReadyListener)
    }

    fun removeOnTrackReadyListener(onErrorListener: IPlayer.OnTrackReadyListener) {
        onTrackReadyListeners?.remove(onErrorListener)
    }

    fun addOnInfoListener(onInfoListener: IPlayer.OnInfoListener) {
        if (onInfoListeners == null) {
            onInfoListeners = arrayListOf()
        }
        onInfoListeners?.add(onInfoListener)
    }

    fun removeOnInfoListener(onInfoListener: IPlayer.OnInfoListener) {
        onInfoListeners?.remove(onInfoListener)
    }

    fun addOnVideoSizeChangedListener(onVideoSizeChangedListener: IPlayer.OnVideoSizeChangedListener) {
        if (onVideoSizeChangedListeners == null) {
            onVideoSizeChangedListeners = arrayListOf()
        }
        onVideoSizeChangedListeners?.add(onVideoSizeChangedListener)
    }

    fun removeOnVideoSizeChangedListener(onVideoSizeChangedListener: IPlayer.OnVideoSizeChangedListener) {
        onVideoSizeChangedListeners?.remove(onVideoSizeChangedListener)
    }

    fun addOnSeekCompleteListener(onSeekCompleteListener: IPlayer.OnSeekCompleteListener) {
        if (onSeekCompleteListeners == null) {
            onSeekCompleteListeners = arrayListOf()
        }
        onSeekCompleteListeners?.add(onSeekCompleteListener)
    }

    fun removeOnSeekCompleteListener(onSeekCompleteListener: IPlayer.OnSeekCompleteListener) {
        onSeekCompleteListeners?.remove(onSeekCompleteListener)
    }

    fun addOnTrackChangeListener(onTrackChangedListener: IPlayer.OnTrackChangedListener) {
        if (onTrackChangeListeners == null) {
            onTrackChangeListeners = arrayListOf()
        }
        onTrackChangeListeners?.add(onTrackChangedListener)
    }

    fun removeOnTrackChangeListener(onTrackChangedListener: IPlayer.OnTrackChangedListener) {
        onTrackChangeListeners?.remove(onTrackChangedListener)
    }

    fun addOnSeiDataListener(onSeiDataListener: IPlayer.OnSeiDataListener) {
        if (onSeiDataListeners == null) {
            onSeiDataListeners = arrayListOf()
        }
        onSeiDataListeners?.add(onSeiDataListener)
    }

    fun removeOnSeiDataListener(onSeiDataListener: IPlayer.OnSeiDataListener) {
        onSeiDataListeners?.remove(onSeiDataListener)
    }

    fun addOnSubtitleListener(onSubtitleDisplayListener: IPlayer.OnSubtitleDisplayListener) {
        if (onSubtitleListeners == null) {
            onSubtitleListeners = arrayListOf()
        }
        onSubtitleListeners?.add(onSubtitleDisplayListener)
    }

    fun removeOnSubtitleListener(onSubtitleDisplayListener: IPlayer.OnSubtitleDisplayListener) {
        onSubtitleListeners?.remove(onSubtitleDisplayListener)
    }

    fun addOnSnapShotListener(onSnapShotListener: IPlayer.OnSnapShotListener) {
        if (onSnapShotListeners == null) {
            onSnapShotListeners = arrayListOf()
        }
        onSnapShotListeners?.add(onSnapShotListener)
    }

    fun removeOnSnapShotListener(onSnapShotListener: IPlayer.OnSnapShotListener) {
        onSnapShotListeners?.remove(onSnapShotListener)
    }

    /**
     * Runs once per wrapper and claims every listener slot on the wrapped player. Events then flow
     * from the player into these lambdas and out to the lists.
     */
    init {
        player.setOnPreparedListener(IPlayer.OnPreparedListener {
            onPreparedListeners?.forEach { it.onPrepared() }
        })
        player.setOnRenderingStartListener(IPlayer.OnRenderingStartListener {
            onRenderingStartListeners?.forEach { it.onRenderingStart() }
        })
        // The state is stored before the listeners run, so a listener that calls switchPlayerState
        // or reads currentPlayerState sees the new code.
        player.setOnStateChangedListener(IPlayer.OnStateChangedListener {
            currentPlayerState = it
            onStateChangedListeners?.forEach { listener ->
                listener.onStateChanged(it)
            }
        })
        // Uses a plain lambda for the single-method interface, which has the same effect as the
        // explicit constructors used by the other setters.
        player.setOnCompletionListener {
            onCompletionListeners?.forEach { it.onCompletion() }
        }
        // This interface has three callbacks, so an object expression forwards each one
        // separately, passing the progress values through unchanged.
        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                onLoadingStatusListeners?.forEach { it.onLoadingBegin() }
            }

            override fun onLoadingProgress(p0: Int, p1: Float) {
                onLoadingStatusListeners?.forEach { it.onLoadingProgress(p0, p1) }
            }

            override fun onLoadingEnd() {
                onLoadingStatusListeners?.forEach { it.onLoadingEnd() }
            }

        })
        player.setOnErrorListener(IPlayer.OnErrorListener {
            onErrorListeners?.forEach { listener ->
                listener.onError(it)
            }
        })

        player.setOnTrackReadyListener(IPlayer.OnTrackReadyListener {
            onTrackReadyListeners?.forEach { listener ->
                listener.onTrackReady(it)
            }
        })
        // The position is recorded before the listeners run. For example, an info event with code
        // CurrentPosition and extraValue 15000 sets currentProgress to 15000 first, then every
        // info listener receives that same event. Info events with other codes leave
        // currentProgress as it was.
        player.setOnInfoListener(IPlayer.OnInfoListener {
            if (it.code == InfoCode.CurrentPosition) {
                currentProgress = it.extraValue
            }
            onInfoListeners?.forEach { listener ->
                listener.onInfo(it)
            }
        })
        player.setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener { width, height ->
            onVideoSizeChangedListeners?.forEach {
                it.onVideoSizeChanged(width, height)
            }
        })
        player.setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener {
            onSeekCompleteListeners?.forEach {
                it.onSeekComplete()
            }
        })
        // Success and failure go to the same list, so each track-change listener must handle both
        // callbacks. The nullable TrackInfo and ErrorInfo are passed on as received.
        player.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(p0: TrackInfo?) {
                onTrackChangeListeners?.forEach {
                    it.onChangedSuccess(p0)
                }
            }

            override fun onChangedFail(p0: TrackInfo?, p1: ErrorInfo?) {
                onTrackChangeListeners?.forEach {
                    it.onChangedFail(p0, p1)
                }
            }
        })
        player.setOnSeiDataListener(IPlayer.OnSeiDataListener { type, data ->
            onSeiDataListeners?.forEach {
                it.onSeiData(type, data)
            }
        })
        // Show and hide events are forwarded with their id values untouched, and the subtitle text
        // may be null.
        player.setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
            override fun onSubtitleShow(p0: Long, p1: String?) {
                onSubtitleListeners?.forEach {
                    it.onSubtitleShow(p0, p1)
                }
            }

            override fun onSubtitleHide(p0: Long) {
                onSubtitleListeners?.forEach {
                    it.onSubtitleHide(p0)
                }
            }

        })
        // Forwards the snapshot bitmap and its two size values, named with and height here, in the
        // order the player supplied them.
        player.setOnSnapShotListener(IPlayer.OnSnapShotListener { bm, with, height ->
            onSnapShotListeners?.forEach {
                it.onSnapShot(bm, with, height)
            }
        })
    }
}
