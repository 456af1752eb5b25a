/*
 * Holds a coupon and the bonus collection it may point to as nullable, Serializable data classes;
 * a BonusCollect carries its own list of Coupon, so the two can nest and serialization walks the
 * whole tree.
 */
package cn.com.dalbelia.android.browser.data.entity.model

import java.io.Serializable

data class Coupon(val name: String?,
                  val text: String?,
                  val bonusStr: String?,
                  val max: Boolean?,
                  val appJumpUrl: String?,
                  val tips: String?,
                  val bonusCollect: BonusCollect?) : Serializable{

    /**
     * Only the last three fields are var with null defaults, so callers may leave them out at
     * construction and set them later.
     */
    data class BonusCollect(
            val bonusList: List<Coupon>?,
            val brandId: Int?,
            val brandName: String?,
            val logo200x200: String?,
            val sgId: Int?,
            val sgName: String?,
            val sgPic: String?,
            val actId: Int?,
            val dealerId: Int?,
            val modelId: Int?,
            val rule: List<RuleApiModel>?,
            val keFuUrl: String?,
            val toast:String?,
            var subTaskType: String? = null,
            var taskId: Int? = null,
            var taskType: String? = null
    ) : Serializable
}
