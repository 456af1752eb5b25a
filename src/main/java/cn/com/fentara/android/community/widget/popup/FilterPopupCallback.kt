/*
 * Callback that receives the id of a chosen filter entry, declared as a fun interface so lambdas
 * can be passed where it is expected.
 */
package cn.com.fentara.android.community.widget.popup

fun interface FilterPopupCallback {
    fun onItemSelected(id: Int)
}
