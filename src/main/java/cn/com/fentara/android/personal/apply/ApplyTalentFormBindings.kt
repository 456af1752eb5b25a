package cn.com.fentara.android.personal.apply

import androidx.annotation.ColorRes
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.PersonalHelper
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.ApplyTag
import cn.com.fentara.android.personal.widget.form.EditableImageView
import cn.com.fentara.android.personal.widget.form.FormEditableView
import cn.com.fentara.android.personal.widget.form.FormOptionView
import cn.com.fentara.android.personal.widget.form.FormViewStatus

/*
 * 认证表单页（ApplyTalentActivity）按申请状态展示所需的文案与控件状态。
 * The texts follow the status rules of this package: only NotApply, Reject and ReEditing may be
 * edited, review states show a notice, and passed or re-rejected forms offer "修改信息".
 */

/** 页面标题 */
internal val ApplyStatus.title: CharSequence
    get() = if (this == ApplyStatus.NotApply) "申请认证" else "认证信息"

/** 顶部提示文案（审核中/未通过），其余状态为空 */
internal val ApplyStatus.informationText: CharSequence
    get() = when (this) {
        ApplyStatus.Reject,
        ApplyStatus.AgainReject -> "资料审核未通过，可修改后可重新提交审核"
        ApplyStatus.Auditing -> "正在对资料审核，请耐心等候"
        ApplyStatus.AgainAuditing -> "正在对更新资料重新审核中"
        else -> ""
    }

@get:ColorRes
internal val ApplyStatus.informationTextColor: Int
    get() = when (this) {
        ApplyStatus.Reject, ApplyStatus.AgainReject -> R.color.color_ff5a50
        else -> R.color.color_ff944e
    }

/** 可提交：仅可编辑的状态 */
internal val ApplyStatus.enableSubmit: Boolean
    get() = canReEditing

/** 提交按钮文案；不可提交时为空 */
internal val ApplyStatus.submitText: String
    get() = when (this) {
        ApplyStatus.NotApply, ApplyStatus.Reject -> "提交审核"
        ApplyStatus.ReEditing -> "提交修改"
        else -> ""
    }

/** 审核中或已通过（不可直接修改头像、简介） */
internal val ApplyStatus.isInApply: Boolean
    get() = !canReEditing

/** "修改信息"按钮文案；没有该按钮的状态为空 */
internal val ApplyStatus.infoButtonText: String
    get() = when (this) {
        ApplyStatus.Pass, ApplyStatus.AgainReject -> "修改信息"
        ApplyStatus.AgainAuditing -> "继续修改信息（待审核）"
        else -> ""
    }

/** 输入框：首次填写时可编辑，其余只读 */
internal fun FormEditableView.setEditViewEnabledOrReadMode(status: ApplyStatus) {
    isReadOnly = !status.isFirstEditing()
}

/** Writes only on a change, so the cursor is not reset while typing. */
internal fun FormEditableView.setContentText(text: CharSequence?) {
    val value = text ?: ""
    if (content.toString() != value.toString()) {
        content = value
    }
}

/** 选择项：可编辑状态下可点选，否则置灰 */
internal fun FormOptionView.setEnabledStatusOrReadMode(status: ApplyStatus) {
    state = if (status.canReEditing) FormViewStatus.ENABLE else FormViewStatus.DISABLE
}

internal fun FormOptionView.setContentText(text: CharSequence?) {
    content = text
}

/** 图片项是否可编辑（添加/删除） */
internal var EditableImageView.isEnabledOrReadMode: Boolean
    get() = isEditable
    set(value) {
        isEditable = value
    }

/** Shows the first picture of the list, or the empty placeholder for an empty list. */
internal fun EditableImageView.updateImages(medias: List<WritePostMedia>) {
    load(medias.firstOrNull()?.cover)
}

/** 省市显示文案 */
internal val AreaBean.label: String
    get() = PersonalHelper.getShowAddress(provinceName, cityName)

internal val ApplyTag.tagContent: String
    get() = tagName
