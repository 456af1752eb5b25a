/*
 * Property reference to ModifyInfoUiState.avatar: get casts the receiver and returns its avatar
 * value.
 */
package cn.com.fentara.android.personal.modify

import kotlin.jvm.internal.PropertyReference1Impl

internal object AvatarProperty : PropertyReference1Impl(
    ModifyInfoUiState::class.java,
    "avatar",
    "getAvatar()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ModifyInfoUiState).avatar
}
