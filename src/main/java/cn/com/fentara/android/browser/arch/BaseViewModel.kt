/*
 * Plain view model base that exposes status as LiveData backed by the public mutable mStatus.
 */
package cn.com.fentara.android.browser.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    val mStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mStatus

}
