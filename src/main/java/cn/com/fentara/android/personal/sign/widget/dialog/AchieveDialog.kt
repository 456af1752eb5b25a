/*
 * Shows a centred popup with a reward text given at construction. onCreate binds the layout named
 * by getImplLayoutId, fills in the text and wires both the close icon and the OK button to dismiss
 * the popup.
 */
package cn.com.fentara.android.personal.sign.widget.dialog

import android.content.Context
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.DialogAchieveBinding
import com.lxj.xpopup.core.CenterPopupView

class AchieveDialog(context: Context, private val gotReward: CharSequence) : CenterPopupView(context) {

    private lateinit var binding: DialogAchieveBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_achieve
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogAchieveBinding.bind(popupImplView)
        binding.dialogRewardTv.text = gotReward
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.okTv.setOnClickListener {
            dismiss()
        }
    }
}
