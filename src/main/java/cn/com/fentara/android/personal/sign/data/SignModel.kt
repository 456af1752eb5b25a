/*
 * Bundles sign-in text, day entries and currentGroup; as a CharSequence, signInfo can carry styled
 * text.
 */
package cn.com.fentara.android.personal.sign.data

data class SignModel(
	val signInfo: CharSequence,
	val signDayList: List<SignDayModel>,
	val currentGroup: Int,
)
