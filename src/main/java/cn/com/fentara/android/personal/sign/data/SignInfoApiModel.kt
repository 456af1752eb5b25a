/*
 * Both fields are nullable; asSignInfoModel turns it into a non-null SignInfoModel.
 */
package cn.com.fentara.android.personal.sign.data

data class SignInfoApiModel(
	val signTip: String?,
	val hadSign: Boolean?,
)
