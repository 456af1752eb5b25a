/*
 * Property reference to ModifyInfoUiState's showBirthDay: get casts the receiver and returns the
 * result of getShowBirthDay().
 */
package cn.com.fentara.android.personal.modify

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShowBirthDayProperty : PropertyReference1Impl(
    ModifyInfoUiState::class.java,
    "showBirthDay",
    "getShowBirthDay()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ModifyInfoUiState).getShowBirthDay()
}
