package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.fentara.android.ai.widget.AiSelectionEntryView
import cn.com.fentara.android.browser.module.library.modulelibrary.model.AiEntry

/**
 * Maps a partly filled AiEntry to view state. Null strings become empty and null entries in colors
 * are dropped.
 */
internal fun AiEntry.toAiSelectionEntryState(): AiSelectionEntryView.AiSelectionEntryState {
    // A null list, an empty list or all-null entries fall back to the fixed three-colour list, so
    // colors is never empty.
    val colorsValue = colors.orEmpty().filterNotNull().ifEmpty {
        listOf("#FFF1E4", "#F0F4FE", "#F7F9FF")
    }
    return AiSelectionEntryView.AiSelectionEntryState(
        picUrl = picUrl.orEmpty(),
        text = text.orEmpty(),
        appUrl = appUrl.orEmpty(),
        colors = colorsValue,
        imageRate = imageRate
    )
}
