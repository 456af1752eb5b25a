/*
 * Pauses a SuperAliPlayer when its lifecycle owner pauses, and restarts it on resume. The state
 * read at ON_PAUSE is kept in a field. On ON_RESUME that saved state and the current state must
 * both match one fixed pair before playback restarts.
 */
package cn.com.fentara.android.community.widget.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.com.fentara.android.community.util.SuperAliPlayer

class VideoPlayerLifecycleEventObserver(private val player:SuperAliPlayer):LifecycleEventObserver {

    // 进入 ON_PAUSE 时记录的播放器状态
    private var lastPlayerState:Int = 0

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME){
            // The player restarts only when it is now in state 4 and was in state 3 at the last
            // ON_PAUSE. Any other combination leaves it as it is.
            if(player.currentPlayerState == 4 && lastPlayerState == 3){
                player.start()
            }
        }
        if(event == Lifecycle.Event.ON_PAUSE){
            // The state is read before pause(), so it records the state before pausing rather than
            // the paused state.
            lastPlayerState = player.currentPlayerState
            player.pause()
        }
    }
}
