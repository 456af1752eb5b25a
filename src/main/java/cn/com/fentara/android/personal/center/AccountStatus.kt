/*
 * Login state is exactly one of three cases: not logged in, a local Account, or a network Account.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.model.Account

sealed interface AccountStatus {

    object NoLogin: AccountStatus
    data class LocalAccount(val localAccount: Account) : AccountStatus
    data class NetworkAccount(val networkAccount: Account) : AccountStatus
}
