/*
 * Dialog button listener: confirming calls the view model's focusOrNot, while cancelling does
 * nothing.
 */
package cn.com.fentara.android.personal.home

import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog

class PersonalHomeDialogListener(private val model: PersonalHomeViewModel) :
    CommunityAlertDialog.OnCommunityAlertDialogButtonListener {

    override fun onOkClick() {
        model.focusOrNot()
    }

    override fun onCancelClick() {

    }

}
