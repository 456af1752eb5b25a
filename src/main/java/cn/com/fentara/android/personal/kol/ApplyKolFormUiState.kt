/*
 * Holds the values and flags of a creator application form as an immutable data class. The derived
 * properties decide, from kolApplyStatus, which inputs are editable or shown. oldState holds an
 * earlier form snapshot, and isShowSmsBox and isChange compare the current input against it.
 */
package cn.com.fentara.android.personal.kol

import cn.com.fentara.android.community.post.write.WritePostMedia

data class ApplyKolFormUiState(
    val formId: Long? = null,
    //状态
    val status: Int? = null,
    val realName: String = "",
    val idNumber: String = "",
    val phone: String = "",
    /**验证码*/
    val smsCode: String = "",
    val weChat: String = "",
    val personalProfile: String = "",
    val applyKolType: KolType? = null,
    val platformName: String = "",//平台名称
    val platformScreenShot: List<WritePostMedia> = emptyList(),//平台截图
    val workLink1: String = "",//作品链接
    val workLink2: String = "",
    val workLink3: String = "",
    val creatorProfile: String = "",//创作者简介
    val brandOrCarSerialPrefer: String = "",//品牌/车系偏好
    val protocolLinkUrl: String = "",//协议链接

    /**是否勾选协议*/
    val isCheck: Boolean = false,
    //审核状态
    val kolApplyStatus: KolApplyStatus = KolApplyStatus.NotApply,

    val oldState: ApplyKolFormUiState? = null,

    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
) {
    /**
     * Null, not false, when the status does not allow editing, so the agreement check state is
     * only defined for editable forms.
     */
    val isCheckProtocol: Boolean?
        get() = if (kolApplyStatus.canEdit) isCheck else null

    /**
     * 显示验证码框
     */
    val isShowSmsBox: Boolean get() {
        // With ReEditing or ReReject, the code box appears only when the phone differs from
        // oldState's; with no oldState the phone is compared to null, so the box always shows.
        return if (kolApplyStatus in arrayOf(KolApplyStatus.NotApply, KolApplyStatus.Reject )) true
        //修改手机号的情况，显示验证码输入框
        else if (kolApplyStatus in arrayOf(KolApplyStatus.ReEditing, KolApplyStatus.ReReject )){
            (phone != oldState?.phone)
        } else false
    }
    val enableChangeSnapshot : Boolean get() = kolApplyStatus.canEdit

    //作品链接2是否显示
    val isShowWorkLink2 : Boolean get() = kolApplyStatus.canEdit || workLink2.isNotBlank()
    /**
     * A filled third link stays visible even when the form is read-only.
     */
    val isShowWorkLink3 : Boolean get() = kolApplyStatus.canEdit || workLink3.isNotBlank()


    //当前 KOL 类型是否可以重新选择
    val canChangeKolType : Boolean  get() = kolApplyStatus == KolApplyStatus.ReEditing || kolApplyStatus == KolApplyStatus.ReReject
    //获取当前页面显示的标题
    fun getPageTitle() : String = "创作者信息"

    // 判断表单是否有修改，有修改才可以提交
    fun isChange() : Boolean {
        // A missing oldState counts as an empty screenshot list and empty strings below.
        val screenShot = oldState?.platformScreenShot ?: emptyList()
        // realName, idNumber, smsCode and status are not compared, and applyKolType counts as
        // unchanged when the old type is null. Screenshots match by equal size plus containsAll,
        // so order is ignored: [a,a,b] against [a,b,b] counts as unchanged.
        return !( phone== (oldState?.phone ?: "")
                && weChat== (oldState?.weChat ?: "")
                && personalProfile == (oldState?.personalProfile ?: "")
                && ( oldState?.applyKolType == null  || applyKolType==oldState.applyKolType)
                && platformName== (oldState?.platformName ?: "")
                && workLink1== (oldState?.workLink1 ?: "")
                && workLink2== (oldState?.workLink2 ?: "")
                && workLink3== (oldState?.workLink3 ?: "")
                && creatorProfile== (oldState?.creatorProfile ?: "")
                && brandOrCarSerialPrefer== (oldState?.brandOrCarSerialPrefer ?: "")
                && ( platformScreenShot.size==screenShot.size
                    && platformScreenShot .containsAll(screenShot)))
    }

}
