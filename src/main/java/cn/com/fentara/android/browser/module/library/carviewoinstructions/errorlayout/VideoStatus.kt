/*
 * A two-value enum that tells a network status apart from a data status.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.errorlayout

enum class VideoStatus {
    NET_STATUS,
    DATA_STATUS
}
