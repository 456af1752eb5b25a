/*
 * Holds one day's sign-in entry; car fields and isToday default when omitted.
 */
package cn.com.fentara.android.personal.sign.data

data class SignDayModel(
	val coinNum: String,
	val hasGot: Boolean,
	val day: Int,
	val signDetail: String,
	val carComponentUrl: String = "",
	val carComponent: String = "",
	val isToday: Boolean = false,
)
