/*
 * Payload-free singleton sharing event "thinking" with ThinkingEndEvent, differing only in type
 * "start".
 */
package cn.com.fentara.android.ai

object ThinkingStartEvent : BaseAiEvent("thinking", "start")
