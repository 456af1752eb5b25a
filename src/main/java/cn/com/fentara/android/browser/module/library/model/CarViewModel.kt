/*
 * Adds only one integer state LiveData to BaseViewModel, which callers set and observe.
 */
package cn.com.fentara.android.browser.module.library.model

import androidx.lifecycle.MutableLiveData

import cn.com.fentara.android.browser.arch.BaseViewModel

class CarViewModel : BaseViewModel(){
    val state: MutableLiveData<Int> = MutableLiveData()
}
