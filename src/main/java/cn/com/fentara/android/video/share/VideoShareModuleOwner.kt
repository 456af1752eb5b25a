/*
 * Lets a component expose the VideoShareModule it owns.
 */
package cn.com.fentara.android.video.share

interface VideoShareModuleOwner {
    val videoShareModule: VideoShareModule
}
