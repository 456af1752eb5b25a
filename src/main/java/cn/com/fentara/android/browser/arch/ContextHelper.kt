/*
 * Keeps a record of the app's activities through Application lifecycle callbacks and posts work to
 * the main thread. Call init first: it sets application and gMainHandler and registers this
 * object. After that, activities gain an entry on create and lose it on destroy, and
 * currentActivity is updated on resume. Two Context extensions walk ContextWrapper chains to find
 * an Activity or a given type.
 */
package cn.com.fentara.android.browser.arch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import cn.com.fentara.android.browser.utils.AppUtils
import java.lang.ref.WeakReference

@Suppress("unused")
object ContextHelper : Application.ActivityLifecycleCallbacks {

    /**
     * Set only by init; reading either property before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    lateinit var gMainHandler: Handler

    /**
     * Holds weak references in creation order, so the last live entry is the newest activity.
     */
    val activities: MutableList<WeakReference<Activity>> = ArrayList()
    var currentActivity: WeakReference<Activity>? = null
    var createActivity: WeakReference<Activity>? = null
    /**
     * Only when this is true does a created class whose name contains "LoginAuthActivity" get a
     * no-title, fullscreen window and AppUtils.checkTheme.
     */
    var isGrayModelLogin = false

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        // Removes only the entry for this activity; entries whose referent was already collected
        // stay in the list.
        val destroyActivity = activities.firstOrNull{ activity == it.get()}
        if (null != destroyActivity) activities.remove(destroyActivity)
    }

    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("启动监听","onActivityCreated: ---->${activity.javaClass.name}")
        activities.add(WeakReference(activity))
        createActivity = WeakReference(activity)
        if (activity.javaClass.name.contains("LoginAuthActivity")){
            Log.d("启动监听","onActivityCreated: ---->登录:${isGrayModelLogin}")
            if(isGrayModelLogin){
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                AppUtils.checkTheme(activity)
            }
        } else if (activity.javaClass.name.contains("AuthWebVeiwActivity")){
            Log.d("启动监听","onActivityCreated: ---->目标")
            AppUtils.checkTheme(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    fun init(app: Application) {
        application = app
        gMainHandler = Handler(app.mainLooper)

        // Registers last, so no callback arrives before the fields above are set.
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The application, for callers written in the getter form (Java sees the property getter). */
    @JvmName("applicationOf")
    fun getApplication(): Application = application

    /** The live activities, for callers written in the getter form. */
    @JvmName("activitiesOf")
    fun getActivities(): MutableList<WeakReference<Activity>> = activities

    /** The activity that the context is or wraps, or null. */
    @JvmName("activityOf")
    fun getActivity(context: Context?): Activity? = context?.getActivity()

    fun finishAll() {
        // Entries already cleared are skipped; the list shrinks later, as onActivityDestroyed
        // fires.
        activities.forEach { it.get()?.finish() }
    }

    fun getTopActivity(): Activity? {
        // Walks backward past cleared entries: for [A, B] with B collected, the result is A.
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i].get()
            if (activity != null) return activity
        }
        return null
    }

    /**
     * Falls back to getTopActivity when nothing has resumed yet or the resumed activity was
     * collected.
     */
    fun currentActivity(): Activity? = currentActivity?.get() ?: getTopActivity()
    fun currentActivityIsNull() = currentActivity() == null

    fun runOnUiThread(r: Runnable) {
        gMainHandler.post(r)
    }

    fun runOnUiThreadDelay(r: Runnable, delayMillis: Long) {
        gMainHandler.postDelayed(r, delayMillis)
    }

    fun removeUiThread(r: Runnable?) {
        r?.let {
            gMainHandler.removeCallbacks(it)
        }
    }

    inline fun <reified T> Context.getInstance(): T? {
        var context = this
        // Unwraps one baseContext layer per pass and returns null at the first context that is not
        // a wrapper; reified T makes the runtime is-check possible.
        while (context is ContextWrapper) {
            if (context is T) {
                return context as T
            }
            context = context.baseContext
        }
        return null
    }

    fun Context.getActivity(): Activity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
