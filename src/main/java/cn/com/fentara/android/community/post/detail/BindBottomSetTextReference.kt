/*
 * Wraps setText on one CustomDrawableSizeTextView as a suspend (CharSequence?) -> Unit, passing
 * null through unchanged.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView

class BindBottomSetTextReference(
    private val receiver: CustomDrawableSizeTextView
) : suspend (CharSequence?) -> Unit {

    override suspend fun invoke(text: CharSequence?) {
        receiver.setText(text)
    }

}
