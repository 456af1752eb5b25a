/*
 * A null flag disables the checkbox and leaves its selection as it was; true or false enables it
 * and sets selection.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding

private suspend fun ActivityTalentApplyBinding.updateHjProtocolCheckBox(showCheckBox: Boolean?) {
    cbHjProtocol.isEnabled = showCheckBox != null
    showCheckBox?.let { cbHjProtocol.isSelected = it }
}
