/*
 * Binds the ID card emblem-side picture and locks both the image and its title option once the
 * status is past first editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus

fun ActivityTalentApplyBinding.bindIdCardPicture(
    picture: WritePostMedia?,
    status: ApplyStatus
) {
    // 加载身份证国徽面图片
    val model = picture?.cover
    // A null picture passes a null model to load.
    ivIdCardEmblemSite.load(model)
    // 设置国徽面图片可编辑状态
    ivIdCardEmblemSite.isEditable = status.isFirstEditing()
    // 设置选项可编辑状态
    titleIdCardPicture.isOptionEnabled = status.isFirstEditing()
}
