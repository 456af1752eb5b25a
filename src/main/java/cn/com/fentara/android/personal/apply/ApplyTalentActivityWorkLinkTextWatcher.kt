/*
 * Forwards every edit of the work link field to the activity's view model, as the full current
 * text after each change.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class ApplyTalentActivityWorkLinkTextWatcher(private val activity: ApplyTalentActivity) :
    TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is sent as an empty string.
        val s = editable?.toString() ?: ""
        activity.viewModel.updateWorkLink(s)
    }
}
