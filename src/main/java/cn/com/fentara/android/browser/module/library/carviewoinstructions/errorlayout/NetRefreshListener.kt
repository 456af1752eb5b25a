/*
 * A single-method callback contract, where implementers supply the action that runs for onRefresh.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.errorlayout

interface NetRefreshListener {
    //重新刷新
    fun onRefresh()
}
