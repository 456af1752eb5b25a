/*
 * Builds a full-screen dialog with a transparent background that shows three explanatory texts,
 * each with its leading characters in bold, and a close icon that dismisses it. The constructor
 * inflates the layout, wires the close icon, styles each text through initText, then installs the
 * view in the window.
 */
package cn.com.fentara.android.browser.module.library.caroverview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.com.dalbelia.android.browser.R

class OtaTipDialog(context: Context) : Dialog(context,R.style.pc_dialog_style) {

    init {
        val view=View.inflate(context,R.layout.dialog_ota_tip,null)
        view?.apply {
            findViewById<ImageView>(R.id.ivCancel).setOnClickListener { dismiss() }
            initText(findViewById(R.id.tv_0),R.string.ota_over_the_air_technology,3)
            initText(findViewById(R.id.tv_1),R.string.fota_firmware_over_the_air,4)
            initText(findViewById(R.id.tv_2),R.string.sota_software_over_the_air,4)
        }
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(view)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
        }

    }

    private fun initText(tv: TextView,strId:Int,spanEnd:Int) {
        val ota = SpannableString(tv.context.getString(strId))
        // Bolds characters 0 up to spanEnd, so with spanEnd 4 the first four characters are bold;
        // the string must be at least spanEnd characters long or setSpan throws.
        ota.setSpan(StyleSpan(Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = ota

    }

}
