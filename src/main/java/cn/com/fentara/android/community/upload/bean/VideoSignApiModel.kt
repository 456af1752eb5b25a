/*
 * Video upload signing reply: bucket, endpoint, ossFile, callback, a policy with its signature, a
 * return code with its description, and temporary credentials in the nested Sts.
 */
package cn.com.fentara.android.community.upload.bean

data class VideoSignApiModel(
    val bucket: String?,
    val callback: String?,
    val endpoint: String?,
    val ossFile: String?,
    val policy: String?,
    val retCode: Int?,
    val retDesc: String?,
    val signature: String?,
    val sts: Sts?,
    val token: Int?
) {
    data class Sts(
        val accessKeyId: String?,
        val accessKeySecret: String?,
        val expiration: String?,
        val securityToken: String?
    )
}
