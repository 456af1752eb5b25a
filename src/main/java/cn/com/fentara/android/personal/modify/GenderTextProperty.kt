/*
 * Property reference to ModifyInfoUiState's genderText: get casts the receiver and calls
 * getGenderText() on it.
 */
package cn.com.fentara.android.personal.modify

import kotlin.jvm.internal.PropertyReference1Impl

internal object GenderTextProperty : PropertyReference1Impl(
    ModifyInfoUiState::class.java,
    "genderText",
    "getGenderText()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ModifyInfoUiState).getGenderText()
}
