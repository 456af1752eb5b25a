/*
 * Watches one directory and reports new files as screenshots through a ScreenShotListener: once
 * when a file is created and again when it is judged finished. The latest file name is kept in
 * screenShotFileName, which onEvent and the delayed runnable share. CREATE arms a 1 s fallback
 * that calls dealData, and CLOSE_WRITE cancels that fallback and calls dealData at once. dealData
 * picks a per-brand rule for names that still start with ".pending": it trims them and delays the
 * finish callback on the main-thread handler.
 */
package cn.com.fentara.android.common.screenshot

import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.com.fentara.android.browser.utils.DeviceUtils
import java.util.concurrent.TimeUnit

class ScreenShotFileObserver(path: String) : FileObserver(path, ALL_EVENTS) {

    private val tag = "ScreenShotFileObserver"

    private var screenShotFileName: String? = ""
    private var lastScreenShotFileName = ""
    private var screenShotDir = path

    private var screenShotLister: ScreenShotListener? = null

    /**
     * Posted work runs on the main looper, so delayed finish callbacks run on the main thread.
     * Direct calls from onEvent run on FileObserver's own event thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onEvent(event: Int, s: String?) {
        when (event) {
            CLOSE_WRITE -> {
                //保存完成
                Log.d(tag, "CLOSE_WRITE = $event , s = $s")
                screenShotFileName = s
                // Cancelling the fallback here stops one file from reaching dealData twice when
                // CLOSE_WRITE comes within 1 s. Finish callbacks that dealData has already posted
                // are not cancelled.
                handler.removeCallbacks(run)
                dealData()
            }
            CREATE -> {
                //截屏开始
                Log.d(tag, "CREATE = $event , s = $s")
                screenShotFileName = s
                beginScreenShot = true
                //部分机型只收到 CREATE 事件，延迟后主动处理
                handler.removeCallbacks(run)
                // Each CREATE re-arms the timer, so after several quick creates only the last one
                // gets the fallback, 1 s after it.
                handler.postDelayed(run, TimeUnit.SECONDS.toMillis(1))
                screenShotLister?.beginScreenShot(screenShotDir + screenShotFileName)
            }
        }
    }

    private var beginScreenShot = false

    private var run = Runnable {
        Log.d(
            tag,
            "由于某些魅族手机保存有延迟且某些魅族系统上只监听到了CREATE事件，短暂延迟后主动数据处理"
        )
        dealData()
    }

    private fun dealData() {
        beginScreenShot = false
        if (!TextUtils.isEmpty(screenShotFileName)) {
            Log.d(tag, "dealData screenShotFileName = $screenShotFileName")
            if (ScreenShotFileObserverManager.isOPPO()) {
                //文件仍以 .pending 开头时，截取真实文件名并延迟通知
                if (!TextUtils.isEmpty(screenShotFileName) && screenShotFileName!!.startsWith(".pending")) {
                    // Example: ".pending-123-Screenshot_1.jpg" has "Screenshot" at index 13 and
                    // becomes "Screenshot_1.jpg". A pending name without "Screenshot" gives -1 and
                    // is kept, and 0 cannot occur because the name starts with ".pending".
                    val index = screenShotFileName!!.indexOf("Screenshot")
                    if (index > 0) {
                        if (index < screenShotFileName!!.length) {
                            val substring =
                                screenShotFileName!!.substring(index, screenShotFileName!!.length)
                            screenShotFileName = substring
                            Log.d(tag, "dealData screenShotFileName after change = $screenShotFileName")
                        }
                    }
                    // The name is captured now, so a later event within the 6 s does not change
                    // the path reported.
                    val finishedName = screenShotFileName
                    // For a pending file, OPPO reports only after 6 s and then returns, so the
                    // immediate notify below is not also sent.
                    handler.postDelayed({
                        screenShotLister?.finishScreenShot(screenShotDir + finishedName)
                    }, TimeUnit.SECONDS.toMillis(6))
                    return
                }
                screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
            } else if (DeviceUtils.isHarmonyOS()) {
                if (!TextUtils.isEmpty(screenShotFileName) && screenShotFileName!!.startsWith(".pending")) {
                    val index = screenShotFileName!!.indexOf("Screenshot")
                    if (index > 0) {
                        if (index < screenShotFileName!!.length) {
                            val substring =
                                screenShotFileName!!.substring(index, screenShotFileName!!.length)
                            screenShotFileName = substring
                            Log.d(tag, "dealData screenShotFileName after change = $screenShotFileName")
                        }
                    }
                    // Comparing with the last reported name drops a repeat of the same trimmed
                    // name. This happens when the 1 s fallback has already run and CLOSE_WRITE for
                    // the same file arrives later.
                    if (TextUtils.equals(lastScreenShotFileName, screenShotFileName)) {
                        Log.d(tag, "dealData screenShotFileName equals return")
                        return
                    }
                    // This lambda reads screenShotFileName when it runs, 500 ms later, not when it
                    // is posted.
                    handler.postDelayed({
                        screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
                    }, TimeUnit.MILLISECONDS.toMillis(500))
                } else {
                    screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
                }
                // The name is recorded for pending and plain names alike, so the next pending
                // event that trims to the same name is skipped.
                lastScreenShotFileName = screenShotFileName ?: ""
            } else if (ScreenShotFileObserverManager.isSamsung()) {
                if (!TextUtils.isEmpty(screenShotFileName) && screenShotFileName!!.startsWith(".pending")) {
                    val index = screenShotFileName!!.indexOf("Screenshot")
                    if (index > 0) {
                        if (index < screenShotFileName!!.length) {
                            val substring =
                                screenShotFileName!!.substring(index, screenShotFileName!!.length)
                            screenShotFileName = substring
                            Log.d(tag, "dealData screenShotFileName after change = $screenShotFileName")
                        }
                    }
                    // Samsung uses the same trimming with a 500 ms delay and does no comparison
                    // with the previous name.
                    handler.postDelayed({
                        screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
                    }, TimeUnit.MILLISECONDS.toMillis(500))
                    return
                }
                screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
            } else {
                screenShotLister?.finishScreenShot(screenShotDir + screenShotFileName)
            }
        }
    }

    fun setListener(lister: ScreenShotListener) {
        screenShotLister = lister
    }

    /**
     * After this, delayed callbacks that are still pending find a null listener and report
     * nothing.
     */
    fun removeLister() {
        screenShotLister = null
    }

    /**
     * beginScreenShot is called on CREATE and finishScreenShot from dealData, each with the
     * directory joined to the file name.
     */
    interface ScreenShotListener {
        fun beginScreenShot(path: String)
        fun finishScreenShot(path: String)
    }
}
