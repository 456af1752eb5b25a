/*
 * Maps integer node status codes to enum values; from() scans every entry and returns the first
 * one whose code matches.
 */
package cn.com.fentara.android.personal.sign.data

/**
 * 节点状态
 */
enum class NodeStatus(val status: Int) {
    /**
     * 未完成、未领取
     */
    NO_COMPLETION_NO_RECEIVED(0),
    /**
     * 已完成，未领取
     */
    COMPLETION_NO_RECEIVED(1),
    /**
     * 已完成，已领取
     */
    COMPLETION_RECEIVED(2),
    /**
     * 未完成、未领取（展示时间）
     */
    NO_COMPLETION_NO_WEAR(3),
    /**
     * 未领取（展示时间）
     */
    COMPLETION_NO_WEAR(4),
    /**
     * 已领取（展示时间）
     */
    COMPLETION_WEAR(5);

    companion object {
        @JvmStatic
        fun from(status: Int?): NodeStatus? {
            values().forEach {
                // A null or unknown code matches nothing, so from returns null; for example,
                // from(3) gives NO_COMPLETION_NO_WEAR.
                if (status != null && it.status == status)return it
            }
            return null
        }
    }
}
