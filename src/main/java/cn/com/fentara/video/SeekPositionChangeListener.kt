package cn.com.fentara.video

/**
 * Drag events of the video progress bar: the drag starts, moves to a position, ends at a position
 * (positions in the bar's units, the player's milliseconds).
 */
interface SeekPositionChangeListener {

    fun seekPositionChange(status: Status)

    sealed class Status {
        object StartSeek : Status()
        data class Seeking(val position: Int) : Status()
        data class EndSeek(val position: Int) : Status()
    }
}
