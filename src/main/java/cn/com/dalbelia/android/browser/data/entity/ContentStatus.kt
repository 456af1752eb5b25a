/*
 * Pairs each moderation status's wire value with its Chinese display text. from matches the wire
 * value exactly.
 */
package cn.com.dalbelia.android.browser.data.entity

enum class ContentStatus(
    val value: String,
    val text: String
) {

    Auditing("Auditing", "机器审核中"),
    AIPass("AIPass", "机审通过"),
    AIFail("AIFail", "机审不通过待人工审核"),
    AuditPass("AuditPass", "审核通过"),
    AuditFail("AuditFail", "审核不通过"),
    Delete("Delete", "已删除"),
    UserDelete("UserDelete", "用户删除"),
    PutBack("PutBack", "打回修改"),
    Publish("Publish", "已上架"),
    Revoke("Revoke", "已下架");

    companion object {

        @JvmStatic
        fun from(value: String?): ContentStatus? {
            // The match is case-sensitive, so "auditpass" returns null, and null input never
            // matches a constant.
            return values().firstOrNull {
                val v = it.value
                v == value
            }
        }

    }

}
