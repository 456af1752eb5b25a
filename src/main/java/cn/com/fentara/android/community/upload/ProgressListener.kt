/*
 * Callback that receives upload progress as a current count against a total.
 */
package cn.com.fentara.android.community.upload

fun interface ProgressListener {
    fun onProgress(current: Long, total: Long)
}
