/*
 * Property reference to ModifyInfoUiState's areaText: get casts the receiver and calls
 * getAreaText(), so any other receiver type throws ClassCastException.
 */
package cn.com.fentara.android.personal.modify

import kotlin.jvm.internal.PropertyReference1Impl

internal object AreaTextProperty : PropertyReference1Impl(
    ModifyInfoUiState::class.java,
    "areaText",
    "getAreaText()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ModifyInfoUiState).getAreaText()
}
