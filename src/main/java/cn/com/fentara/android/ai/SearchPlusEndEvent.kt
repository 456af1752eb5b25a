/*
 * One of several "search_plus" events; only type "end" sets it apart.
 */
package cn.com.fentara.android.ai

object SearchPlusEndEvent : BaseAiEvent("search_plus", "end")
