/*
 * Serializable outcome pairing an authenticated flag with name and ID card strings.
 */
package cn.com.fentara.android.personal.realname.data

import java.io.Serializable

data class RealNameAuthResult(
    val authenticated: Boolean,
    val realName: String,
    val idCard: String
) : Serializable
