/*
 * Forwards every completed edit of the phone text to the activity's view model, ignoring the
 * before and during callbacks.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(private val activity: ApplyTalentActivity) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(text: Editable?) {
        // A null Editable becomes an empty string, so the view model always gets a non-null value.
        val phone = text?.toString().orEmpty()
        activity.viewModel.updatePhone(phone)
    }
}
