/*
 * Converts the API payload into AiVideoModel: groups are mapped in order and concatenated,
 * yielding null for a null payload or one with no usable segments.
 */
package cn.com.fentara.android.video.data

fun AiVideoAnalyseApiModel?.asAiVideoModel(): AiVideoModel? {
    if (this == null) return null
    val segments = this.analyse.orEmpty().map { chapters ->
        // A chapter with a single entry takes its title from k2
        val isSingle = chapters.size == 1
        // Entries after the first in a group get skinSegment, so a group of three gives false,
        // true, true; the index counts entries that are later dropped.
        chapters.mapIndexedNotNull { index, item ->
            item.asAiVideoSegment(
                useK2 = isSingle,
                skinSegment = index > 0
            )
        }
    }.flatten()
    val model = AiVideoModel(this.abstract.orEmpty(), segments)
    return if (model.segments.isEmpty()) null else model
}

private fun AiVideoSegmentApiModel?.asAiVideoSegment(useK2: Boolean, skinSegment: Boolean): AiVideoSegment? {
    if (this == null) return null
    val timestamps = timestamps
    // Entries without timestamps are dropped rather than given 0 bounds.
    if (timestamps.isNullOrEmpty()) return null
    return AiVideoSegment(
        timestamps = timestamps.filterNotNull(),
        title = if (useK2) k2.orEmpty() else k1.orEmpty(),
        aiSummaryTitle = k2.orEmpty(),
        summary = summary.orEmpty(),
        content = context.orEmpty(),
        skinSegment = skinSegment
    )
}
