/*
 * Pushes the field's text into the activity's view model through updateWechatOfficialId after each
 * edit. The other two hooks are empty.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

private class WechatOfficialIdWatcher(private val activity: ApplyTalentActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string, so the view model always receives a non-null
        // id.
        activity.viewModel.updateWechatOfficialId(s?.toString() ?: "")
    }
}
