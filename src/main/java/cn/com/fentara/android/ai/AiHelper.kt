/*
 * Opens car series, parameter, album, image preview and URL targets through IntentUtils and
 * AppUriJumpUtils, and holds touch-interception state. With touchEventIntercept on, a view set up
 * by buildInterceptTouch consumes ACTION_DOWN and stores itself and the raw coordinates in
 * tempMotionDownData. setTempMotionDownData is fed each down the list sees, and it drops a stored
 * record whose coordinates differ. Both fields live in this object, so every view using them
 * shares one copy.
 */
package cn.com.fentara.android.ai

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo
import cn.com.fentara.android.browser.module.askprice.BuyCarSubsidyDialog
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils

/**
 * cardPattern reads a name with no newline, colon or pipe, then an optional parameter after a
 * pipe, taken lazily up to the closing colons: ":::car|12:::" gives groups car and 12, and
 * ":::car:::" leaves group 2 null.
 */
object AiHelper {

    // 卡片标记，形如 :::名称|参数:::
    val cardPattern = Regex(":::([^\\n:|]+)(?:\\|([^:]*?))?:::")

    //卡片的顶部间距
    fun <V : View> V.applyCardSpace(): V {
        val space = context.resources.getDimensionPixelSize(R.dimen.ai_card_vertical_spacing)
        // Replaces any existing layout params; inside apply, leftMargin, rightMargin and
        // bottomMargin belong to the new params, so they stay 0 and only the top margin is set.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(leftMargin, space, rightMargin, bottomMargin)
        }
        return this
    }

    fun toCarSerialPage(context: Context, serialGroupId: Int?) {
        serialGroupId ?: return
        // A null or 0 id opens nothing.
        if (serialGroupId == 0) return

        val bundle = Bundle().apply {
            putString("id", serialGroupId.toString())
            putString("pageFrom", "AI选车回答页")
        }
        IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
    }

    fun toCpPage(context: Context, carSerialId: Int?) {
        // Only null stops here; 0 is passed on as "0".
        carSerialId ?: return

        val bundle = Bundle().apply {
            putString("id", carSerialId.toString())
        }
        IntentUtils.startActivity(context, CarParameterOverActivity::class.java, bundle)
    }

    fun toCpPage(context: Context, carSerialInfo: AppCarSerialInfo) {
        val bundle = Bundle().apply {
            putString("carSerialTitle", carSerialInfo.serialGroupName)
            putString("id", "${carSerialInfo.serialGroupId}")
            putBoolean("isZN", carSerialInfo.isICT)
            putString("evaluationId", carSerialInfo.evaluationId)
        }
        IntentUtils.startActivity(context, CarParameterOverActivity::class.java, bundle)
    }

    fun toVrPage(context: Context, vrInfo: AppCarSerialVrInfo) {
        // A null or blank link is ignored by jumpUrl.
        jumpUrl(context, vrInfo.fullViewLink)
    }

    fun toCarAtlasPage(context: Context, carSerialId: Int?) {
        carSerialId ?: return
        if (carSerialId == 0) return

        val bundle = Bundle().apply {
            putString("carSerialId", carSerialId.toString())
            putString("where", "CarSerialActivity")
            putString("typeId", "1")
        }
        IntentUtils.startActivity(context, CarAtlasActivity::class.java, bundle)
    }

    fun toImagePreview(context: Context, images: List<String>, index: Int) {
        IntentUtils.startActivity(
            context, ImageShowActivity::class.java, bundleOf(
                "images" to images,
                "pos" to index
            )
        )
    }

    fun showBuyCarSubsidyDialog(fragmentManager: FragmentManager, bonusCollect: Coupon.BonusCollect) {
        BuyCarSubsidyDialog.show(
            fragmentManager, bonusCollect, BuyCarSubsidyDialog.Params(
                3073, 117, 147
            )
        )
    }

    fun jumpUrl(context: Context, jumpUrl: String?) {
        // Null, empty and whitespace-only URLs are ignored before dispatch.
        if (jumpUrl.isNullOrBlank()) return
        AppUriJumpUtils.dispatchByUrl(context, jumpUrl)
    }

    var tempMotionDownData: MotionDownData? = null
    var touchEventIntercept = false

    /**
     * 拦截状态下消费down事件，并记录down事件的坐标供后续事件使用
     */
    fun View.buildInterceptTouch() {
        this@buildInterceptTouch.setOnTouchListener { v, event ->
            //down事件的反馈必须是true, 否则无法拦截后续move、end事件, 这里借助TouchEvent获取down事件的xy
            Log.d("AiHelper","buildInterceptTouch intercept = $touchEventIntercept ${MotionEvent.actionToString(event.actionMasked)} id = ${v.id}")
            if (touchEventIntercept && event.actionMasked == MotionEvent.ACTION_DOWN) {
                // rawX and rawY are screen coordinates, so they can be compared with the same
                // touch as the list sees it in setTempMotionDownData.
                tempMotionDownData = MotionDownData(v, event.rawX, event.rawY)
                return@setOnTouchListener true
            }
            // Returning false lets the view's own onTouchEvent handle every other event, including
            // a down while interception is off.
            return@setOnTouchListener false
        }
    }

    /**
     * Called with each ACTION_DOWN seen by the list (and with null on teardown). A record left
     * from an earlier gesture is dropped, so only a down recorded for this gesture can turn into
     * a click; the touched card's own listener records itself after the list has seen the event.
     */
    fun setTempMotionDownData(event: MotionEvent?) {
        val data = tempMotionDownData ?: return
        // A record at (100, 200) survives a down at (100, 200) and is cleared by a down at (140,
        // 260) or by null.
        if (event == null || event.rawX != data.downX || event.rawY != data.downY) {
            tempMotionDownData = null
        }
    }

    /** Static-call forms of the extensions above. */
    @JvmName("applyCardSpaceTo")
    fun <V : View> applyCardSpace(view: V): V = view.applyCardSpace()

    /**
     * Distinct JVM names are needed because each extension and its plain twin would otherwise
     * compile to the same signature taking the view.
     */
    @JvmName("buildInterceptTouchOn")
    fun buildInterceptTouch(view: View) = view.buildInterceptTouch()

    /**
     * Equality compares the view and both coordinates.
     */
    data class MotionDownData(
        val view: View, val downX: Float, val downY: Float
    )
}
