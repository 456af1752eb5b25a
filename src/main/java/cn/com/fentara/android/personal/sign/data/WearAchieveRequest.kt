/*
 * Pairs two required integers, pickType and level, with no defaults or checks.
 */
package cn.com.fentara.android.personal.sign.data

data class WearAchieveRequest(
	val pickType: Int,
	val level: Int,
)
