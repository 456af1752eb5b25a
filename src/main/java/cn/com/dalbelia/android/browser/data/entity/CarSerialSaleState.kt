/*
 * Maps integer codes 0 to 4 onto car series sale states, with 0 meaning NONE. An unknown code
 * returns null.
 */
package cn.com.dalbelia.android.browser.data.entity

/**
 * 车系状态枚举类
 */
enum class CarSerialSaleState(val state: Int) {
    //暂无
    NONE(0),
    //停售
    STOP_SALE(1),
    //未上市
    NOT_ON_SALE(2),
    //在售
    ON_SALE(3),
    //即将销售
    READY_SALE(4);

    companion object {

        @JvmStatic
        fun from(state: String): CarSerialSaleState? {
            // This overload takes a non-null string, so "3" gives ON_SALE and "abc" gives null.
            return from(state.toIntOrNull())
        }

        @JvmStatic
        fun from(state: Int?): CarSerialSaleState? {
            return values().firstOrNull {
                val v = it.state
                state != null && v == state
            }
        }
    }
}
