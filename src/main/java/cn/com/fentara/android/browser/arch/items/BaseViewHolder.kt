/*
 * Base row holder whose hooks BaseAdapter calls: onInit once after creation, onBind for each
 * binding, plus attach, detach, recycle and scroll callbacks. Attach and detach also update
 * isAttach. The adapter registers it as a LifecycleObserver, so the annotated methods follow the
 * owner's lifecycle. adapter is lateinit and is set by BaseAdapter right after creation.
 */
package cn.com.fentara.android.browser.arch.items

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleObserver {
    /**
     * True from onViewAttached until onViewDetached; overrides must call super to keep this
     * accurate.
     */
    var isAttach = false
    lateinit var adapter: BaseAdapter
    var onClickListener: OnItemClickListener? = null

    /**
     * @param item Item数据
     */
    open fun onBind(item: RecyclerItem, position: Int) {
    }

    open fun onInit() {}

    open fun onViewAttached() {
        isAttach = true
    }

    open fun onViewDetached() {
        isAttach = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
    }

    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    open fun onViewRecycled() {}
    fun getResources(): Resources = itemView.resources

    /**
     * onClickListener is read when the click happens, so a listener assigned after this call is
     * still used.
     */
    fun postClick(view: View){
        view.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            onClickListener?.apply {
                onItemChildClick(view, adapterPosition)
            }
        }
    }

    val context get() = itemView.context

}
