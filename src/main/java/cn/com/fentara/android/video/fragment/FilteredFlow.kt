/*
 * Forwards upstream (Boolean, String) pairs, dropping those whose string is blank; each collect
 * wraps its collector in FilteredCollector.
 */
package cn.com.fentara.android.video.fragment

import android.util.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Pair<Boolean, String>>) : Flow<Pair<Boolean, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, String>>) {
        upstream.collect(FilteredCollector(collector))
    }
}
