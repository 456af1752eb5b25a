/*
 * Private suspend wrapper that passes a possibly null offset straight to handleAppBarScroll.
 */
package cn.com.fentara.android.personal.home

private suspend fun PersonalHomeActivity.handleAppBarScrollFromBind(offset: Int?) {
    handleAppBarScroll(offset)
}
