/*
 * Connects an alert dialog's buttons to the view model: confirming calls submit, while cancelling
 * does nothing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog

class ApplyTalentSubmitListener(private val model: ApplyTalentViewModel) :
    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {

    override fun onOkClick() {
        model.submit()
    }

    override fun onCancelClick() {}

}
