/*
 * Application-scoped view model base with a read-only status stream that only subclasses can post
 * to, through mStatus.
 */
package cn.com.fentara.android.browser.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class BaseApplicationViewModel(application: Application) : AndroidViewModel(application) {
    protected val mStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mStatus
}
