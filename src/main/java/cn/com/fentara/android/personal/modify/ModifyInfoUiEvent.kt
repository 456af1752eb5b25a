/*
 * Sealed set of one-off outcomes from editing personal info, where each subtype reports through
 * result whether one upload succeeded. Most subtypes also carry an error message and the submitted
 * value.
 */
package cn.com.fentara.android.personal.modify

import cn.com.fentara.android.browser.module.inforCenter.AreaBean

sealed class ModifyInfoUiEvent {
    data class UploadProfileResult(
        val result: Boolean,
        val errorMsg: String,
        val profile: String
    ): ModifyInfoUiEvent()

    data class UploadGenderResult(
        val result: Boolean,
        val errorMsg: String,
        val gender: Int
    ): ModifyInfoUiEvent()

    data class UploadBirthdayResult(
        val result: Boolean,
        val errorMsg: String,
        val birthday: String
    ): ModifyInfoUiEvent()

    data class UploadNickNameResult(
        val result: Boolean,
        val nickName: String,
        val canModifyNickName: Boolean,
        val errorMsg: String
    ): ModifyInfoUiEvent()

    /**
     * Unlike most results, this carries the whole AreaBean and no error message.
     */
    data class UploadAddressResult(
        val result: Boolean,
        val area: AreaBean
    ): ModifyInfoUiEvent()

    /**
     * Carries no uploaded value, only success and an error message.
     */
    data class UploadAvatarResult(
        val result: Boolean,
        val errorMsg: String
    ): ModifyInfoUiEvent()
}
