/*
 * Serves as a dialog button listener that does nothing on OK and finishes the given
 * ApplyTalentActivity on cancel.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog

private class FinishOnCancelListener(private val activity: ApplyTalentActivity) :
    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
    override fun onOkClick() = Unit

    override fun onCancelClick() = activity.finish()
}
