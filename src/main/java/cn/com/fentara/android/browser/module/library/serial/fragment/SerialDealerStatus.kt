/*
 * Four dealer states; its Loading is separate from the Int constant Loading.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

enum class SerialDealerStatus {
    NoDealers,
    OnlyNearDealers,
    Loading,
    HasDealers,
}
