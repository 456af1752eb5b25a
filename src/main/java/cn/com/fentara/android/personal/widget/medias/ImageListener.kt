/*
 * Callbacks that the media grid uses to request adding, removing or previewing media.
 */
package cn.com.fentara.android.personal.widget.medias

import cn.com.fentara.android.community.post.write.WritePostMedia

/**
 * 图片网格（MediasGridView）的操作回调：添加、删除、点击预览。
 */
interface ImageListener {
    fun addImage()
    fun removeImage(media: WritePostMedia)
    /**
     * isEditable tells the receiver whether the grid allowed edits when the click happened.
     */
    fun onImageClick(media: WritePostMedia, isEditable: Boolean)
}
