/*
 * Base activity that sends back presses to resumed BackPressable fragments before falling back to
 * the default handling. Before super.onCreate it applies the app theme and, on Android Q only, a
 * class-loader patch to the saved state. Permission results go to EasyPermissions and to an
 * optional stored callback. Width changes are reported to subclasses by comparing each new
 * configuration against mScreenWidthDp, which onCreate seeds.
 */
package cn.com.fentara.android.browser.arch

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.annotation.ContentView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import cn.com.fentara.android.browser.utils.AppUtils
import java.util.Collections
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity {
    /**
     * Last known width in dp, or null before onCreate; onCreate stores 0 if resources or
     * configuration are unavailable.
     */
    var mScreenWidthDp: Int? = null

    /**
     * Only the latest requestPermissions caller is kept, and it keeps receiving every later
     * permission result.
     */
    var callback:ActivityCompat.OnRequestPermissionsResultCallback?=null


    constructor() : super()
    @ContentView
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onBackPressed() {

        // If a fragment handler throws, runCatching swallows the exception and the press goes to
        // neither the fragment nor activityBackPress.
        runCatching {
            //前置判断公共
            val fragments = supportFragmentManager.fragments
            // Sorting by o2 minus o1 gives descending priority, so a fragment with priority 5 is
            // asked before one with 0. Equal priorities keep fragment-manager order because the
            // sort is stable. any stops at the first fragment that returns true.
            val handled = fragments
                .filter { it -> it is BackPressable && it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)  }.toMutableList()
                .apply { Collections.sort(this) { o1, o2 ->
                    if(o1 is BackPressable && o2 is BackPressable){
                        o2.priority() - o1.priority()
                    }else{
                       0
                    }
                } }
                .any{ it is BackPressable && it.onBackPressed()}
            if (!handled) {
                activityBackPress()
            }
        }

    }
    //覆盖OnBackPressed
    open  fun activityBackPress() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps must run before super.onCreate, which restores state from the bundle.
        AppUtils.checkTheme(this)
        baseIntercept(this,savedInstanceState)
        super.onCreate(savedInstanceState)
        mScreenWidthDp = resources?.configuration?.screenWidthDp?:0
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        AppUtils.checkTheme(this)
        baseIntercept(this,savedInstanceState)

        super.onCreate(savedInstanceState, persistentState)
    }

    fun baseIntercept(context:Context?,savedInstanceState: Bundle?){
        // On API 29 only, the activity's class loader is set on the bundle and on every nested
        // Bundle under the saved-state registry key, so parcelled values are read with the app's
        // loader. Entries that are not Bundles are skipped.
        savedInstanceState?:return
        val onQ = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
        if(context!=null && onQ){
            savedInstanceState.classLoader = context.javaClass.classLoader
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.apply {
                this.keySet()?.forEach {
                   val bundle = this.get(it) as? Bundle?:return@forEach
                    bundle.classLoader = context.javaClass.classLoader
                }
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        callback?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    open fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        callback: ActivityCompat.OnRequestPermissionsResultCallback
    ) {
        this.callback = callback
        requestPermissions(permissions,requestCode)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        newConfig.run {
            // Fires only when the width actually differs. A null seed is reported to subclasses as
            // an old width of 0.
            if(screenWidthDp!=mScreenWidthDp){
                onScreenWidthChanged(mScreenWidthDp ?: 0,newConfig.screenWidthDp)
                mScreenWidthDp = newConfig.screenWidthDp
            }
        }
    }



    protected open fun onScreenWidthChanged(oldScreenWidthDp:Int,screenWidthDp:Int){}
}
