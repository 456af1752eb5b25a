/*
 * Forwards each finished edit of the WeChat name field to the activity's view model. Only
 * afterTextChanged acts. The two earlier callbacks do nothing.
 */
package cn.com.fentara.android.personal.apply

import android.text.Editable
import android.text.TextWatcher

class WechatNameTextWatcher(
    private val activity: ApplyTalentActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the view model always gets a non-null name.
        val wechatText = s?.toString() ?: ""
        activity.viewModel.updateWechatOfficialName(wechatText)
    }
}
