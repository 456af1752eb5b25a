/*
 * Shows a centred popup for a finished car application, with an image loaded from a URL, a tip
 * text parsed for custom tags and a button that opens a link. showDialog is the entry point: it
 * configures an XPopup builder, turns null model fields into empty strings and shows a new
 * instance. That instance's onCreate then binds the layout and fills the views.
 */
package cn.com.fentara.android.personal.sign.widget.dialog

import android.app.Activity
import android.content.Context
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bbs.browser.module.bbs.databinding.DialogCarApplyFinishBinding
import cn.com.fentara.android.browser.im.model.CarCertificateSuccessModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.common.DalbeLiaATag
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CarApplyFinishDialog(
    context: Context,
    private val picUrl: String,
    private val buttonText: String,
    private val text: String,
    private val url: String
) : CenterPopupView(context) {

    private lateinit var binding: DialogCarApplyFinishBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_car_apply_finish
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCarApplyFinishBinding.bind(popupImplView)
        GlideUtils.loadImage(picUrl, binding.finishIv, 0)
        binding.okTv.text = buttonText
        // The tip text goes through TagAndSpanHelper with DalbeLiaATag as the only custom tag.
        val aTagList = mutableListOf(DalbeLiaATag())
        val replacedText = TagAndSpanHelper.getContentWithCustomTag(text, aTagList)
        binding.finishTipTv.text = replacedText
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.okTv.setOnClickListener {
            // The context is cast to Activity here, so the dialog must be built with an Activity
            // context or this click throws ClassCastException; the link is opened before dismiss
            // runs.
            AppUriJumpUtils.dispatchByUrl(context as Activity, null, url)
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun showDialog(context: Context?, model: CarCertificateSuccessModel) {
            // A null context makes the whole call do nothing.
            context ?: return
            val builder = XPopup.Builder(context)
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
            // Null model fields become empty strings because the constructor takes non-null String
            // parameters.
            val iconUrl = model.iconUrl ?: ""
            val buttonText = model.buttonText ?: ""
            val text = model.text ?: ""
            val uri = model.uri ?: ""
            builder.asCustom(
                CarApplyFinishDialog(context, iconUrl, buttonText, text, uri)
            ).show()
        }
    }
}
