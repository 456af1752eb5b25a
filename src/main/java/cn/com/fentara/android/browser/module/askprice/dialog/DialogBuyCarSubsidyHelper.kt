/*
 * Inflates detached views for subsidy rules: a footer showing a QR code image, and a rule block
 * with a title and HTML-formatted content. Each builder inflates with attachToRoot set to false,
 * so root only supplies the context and layout params, and the caller adds the returned view
 * itself.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyRule
import cn.com.fentara.android.personal.loadImage

object DialogBuyCarSubsidyHelper {
    /**
     * 构造规则的二维码View
     */
    @JvmStatic
    fun buildRuleQrCodeView(root: ViewGroup, qrcode: String): View {
        val inflater = LayoutInflater.from(root.context)
        val view =
            inflater.inflate(R.layout.view_buy_car_subsidy_rule_bottom, root, false)
        val qrCodeView = view.findViewById<ImageView>(R.id.rule_qr_code)
        // The qrcode string is handed as-is to the loadImage extension, which fills the image
        // view.
        qrCodeView.loadImage(qrcode)
        return view
    }

    @JvmStatic
    @JvmOverloads
    fun buildRuleView(
        root: ViewGroup,
        rule: BuyCarSubsidyRule,
        titleTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
    ): View {
        val inflater = LayoutInflater.from(root.context)
        val view = inflater.inflate(R.layout.view_buy_car_subsidy_rule, root, false)
        val title = view.findViewById<TextView>(R.id.rules_title)
        title.text = rule.subTitle
        title.textAlignment = titleTextAlignment
        val content = view.findViewById<TextView>(R.id.rules_content)
        // The content is parsed as HTML in legacy mode, so its markup renders as styled text
        // instead of showing raw tags.
        content.text = HtmlCompat.fromHtml(rule.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return view
    }
}
