/*
 * Base fragment with the default BackPressable behaviour. EventBus registration is deferred to
 * onStart after registerEvent is called, and onDetach unregisters. postOnStart and postOnResume
 * run a task at once if the lifecycle has already reached that state; otherwise they queue it for
 * the next onStart or onResume. The fragment also forwards permission results to EasyPermissions,
 * reports lifecycle hooks to FragmentTrackHelper and tells subclasses about width changes.
 */
package cn.com.fentara.android.browser.arch

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ContentView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

open class BaseFragment : Fragment,BackPressable{
    var screenWidthDp: Int? = null
    /**
     * Set by registerEvent and never cleared, so a fragment that is detached and later started
     * again registers again.
     */
    var isRegisterEvent = false

    /**
     * Filled by postOnResume and postOnStart while the state is not reached, and emptied in
     * onResume and onStart respectively.
     */
    val penddingResumeTask = mutableListOf<Runnable>()
    val penddingStartTask = mutableListOf<Runnable>()

    open var isAttach = false

    constructor() : super()

    @ContentView
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttach = true
    }

    override fun onDetach() {
        // Only fragments that called registerEvent and reached onStart are registered, so the
        // check comes first.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.d("基础fragment", "onDetach: ---> unregister event")
            EventBus.getDefault().unregister(this)
        }

        isAttach = false
        super.onDetach()
    }

    open fun registerEvent(){
        isRegisterEvent = true
    }

    override fun onStart() {
        super.onStart()
        Log.d("基础fragment", "onStart: --->")
        if(isRegisterEvent){
            if (!EventBus.getDefault().isRegistered(this)) {
                Log.d("基础fragment", "onStart: ---> register event")
                EventBus.getDefault().register(this)
            }
        }
        penddingStartTask.let {
            while (it.isNotEmpty()){
                // Removing the last element each time runs the tasks newest first. A task posted
                // during the drain is either run at once or appended and run by this same loop.
                it.removeAt(it.lastIndex).run()
            }
        }
    }

    override fun onResume() {
        // Resume tracking runs before super.onResume, while pause tracking runs after
        // super.onPause.
        FragmentTrackHelper.trackFragmentResume(this)
        super.onResume()

        penddingResumeTask.let {
            while (it.isNotEmpty()){
                it.removeAt(it.lastIndex).run()
            }
        }

    }
    fun postOnStart(task:Runnable){
        // The task runs synchronously on the calling thread when the state has been reached. The
        // queues are plain lists, so posts belong on the main thread.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
            task.run()
        }else{
            penddingStartTask.add(task)

        }
    }
    fun postOnResume(task:Runnable){
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            task.run()
        }else{
            penddingResumeTask.add(task)

        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores 0 when resources or configuration are unavailable, so the first real change
        // reports an old width of 0.
        screenWidthDp = resources?.configuration?.screenWidthDp?:0
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newConfig.run {
            // Inside run, a plain screenWidthDp means the Configuration field, so the fragment's
            // field needs this@BaseFragment. The field is updated only when the two differ.
            if(screenWidthDp!=this@BaseFragment.screenWidthDp){
                onScreenWidthChanged(this@BaseFragment.screenWidthDp ?: 0,newConfig.screenWidthDp)
                this@BaseFragment.screenWidthDp = newConfig.screenWidthDp
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this);
    }

    protected open fun onScreenWidthChanged(oldScreenWidthDp:Int,screenWidthDp:Int){}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
