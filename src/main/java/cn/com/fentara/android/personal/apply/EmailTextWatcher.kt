/*
 * Forwards each finished edit of a text field to the activity's view model as an email string.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val activity: ApplyTalentActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so updateEmail always gets a non-null value.
        val email = s?.toString().orEmpty()
        activity.viewModel.updateEmail(email)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
