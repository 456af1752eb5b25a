/*
 * An empty view model that is both the shared base view model and a lifecycle observer.
 */
package com.pc.livelibrary.base

import androidx.lifecycle.LifecycleObserver

import cn.com.fentara.android.browser.arch.BaseViewModel

class BaseLiveViewModel : BaseViewModel(), LifecycleObserver {

}
