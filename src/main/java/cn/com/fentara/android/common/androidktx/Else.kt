/*
 * The continuation that trueLet and falseLet return, used to run an alternate block.
 */
package cn.com.fentara.android.common.androidktx

interface Else {
    fun elseLet(elseBlock: (Boolean) -> Unit)
}
