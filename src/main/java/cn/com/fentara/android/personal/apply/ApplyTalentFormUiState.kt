/*
 * Holds the immutable state of a talent application form: the entered text fields, uploaded media,
 * application status, tag choices and loading flags. Getters derive display values from that raw
 * state. Once the status is no longer first-time editing, blank text shows a placeholder and the
 * agreement checkbox is hidden. Tags are marked by comparing their tagId with selectedTags.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.apply.data.ApplyTag

data class ApplyTalentFormUiState(
    val avatar: WritePostMedia? = null, // 头像
    val nickName: String = "", // 昵称
    val profile: String = "", // 个人简介
    val realName: String = "", // 真实姓名
    val idNumber: String = "", // 身份证号
    val phone: String = "", // 手机号
    val smsCode: String = "", // 验证码
    val weChat: String = "", // 微信号
    val email: String = "", // 邮箱
    val area: AreaBean? = null, // 省市
    val operationProfile: String = "", // 运营简介
    val workLink: String = "", // 代表作品链接
    val homePageCover: List<WritePostMedia> = emptyList(), // 作品主页封面
    val wechatOfficialName: String = "", // 微信公众号名称
    val wechatOfficialId: String = "", // 微信公众号ID
    val wechatLink: String = "", // 代表作品链接
    val userPicture: WritePostMedia? = null, // 用户图片
    val userIdCardPeopleSitePicture: WritePostMedia? = null,// 用户id 人像面
    val userIdCardEmblemSitePicture: WritePostMedia? = null, // 用户id 国徽面
    val applyStatus: ApplyStatus = ApplyStatus.NotApply, // 状态判断
    val tags: List<ApplyTag> = emptyList(),
    val selectedTags: List<ApplyTag> = emptyList(),
    val wxProtocolLink: String = "",
    val hjProtocolLink: String = "",
    val extraInfo: String = "",
    val checkBoxStatus: Boolean? = false, // 是否同意协议    是：true 否：false null:展示  不用勾选框
    val hasChange: Boolean = false, // 用户是否修改了信息
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false // 提交中（含首次加载）
) {

    /**
     * For example, a blank workLink outside first-time editing yields the placeholder, while
     * during first-time editing it yields "" (a null input becomes "" as well).
     */
    private fun getDefaultText(text: String?): String? = if (text.isNullOrBlank() && !applyStatus.isFirstEditing()) {
        "未填写"
    } else {
        text.orEmpty()
    }

    val showWorkLink: String?
        get() = getDefaultText(workLink)
    val showWechatOfficialName: String?
        get() = getDefaultText(wechatOfficialName)
    val showWechatOfficialId: String?
        get() = getDefaultText(wechatOfficialId)
    val showWechatLink: String?
        get() = getDefaultText(wechatLink)
    val showCheckBoxStatus: Boolean?
        get() = if (!applyStatus.isFirstEditing()) {
            null
        } else {
            checkBoxStatus
        }

    val showTags: List<ApplyTag>
        get() = tags.map { tag ->
            val isSelected = selectedTags.map { it.tagId }.contains(tag.tagId)
            tag.copy(isSelected = isSelected, canSelect = applyStatus.canReEditing)
        }
    /**
     * Counts selectedTags directly, including any that showTags leaves out.
     */
    val selectedCount: Int
        get() = selectedTags.size

    companion object {
        const val MAX_TAG_COUNT = 3
    }
}
