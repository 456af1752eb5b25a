/*
 * Handles the exit-confirmation dialog's buttons. Each click is reported to CommunitySensorHelper
 * with its label, and only OK finishes the host activity.
 */
package cn.com.fentara.android.community.post.write

import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog

internal class WritePostBackDialogListener(val fragment: WritePostFragment) : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
    override fun onOkClick() {
        CommunitySensorHelper.dalbeLiaPublishPopUpClick("坚持退出")
        fragment.requireActivity().finish()
    }

    /**
     * Cancel only records the event and leaves the screen open.
     */
    override fun onCancelClick() {
        CommunitySensorHelper.dalbeLiaPublishPopUpClick("取消退出")
    }
}
