/*
 * Gson TypeToken subclass that captures the Account type for deserialization.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.model.Account
import com.google.gson.reflect.TypeToken

class AccountTypeToken : TypeToken<Account>()
