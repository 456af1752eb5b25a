/*
 * Finds a screenshot directory under two roots built from Env.cacheFile and starts one
 * ScreenShotFileObserver on it, held in a single shared field. The brand checks here also steer
 * the per-brand rules inside the observer. Calling registerScreenShotFileObserver again stops and
 * replaces the previous observer. unregisterScreenShotFileObserver stops the observer but keeps
 * the reference.
 */
package cn.com.fentara.android.common.screenshot

import android.os.Build
import android.os.Environment
import android.util.Log
import cn.com.fentara.android.common.config.Env
import java.io.File

object ScreenShotFileObserverManager {

    private const val TAG = "ScreenShotFileObserverManager"

    private var screenShotFileObserver: ScreenShotFileObserver? = null

    fun isOPPO(): Boolean {
        Log.d("ScreenShot", "isOPPO brand " + Build.BRAND)
        // Both brand names compare ignoring case, so "oppo", "OPPO" and "realme" all return true.
        return Build.BRAND != null && (Build.BRAND.equals(
            PHONE_OPPO,
            true
        ) || Build.BRAND.equals(
            PHONE_REAL_ME, true)
        )
    }

    fun isSamsung(): Boolean {
        Log.d("ScreenShot", "isSamsung brand " + Build.BRAND)
        return Build.BRAND != null && Build.BRAND.equals(PHONE_SAMSUNG, true)
    }

    /**
     * Order matters: each search stops at the first name whose directory exists. The case variants
     * cover folders spelled differently on case-sensitive storage.
     */
    private val KEYWORDS = arrayListOf(
        "Screenshots",
        "screenshots",
        "screenshot",
        "Screenshot",
        "screen_capture",
        "screen_cap"
    )

    private val SCREENSHOT_ROOT_PATH =
        Env.cacheFile.path + File.separator + Environment.DIRECTORY_DCIM + File.separator
    private val SCREENSHOT_ROOT_PATH_PICTURES =
        Env.cacheFile.path + File.separator + Environment.DIRECTORY_PICTURES + File.separator
    /**
     * Keeps its last value when no directory is found, so a failed search reuses the path from an
     * earlier call, or its initial value on the first call.
     */
    private var screenshot_path = ""

    //注册监听
    fun registerScreenShotFileObserver(listener: ScreenShotFileObserver.ScreenShotListener) {
        Log.d(TAG, "registerScreenShotFileObserver")
        Log.d(TAG, "screenshot_root_path = $SCREENSHOT_ROOT_PATH")
        Log.d(TAG, "screenshot_root_path_pictures = $SCREENSHOT_ROOT_PATH_PICTURES")
        Log.d(TAG, "screenshot_path = $screenshot_path")
        // OPPO and realme devices search Pictures first and fall back to DCIM, while all other
        // devices search DCIM first. Example: if only <root>/Pictures/Screenshots exists, an OPPO
        // device finds it on the first check, and other devices find it only after all six DCIM
        // names fail.
        if (isOPPO()) {
            val find = KEYWORDS.any {
                val s = SCREENSHOT_ROOT_PATH_PICTURES + it
                Log.d(TAG, "搜查 keyword = $it")
                Log.d(TAG, "s = $s")
                if (File(s).exists()) {
                    // The trailing separator lets the observer join directory and file name by
                    // plain concatenation.
                    screenshot_path = s + File.separator
                    Log.d(TAG, "找到了截图文件夹 path = $screenshot_path")
                    return@any true
                }
                false
            }
            if (!find) {
                KEYWORDS.any {
                    val s = SCREENSHOT_ROOT_PATH + it
                    Log.d(TAG, "搜查 keyword = $it")
                    Log.d(TAG, "s = $s")
                    if (File(s).exists()) {
                        screenshot_path = s + File.separator
                        Log.d(TAG, "找到了截图文件夹 path 2 = $screenshot_path")
                        return@any true
                    }
                    false
                }
            }
        } else {
            val find = KEYWORDS.any {
                val s = SCREENSHOT_ROOT_PATH + it
                Log.d(TAG, "搜查 keyword = $it")
                Log.d(TAG, "s = $s")
                if (File(s).exists()) {
                    screenshot_path = s + File.separator
                    Log.d(TAG, "找到了截图文件夹 path = $screenshot_path")
                    return@any true
                }
                false
            }
            if (!find) {
                KEYWORDS.any {
                    val s = SCREENSHOT_ROOT_PATH_PICTURES + it
                    Log.d(TAG, "搜查 keyword = $it")
                    Log.d(TAG, "s = $s")
                    if (File(s).exists()) {
                        screenshot_path = s + File.separator
                        Log.d(TAG, "找到了截图文件夹 path 2 = $screenshot_path")
                        return@any true
                    }
                    false
                }
            }
        }
        // The old observer loses its listener and stops before it is replaced, so only the newest
        // listener gets callbacks.
        screenShotFileObserver?.removeLister()
        screenShotFileObserver?.stopWatching()
        screenShotFileObserver = ScreenShotFileObserver(screenshot_path)
        screenShotFileObserver?.setListener(listener)
        screenShotFileObserver?.startWatching()
    }

    //取消监听
    fun unregisterScreenShotFileObserver() {
        Log.d(TAG, "unregisterScreenShotFileObserver")
        // The reference is kept, and a later register stops this observer again before replacing
        // it.
        screenShotFileObserver?.removeLister()
        screenShotFileObserver?.stopWatching()
    }


    private val PHONE_OPPO = "OPPO"
    private val PHONE_REAL_ME = "REALME"

    private val PHONE_SAMSUNG = "SAMSUNG"

}
