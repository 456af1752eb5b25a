/*
 * Implements Else with an elseLet that never runs the given block.
 */
package cn.com.fentara.android.common.androidktx

class NotDoElse(private val value: Boolean) : Else {
    override fun elseLet(elseBlock: (Boolean) -> Unit) {
    }
}
