/*
 * Fills a share poster from a hot point model with the title, the content rendered from HTML, and
 * the publish time split into clock time, date and weekday text. It also sets a QR code link: the
 * model's own qrCodeUrl is used when present. Otherwise a link is built from a base address, taken
 * from the globally stored hot point JSON config or a built-in fallback. The built link carries a
 * deep link with the item id as its "url" parameter. Each bindData call overwrites every bound
 * field.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import cn.com.dalbelia.android.browser.databinding.ViewHotPointSharePostBinding
import cn.com.fentara.android.browser.model.GreyDataModel
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class HotPointSharePostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated views directly under this ConstraintLayout.
     */
    private val binding: ViewHotPointSharePostBinding = ViewHotPointSharePostBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun bindData(hotPointModel: HotPointModel) {
        binding.titleTv.text = hotPointModel.title
        val content = HtmlCompat.fromHtml(hotPointModel.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.contentTv.text = content
        // publishTime must be ISO offset text such as 2021-03-05T08:30:00+08:00, or parsing
        // throws. It is moved into the device's default zone, so a UTC+8 device shows 08:30 for
        // that example.
        val atZone = DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(
            hotPointModel.publishTime,
            Instant::from
        ).atZone(ZoneId.systemDefault())
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.CHINA)
        val date = timeFormatter.format(atZone)
        val dateFormatter = DateTimeFormatter.ofPattern("MM月dd日", Locale.CHINA)
        val dateStr = dateFormatter.format(atZone)
        // With Locale.CHINA the full weekday pattern yields Chinese weekday names.
        val weekFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.CHINA)
        val weekStr = weekFormatter.format(atZone)
        binding.tvShareTime.text = date
        binding.tvShareDate.text = dateStr
        binding.tvShareWeek.text = weekStr

        // Reads the config JSON with an empty default, so fromJson may be null.
        val config = SerializeUtils.globalGetString("Home_Hot_point_Config", "")
        val fromJson: GreyDataModel.HomeHotPointConfig? =
            JsonUtil.fromJson<GreyDataModel.HomeHotPointConfig?>(
                config,
                object : TypeToken<GreyDataModel.HomeHotPointConfig>() {}.type
            )

        //备用二维码链接
        var qrCodeSrc =
            "https://www1.app-download.example/zt/gz202012/openinstall/wap/wap-openinstall_channel.html?channelCode=320"
        // Keeps the fallback address when the config is null or its qdCode_android is null or
        // blank.
        qrCodeSrc = if (fromJson?.qdCode_android.isNullOrBlank()) {
            qrCodeSrc
        } else {
            fromJson?.qdCode_android ?: qrCodeSrc
        }
        //优先用后台返回的二维码地址
        var qrCodeUrl = hotPointModel.qrCodeUrl
        // A link is built only when the model supplies no non-blank qrCodeUrl.
        if (qrCodeUrl.isBlank()) {
            qrCodeUrl = UrlBuilder.url(qrCodeSrc)
                .param("url", "pcautobrowser://hot-point-detail?id=${hotPointModel.id}")
                .build()
        }
        binding.wrapperView.setQrcodeUrl(qrCodeUrl)

    }
}
