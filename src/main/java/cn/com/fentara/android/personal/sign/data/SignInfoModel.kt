/*
 * Non-null sign-in status: signTip defaults to empty, while hadSign must be given.
 */
package cn.com.fentara.android.personal.sign.data

data class SignInfoModel(
	val signTip: String = "",
	val hadSign: Boolean,
)
