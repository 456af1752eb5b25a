/*
 * Callbacks from the media tiles, each with an empty default, so implementers override only the
 * ones they use.
 */
package cn.com.fentara.android.community.post.write.adapter

import cn.com.fentara.android.community.post.write.WritePostMedia

interface MediaChangeListener {
    fun toSelectMedia() {}
    fun previewMedia(index: Int) {}
    fun removeMedia(file: WritePostMedia) {}
}
