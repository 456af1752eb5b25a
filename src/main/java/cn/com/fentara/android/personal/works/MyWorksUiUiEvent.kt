/*
 * One-off events that report how posting works goes: start, idle, progress, failure or success.
 */
package cn.com.fentara.android.personal.works

sealed interface MyWorksUiUiEvent {

    /**
     * 发送作品
     */
    object PostStart : MyWorksUiUiEvent

    /**
     * 发送空闲
     */
    object PostIdle : MyWorksUiUiEvent

    /**
     * 发送中
     */
    data class Posting(val progress: Float) : MyWorksUiUiEvent

    /**
     * 发送失败
     */
    object PostError : MyWorksUiUiEvent

    /**
     * 发送成功
     */
    object PostSuccess : MyWorksUiUiEvent

}
