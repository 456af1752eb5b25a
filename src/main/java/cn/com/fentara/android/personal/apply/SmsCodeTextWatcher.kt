/*
 * Passes each finished edit of the SMS code field to the activity's view model; the other two
 * callbacks do nothing.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class SmsCodeTextWatcher(private val activity: ApplyTalentActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the view model never gets null.
        val smsCode = s?.toString() ?: ""
        activity.viewModel.updateSmsCode(smsCode)
    }

}
