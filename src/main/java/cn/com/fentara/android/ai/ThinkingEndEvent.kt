/*
 * Payload-free singleton sharing event "thinking" with ThinkingStartEvent, differing only in type
 * "end".
 */
package cn.com.fentara.android.ai

object ThinkingEndEvent : BaseAiEvent("thinking", "end")
