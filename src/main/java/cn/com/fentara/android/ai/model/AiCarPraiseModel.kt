/*
 * Pairs a group id with a submit type; both are nullable and have no defaults.
 */
package cn.com.fentara.android.ai.model

data class AiCarPraiseModel(
    val groupId: String?,
    val submitType: Int?
)
