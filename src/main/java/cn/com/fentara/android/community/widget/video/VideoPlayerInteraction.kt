/*
 * Contract for video player callbacks: implementers must supply onSingleTap, while seeking, finish
 * and double-tap default to doing nothing.
 */
package cn.com.fentara.android.community.widget.video

interface VideoPlayerInteraction {
    fun handleSeeking(newDuration: Long) {}
    fun handleFinish(newDuration: Long) {}
    fun onDoubleTap() {}
    fun onSingleTap()
}
