/*
 * A FrameLayout shows the text of the first AI question entry and, on tap, dispatches that entry's
 * app URL. It hides itself when the list is null or empty, or when the first entry is null or has
 * empty text. The binding is inflated once at construction, and setData rewires its click handler
 * on every call.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.dalbelia.android.browser.databinding.CarSerialModelListAiEntryBinding
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ModelAiEntryView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly into the frame.
     */
    private val binding = CarSerialModelListAiEntryBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setData(aiEntryList: List<AIQuestionEntryItem>? = null) {

        if (aiEntryList.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        // Only the first entry is used; any further entries are ignored.
        val item = aiEntryList[0]
        if (item == null || TextUtils.isEmpty(item.text)) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        binding.text.text = item.text
        // Each call replaces the listener, so a tap always uses the item from the latest setData.
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // The safe cast yields null when the context is not an Activity, and that null is
            // passed on to dispatchByUrl.
            AppUriJumpUtils.dispatchByUrl(it.context as? Activity, null, item.appUrl, 0, "车系页_车型列表中部")
        }
    }
}
