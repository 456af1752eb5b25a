/*
 * Immutable record of user and car-certification strings, Serializable so it fits Intent extras.
 */
package cn.com.fentara.android.personal.home.entity

import java.io.Serializable

data class UserInfo(
    val userName: String,
    val userAvatar: String,
    val userV: String,
    val userId: String,
    val carCertName: String,
    val carCertLogo: String,
) : Serializable
