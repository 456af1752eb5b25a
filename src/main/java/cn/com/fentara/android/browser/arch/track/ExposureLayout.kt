/*
 * Tracks how long tagged descendant views stay on screen and reports each qualifying exposure
 * through DogCat.track. Lifecycle, layout, draw and touch callbacks, plus an optional ticking
 * timer, all lead to peekStatus, which allows at most one depth-first walk of the tree per 500 ms.
 * A view holding an ExposureStatus under R.id.exp_view goes from status 0 to 1 once enough of it
 * is visible. It is reported when it stops qualifying, is detached or is committed, provided it
 * lasted durationConfig. The shared exposureViewId list blocks repeat reports for an id until it
 * is reset.
 */
package cn.com.fentara.android.browser.arch.track

import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.LogCat

import com.pc.utils.text.NumberUtils

import org.json.JSONObject

import java.util.Locale

/**
 * 采用遍历ViewTree的方法, 对子View进行曝光判断
 */
class ExposureLayout : FrameLayout, ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {

    /**
     * All four constructors match the View constructor overloads and then assign the fixed
     * R.id.exp_layout, so any id given in XML attributes is replaced.
     */
    constructor(context: Context) : super(context) {
        id = R.id.exp_layout
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        id = R.id.exp_layout
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        id = R.id.exp_layout
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        id = R.id.exp_layout
    }

    /**
     * Set only by onVisibilityAggregated and starts false; while it is false, a running exposure
     * that is still visible is closed on the next walk.
     */
    var isVisible = false
    /**
     * Set only by onWindowVisibilityChanged and starts false; it is used alongside isVisible when
     * deciding whether a running exposure ends.
     */
    var isWindowVisible = false
    /**
     * The field holds only the most recent timer; commitExposure cancels it.
     */
    var timer: CountDownTimer? = null

