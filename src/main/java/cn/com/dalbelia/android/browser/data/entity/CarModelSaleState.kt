/*
 * Maps integer sale-state codes from -1 to 3 onto car model sale states. Both lookups return null
 * when the input is null or matches no constant.
 */
package cn.com.dalbelia.android.browser.data.entity

enum class CarModelSaleState(val state: Int) {
    // 停售
    STOP_SALE(-1),

    // 未上市
    NOT_ON_SALE(0),

    // 在售
    ON_SALE(1),

    // 在售停产
    ON_SALE_STOP_DISCONTINUED(2),

    // 即将销售
    READY_SALE(3);

    companion object {

        @JvmStatic
        fun from(state: String?): CarModelSaleState? {
            // A non-numeric string such as "x" becomes null here and so yields null.
            return from(state?.toIntOrNull())
        }

        @JvmStatic
        fun from(state: Int?): CarModelSaleState? {
            return values().firstOrNull {
                val v = it.state
                state != null && v == state
            }
        }
    }

}
