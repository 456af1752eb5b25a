/*
 * One of several "search_plus" events; only type "start" sets it apart.
 */
package cn.com.fentara.android.ai

object SearchPlusStartEvent : BaseAiEvent("search_plus", "start")
