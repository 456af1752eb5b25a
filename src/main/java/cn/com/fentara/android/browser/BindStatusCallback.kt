/*
 * Declares one method that returns an integer status.
 */
package cn.com.fentara.android.browser

interface BindStatusCallback {
    fun bindSt(): Int

}
