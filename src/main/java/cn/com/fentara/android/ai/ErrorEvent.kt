/*
 * Event with an optional Throwable; it is not a data class, so instances compare by identity.
 */
package cn.com.fentara.android.ai

class ErrorEvent(
    val exception: Throwable? = null
) : BaseAiEvent("custom_error", "custom_error")
