/*
 * Property reference to WritePostUiState.showChoseTopics, exposing the chosen-topic list as a
 * KProperty1 for selecting that slice of state.
 */
package cn.com.fentara.android.community.post.write

import kotlin.jvm.internal.PropertyReference1Impl

object ShowChoseTopicsRef :
    PropertyReference1Impl(WritePostUiState::class.java, "showChoseTopics", "getShowChoseTopics()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WritePostUiState).showChoseTopics
    }
}
