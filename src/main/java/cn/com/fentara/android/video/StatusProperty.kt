/*
 * A read-only property reference to VideoUiState.status; get casts its argument to VideoUiState
 * and returns the PCHttpStatus, which may be null.
 */
package cn.com.fentara.android.video

import kotlin.jvm.internal.PropertyReference1Impl

private object StatusProperty : PropertyReference1Impl(VideoUiState::class.java, "status", "getStatus()Lcn/com/fentara/android/browser/http/PCHttpStatus;", 0) {

    override fun get(_this: Any?): Any? {
        return (_this as VideoUiState).status
    }
}
