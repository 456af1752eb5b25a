/*
 * Property reference to ModifyInfoUiState.hasCar, a nullable Integer; get casts the receiver and
 * returns it.
 */
package cn.com.fentara.android.personal.modify

import kotlin.jvm.internal.PropertyReference1Impl

internal object HasCarProperty : PropertyReference1Impl(
    ModifyInfoUiState::class.java,
    "hasCar",
    "getHasCar()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ModifyInfoUiState).hasCar
}
