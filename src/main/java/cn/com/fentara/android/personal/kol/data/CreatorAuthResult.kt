/*
 * Holds one creator-auth flag; implementing Serializable lets standard Java serialization write it
 * out.
 */
package cn.com.fentara.android.personal.kol.data

import java.io.Serializable

data class CreatorAuthResult(val creatorAuth: Boolean) : Serializable
