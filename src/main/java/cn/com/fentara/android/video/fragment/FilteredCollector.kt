package cn.com.fentara.android.video.fragment

import android.util.Pair
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the pairs whose second value is not blank.
class FilteredCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException unless value is a Pair whose second is a String.
        val nextCursor = (value as Pair<Boolean, String>).second
        if (nextCursor.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
