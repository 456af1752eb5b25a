/*
 * Option-dialog click listener that turns the chosen row into a has-car value for the activity's
 * view model and always closes the dialog.
 */
package cn.com.fentara.android.personal.modify

import android.view.View

import cn.com.fentara.android.browser.arch.items.OnItemClickListener2
import cn.com.fentara.android.common.ui.dialog.OptionDialog

class HasCarItemClickListener(
    private val activity: ModifyPersonalInfoActivity,
    private val dialog: OptionDialog
) : OnItemClickListener2 {
    override fun onItemClick(itemView: View, position: Int, data: Any?) {
        // Row 0 sends 1 and any other row sends 2; a negative position sends nothing and only
        // dismisses.
        if (position >= 0) {
            activity.viewModel.updateHasCar(activity, if (position == 0) 1 else 2)
        }
        dialog.dismiss()
    }
}
