/*
 * Hands out at most numberOfPlayers ExoPlayer instances, creating them lazily and reusing released
 * ones. acquirePlayer records a request token, then takes a released player from the queue or
 * builds a new one below the cap. When neither works, it retries every 500 ms on the main thread
 * while the token is still pending. releasePlayer stops and clears a player, drops its token and
 * queues its key for the next request. Bookkeeping runs under the playerMap lock, and the callback
 * runs while that lock is held.
 */
package cn.com.fentara.android.video.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import cn.com.fentara.video.VideoManager
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.common.collect.Maps
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList
import java.util.Queue

/**
 * A pool of [Player] instances that can be used for preloading or playing.
 */
class PCPlayerPool(
    private val numberOfPlayers: Int,
    context: Context,
    playbackLooper: Looper,
    loadControl: LoadControl,
    renderersFactory: RenderersFactory,
    bandwidthMeter: BandwidthMeter,
) {

    /** A factory for [ExoPlayer] instances. */
    interface PlayerFactory {
        /** Returns an [ExoPlayer] instance. */
        fun createPlayer(): ExoPlayer
    }

    private class DefaultPlayerFactory(
        private val context: Context,
        private val playbackLooper: Looper,
        private val loadControl: LoadControl,
        private val renderersFactory: RenderersFactory,
        private val bandwidthMeter: BandwidthMeter,
    ) : PlayerFactory {

        /**
         * Gives each created player's event logger a distinct tag, so logs from different pooled
         * players can be told apart.
         */
        private var playerCounter = 0

        override fun createPlayer() = ExoPlayer.Builder(context)
            .setPlaybackLooper(playbackLooper)
            .setLoadControl(loadControl)
            .setRenderersFactory(renderersFactory)
            .setBandwidthMeter(bandwidthMeter)
            .setMediaSourceFactory(DefaultMediaSourceFactory(context).setDataSourceFactory(VideoManager.createVideoCacheFactory(context)))
            .build()
            .also {
                //通过 logcat | grep "player-" 过滤对应日志
                it.addAnalyticsListener(EventLogger("player-${playerCounter++}"))
                // Every pooled player repeats its current item.
                it.repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    /** Queue of available [ExoPlayer] */
    private val availablePlayerQueue: Queue<Long> = LinkedList()

    /** Map of available and reserved players. */
    private val playerMap: BiMap<Long, ExoPlayer> = Maps.synchronizedBiMap(HashBiMap.create())

    /** Set of tokens of pending player requests */
    private val playerRequestTokenSet: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    /** Factory to create new [ExoPlayer] instances. */
    private val playerFactory: PlayerFactory =
        DefaultPlayerFactory(context, playbackLooper, loadControl, renderersFactory, bandwidthMeter)

    /**
     * The token is registered before the first attempt so that a later releasePlayer with the same
     * token can cancel a pending retry.
     */
    fun acquirePlayer(token: Long, callback: (ExoPlayer) -> Unit) {
        synchronized(playerMap) {
            playerRequestTokenSet.add(token)
            acquirePlayerInternal(token, callback)
        }
    }

    private fun acquirePlayerInternal(token: Long, callback: (ExoPlayer) -> Unit) {
        synchronized(playerMap) {
            if (availablePlayerQueue.isEmpty()) {
                // Example with numberOfPlayers = 2: with nothing queued, the first two requests
                // each create a player, and a third enters the retry branch below.
                if (playerMap.size < numberOfPlayers) {
                    // Max limit not yet reached, create and return a new instance.
                    val player = playerFactory.createPlayer()
                    // Keys follow creation order, 0, 1, 2 and so on, and destroyPlayers walks keys
                    // by that index.
                    playerMap[playerMap.size.toLong()] = player
                    callback(player)
                    playerRequestTokenSet.remove(token)
                } else if (playerRequestTokenSet.contains(token)) {
                    // Pool exhausted, retry later while the request is still pending.
                    Handler(Looper.getMainLooper()).postDelayed({
                        acquirePlayerInternal(token, callback)
                    }, 500)
                }
            } else {
                // The queue holds keys rather than players, so the player is looked up in the map.
                val player = availablePlayerQueue.remove().let { playerMap[it] }
                player?.let(callback)
                playerRequestTokenSet.remove(token)
            }
        }
    }

    /**
     * Leaves the given player as the only pooled player told to play.
     */
    fun play(player: Player) {
        pauseAllPlayers(player)
        player.play()
    }

    /**
     * With the default null, every pooled player is paused.
     */
    fun pauseAllPlayers(keepOngoingPlayer: Player? = null) {
        playerMap.values.forEach { player ->
            if (player != keepOngoingPlayer) {
                player.pause()
            }
        }
    }

    fun isPlaying(): Boolean = playerMap.values.any { it.isPlaying }

    /** Return a player back to the pool of available players for reuse. */
    fun releasePlayer(token: Long, player: ExoPlayer?) {
        synchronized(playerMap) {
            // An exception from stopping or clearing is swallowed, and the player is then not
            // queued.
            runCatching {
                playerRequestTokenSet.remove(token)
                player?.stop()
                player?.clearMediaItems()
                // The inverse map turns the player back into its key, making it available to the
                // next acquirePlayer.
                player?.let { availablePlayerQueue.add(playerMap.inverse()[it]) }
            }
        }
    }

    /** Destroy all [ExoPlayer] in the pool. */
    fun destroyPlayers() {
        synchronized(playerMap) {
            for (i in 0 until playerMap.size) {
                playerMap[i.toLong()]?.release()
                playerMap.remove(i.toLong())
            }
        }
    }
}
