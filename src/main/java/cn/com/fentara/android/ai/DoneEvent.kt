/*
 * Payload-free singleton AI event; its type string is just "-".
 */
package cn.com.fentara.android.ai

object DoneEvent : BaseAiEvent("done", "-")
