/*
 * Sends the text of each completed change to the activity's view model through updateWechat.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class WeChatTextWatcher(private val activity: ApplyTalentActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null text becomes an empty string; beforeTextChanged and onTextChanged do nothing, so
        // only this callback reaches the view model.
        val wechat = s?.toString().orEmpty()
        activity.viewModel.updateWechat(wechat)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