    fun startTimer() {
        // Ticks about every 500 ms for 10 s, which is about 20 peeks; each tick still passes
        // through the throttle in peekStatus.
        timer = object : CountDownTimer(10000, 500) {

            override fun onTick(millisUntilFinished: Long) {
                peekStatus(this@ExposureLayout)
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * 默认 要求View宽高各有一半以上在屏幕内, 且显示时长不少于500ms
     */
    var ratioConfig = 0.5f
    var durationConfig = 500L

    /**
     * A single Rect that every checkVisibleRect call reuses, so results are valid only until the
     * next call.
     */
    val rect = Rect()

    /**
     * ratio is applied to width and height separately; duration is in milliseconds, measured on
     * elapsedRealtime.
     */
    fun initConfig(ratio: Float, duration: Long) {
        ratioConfig = ratio
        durationConfig = duration
    }

    /**
     * Removing an id lets a view with that viewId be reported again; clearExposure does the same
     * for every id.
     */
    fun resetExposure(viewId: String) {
        this@ExposureLayout.exposureViewId.remove(viewId)
    }

    fun clearExposure() {
        this@ExposureLayout.exposureViewId.clear()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        isWindowVisible = visibility == View.VISIBLE
        peekStatus(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        peekStatus(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        this.isVisible = isVisible
        peekStatus(this)
    }


    /**
     * Walks the descendants of the first child only, and only if that child is a ViewGroup, so the
     * child itself is not evaluated here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is ViewGroup) {
                peekStatus(child)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        peekStatus(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        peekStatus(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The draw listener makes every frame of this window's tree trigger a peek; it is removed
        // again in onDetachedFromWindow.
        viewTreeObserver.addOnDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        peekStatus(this)
        viewTreeObserver.removeOnDrawListener(this)
    }

    override fun onDraw() {
        peekStatus(this)
    }

    /**
     * Starts at construction time, so peeks in the first 500 ms after construction are skipped.
     */
    var lastTime: Long = SystemClock.elapsedRealtime()
    fun peekStatus(viewGroup: ViewGroup) {
        val realtime = SystemClock.elapsedRealtime()
        // Calls within 500 ms are dropped, not delayed; for example, with lastTime 1000, calls at
        // 1400 and 1500 return and a call at 1501 walks the tree. Because of this, the peek that
        // follows a visibility change can be lost until a later draw, tick or touch.
        if (realtime - lastTime > 500) {
            lastTime = realtime
        } else {
            return
        }
        // An exception thrown by the walk is printed and sent as an ExposureException event with
        // its stack trace, so it does not reach the calling callback.
        try {
            traversalViewTree(viewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
            DogCat.track("ExposureException", JSONObject().put("stacktrace", Log.getStackTraceString(e)))
        }
    }


    /**
     * The group passed in is never evaluated itself. Each child's subtree is walked before
     * calChild runs on that child, so inner views are handled first. A detached group stops the
     * walk below it.
     */
    private fun traversalViewTree(view: ViewGroup) {
        val childCount = view.childCount
        if (childCount <= 0 || !view.isAttachedToWindow) {
            return
        }
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                traversalViewTree(child)
            }
            calChild(child)
        }
    }


    // status: 0 未开始, 1 计时中, 2 已曝光
    private fun calChild(child: View) {
        // Views without an exp_view tag are ignored; a tag that is not an ExposureStatus is also
        // skipped by the check below.
        val exposure = child.getTag(R.id.exp_view) ?: return
        val reset = child.getTag(R.id.exp_reset)
        if (exposure is ExposureStatus) {
            // An exp_reset tag of true is used once: it clears the recorded id and resets the
            // status, then is set back to false.
            if (reset == true) {
                exposureViewId.remove(exposure.viewId)
                child.setTag(R.id.exp_reset, false)
                exposure.status = 0
            }
            if (exposureViewId.contains(exposure.viewId)) {
                return
            }
            if (exposure.status == 0 && child.isAttachedToWindow && checkVisible(
                    child
                ) && checkVisibleRect(child)
            ) {
                // 可见,  开始计时
                exposure.status = 1
                exposure.startTime = SystemClock.elapsedRealtime()
                // The tag makes the attach listener get added only once per view, so that view's
                // detach reaches onViewDetachedFromWindow and closes its running exposure.
                if (child.getTag(R.id.exp_attach_listener) == null) {
                    child.addOnAttachStateChangeListener(this)
                    child.setTag(R.id.exp_attach_listener, true)
                }

                LogCat.w("DogCat", "calChild: 开始计算曝光时间 $child ${child.getTag()}")
            } else if (exposure.status == 1
            ) {
                // Leaving the window or becoming invisible goes through calDurationOrReset, which
                // reports if the time was long enough and otherwise restarts at status 0.
                if (!child.isAttachedToWindow) {
                    calDurationOrReset(exposure, child)
                } else {
                    if (!checkVisible(child)) {
                        calDurationOrReset(exposure, child)

                    } else {
                        LogCat.w("DogCat", "calChild: $windowVisibility $isWindowVisible")
                        // A running exposure is reported only when the view stops qualifying. It
                        // must also have lasted durationConfig, otherwise it returns to status 0.
                        if (!checkVisibleRect(child) || !isVisible || !isWindowVisible) {
                            val now = SystemClock.elapsedRealtime()
                            val duration = (now - exposure.startTime)
                            if (duration >= durationConfig) {
                                try {

                                    // A missing tag or true means report once (status 2, id
                                    // recorded); only an explicit false returns the view to status
                                    // 0 so it can be timed again.
                                    val track = (child.getTag(R.id.exp_once) as? Boolean) != false
                                    if (track) {
                                        exposure.status = 2
                                        // 每个ID只可以被曝光一次, 下次新建才可能被设置值
                                        exposureViewId.add(exposure.viewId)
                                    } else {
                                        exposure.status = 0
                                    }
                                    LogCat.w(
                                        "DogCat",
                                        "calChild: 已曝光 $duration ${exposure.eventName} $child"
                                    )
                                    LogCat.w("DogCat", "calChild:--- ${child.getTag()}")

                                    if (exposure.props == null) {
                                        exposure.props = JSONObject()
                                    }
                                    // 保留三位小数
                                    exposure.props!!.put(
                                        "\$event_duration",
                                        "%.3f".format(Locale.ROOT, duration.toDouble() / 1000).toDouble()
                                    )
                                    exposure.props!!.put("duration", duration)
                                    DogCat.track(exposure.eventName, exposure.props!!)
                                } catch (e: NumberFormatException) {
                                    Log.e(
                                        "DogCat",
                                        "Exception happens when track $e"
                                    )
                                }
                            } else {
                                exposure.status = 0
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Used by commit paths. Unlike calDurationOrReset, a view still under durationConfig, or not
     * at status 1, is left unchanged rather than reset.
     */
    private fun calDuration(exposure: ExposureStatus, child: View) {
        try {
            val now = SystemClock.elapsedRealtime()
            val duration = (now - exposure.startTime)
            if (duration >= durationConfig) {
                if (exposure.status == 1) {
                    val track = (child.getTag(R.id.exp_once) as? Boolean) != false
                    if (track) {
                        exposure.status = 2
                        // 每个ID只可以被曝光一次, 下次新建才可能被设置值
                        exposureViewId.add(exposure.viewId)
                    } else {
                        exposure.status = 0
                    }
                    LogCat.w("DogCat", "calDuration: 已曝光 $duration ${exposure.eventName} $child")
                    LogCat.w("DogCat", "calDuration:=== ${child.getTag()}")

                    if (exposure.props == null) {
                        exposure.props = JSONObject()
                    }
                    // NumberUtils.getSecond supplies the seconds value here, while the other paths
                    // format it themselves.
                    exposure.props!!.put("\$event_duration", NumberUtils.getSecond(duration))
                    exposure.props!!.put("duration", duration)
                    DogCat.track(exposure.eventName, exposure.props!!)
                }
            }
        } catch (e: NumberFormatException) {
            Log.e(
                "DogCat",
                "Exception happens when track $e",
            )
        }

    }

    /**
     * Applies status 1 without checking it; calChild calls this only from its status 1 branch.
     */
    private fun calDurationOrReset(exposure: ExposureStatus, child: View) {
        try {
            val now = SystemClock.elapsedRealtime()
            val duration = (now - exposure.startTime)
            if (duration >= durationConfig) {
                val track = (child.getTag(R.id.exp_once) as? Boolean) != false
                if (track) {
                    exposure.status = 2
                    // 每个ID只可以被曝光一次, 下次新建才可能被设置值
                    exposureViewId.add(exposure.viewId)
                } else {
                    exposure.status = 0
                }
                LogCat.w("DogCat", "calDuration: 已曝光 $duration ${exposure.eventName} $child")
                LogCat.w("DogCat", "calDuration:=== ${child.getTag()}")

                // props is created once and then changed in place, so each later report overwrites
                // the two duration keys on the same object.
                if (exposure.props == null) {
                    exposure.props = JSONObject()
                }
                // 保留三位小数
                exposure.props!!.put(
                    "\$event_duration",
                    "%.3f".format(Locale.ROOT, duration.toDouble() / 1000).toDouble()
                )
                exposure.props!!.put("duration", duration)
                DogCat.track(exposure.eventName, exposure.props!!)
            } else {
                exposure.status = 0
                LogCat.w("DogCat", "calDuration: 重新开始计算曝光 $child")
            }
        } catch (e: NumberFormatException) {
            Log.e(
                "DogCat",
                "Exception happens when track $e",
            )
        }

    }

    private fun checkVisible(view: View): Boolean {
        // isShown also requires every ancestor to be visible and attached; a zero width or height
        // fails here before any ratio is computed.
        return view.visibility == View.VISIBLE && view.alpha > 0 && view.isShown && view.width > 0 && view.height > 0
    }

    private fun checkVisibleRect(view: View): Boolean {
        rect.setEmpty()
        // A false result means no part of the view is on screen.
        val visible = view.getGlobalVisibleRect(rect)
        LogCat.w("DogCat", "checkVisibleRect: $visible, $view")
        if (!visible) return false
        // Ratios compare the visible part with the measured size; for example, a 200x100 view
        // showing 120x40 gives 0.6 and 0.4, which fails at 0.5.
        val hRatio = rect.width().toFloat() / view.measuredWidth
        val vRatio = rect.height().toFloat() / view.measuredHeight
        LogCat.w(
            "DogCat",
            "checkVisibleRect: ${rect.width()} ${rect.height()} $hRatio $vRatio $view "
        )
        return hRatio >= ratioConfig && vRatio >= ratioConfig
    }


    /**
     * Forces a final evaluation without the throttle or attachment checks. A ViewGroup has its
     * descendants checked through applyCommit; a single view goes straight to calDuration without
     * the reset and already-exposed checks. The timer is cancelled in both cases.
     */
    fun commitExposure(view:View) {
        if (view is ViewGroup) {
            commitTraversalViewTree(view)
        } else {
            val exposure = view.getTag(R.id.exp_view)
            if (exposure is ExposureStatus) {
                calDuration(exposure, view)
            }
        }
        timer?.cancel()
    }

    /**
     * Mirrors traversalViewTree but skips the attachment check, so detached subtrees are still
     * committed.
     */
    private fun commitTraversalViewTree(view: ViewGroup) {
        val childCount = view.childCount
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                commitTraversalViewTree(child)
            }
            val exposure = child.getTag(R.id.exp_view)
            if (exposure is ExposureStatus) {
                applyCommit(exposure, child)
            }
        }
    }

    /**
     * Applies the same exp_reset and already-exposed rules as calChild before it tries to report.
     */
    private fun applyCommit(exposure: ExposureStatus, child: View) {
        val reset = child.getTag(R.id.exp_reset)
        if (reset == true) {
            exposureViewId.remove(exposure.viewId)
            child.setTag(R.id.exp_reset, false)
            exposure.status = 0
        }
        if (exposureViewId.contains(exposure.viewId)) {
            return
        }
        calDuration(exposure, child)
    }

    override fun onViewAttachedToWindow(v: View) {
    }

    /**
     * A detached view fails isAttachedToWindow, so a running exposure goes to calDurationOrReset;
     * this path skips the peekStatus throttle.
     */
    override fun onViewDetachedFromWindow(v: View) {
        calChild(v)
    }

    /**
     * Holds the viewIds already reported once; calChild and applyCommit skip ids found here until
     * resetExposure, clearExposure or an exp_reset tag removes them.
     */
    private val exposureViewId = mutableListOf<String>()

    var debug = true
}
